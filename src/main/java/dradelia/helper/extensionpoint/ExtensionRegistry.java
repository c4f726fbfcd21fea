package dradelia.helper.extensionpoint;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * One element contributed to an extension point.
 */
public class ExtensionRegistry {

  private final IConfigurationElement element;

  ExtensionRegistry(IConfigurationElement element) {
    this.element = element;
  }

  public String getAttribute(String name) {
    return element.getAttribute(name);
  }

}
