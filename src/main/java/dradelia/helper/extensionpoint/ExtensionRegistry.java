package dradelia.helper.extensionpoint;

import lombok.AllArgsConstructor;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * One element contributed to an extension point.
 */
@AllArgsConstructor
public class ExtensionRegistry {

  private final IConfigurationElement element;

  public String getAttribute(String name) {
    return element.getAttribute(name);
  }

}
