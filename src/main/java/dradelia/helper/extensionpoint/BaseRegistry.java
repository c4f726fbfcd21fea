package dradelia.helper.extensionpoint;

import dradelia.entity.domain.ui.DomainUI;

import java.util.Arrays;
import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.SneakyThrows;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;

/**
 * One extension point, read from the extension registry that the host provides.
 */
@RequiredArgsConstructor
public class BaseRegistry {

  private final String extensionPointId;
  // The attribute that names the class to create.
  @Setter
  private String label_implementation = "class";

  private Stream<IConfigurationElement> where(String attribute, String value) {
    return Arrays.stream(RegistryFactory.getRegistry().getConfigurationElementsFor(extensionPointId))
                    .filter(e -> value != null && value.equals(e.getAttribute(attribute)));
  }

  /**
   * The first element whose attribute equals the value, or null
   */
  public ExtensionRegistry getFirstRegistryWhere(String attribute, String value) {
    return where(attribute, value).findFirst().map(ExtensionRegistry::new).orElse(null);
  }

  public String[] getAllAttributesWhere(String attribute, String value, String resultAttribute) {
    return where(attribute, value).map(e -> e.getAttribute(resultAttribute)).toArray(String[]::new);
  }

  /**
   * Create the object named by the element of that uid, injected from the context
   */
  @SneakyThrows
  public Object instantiate(String uid, IEclipseContext context) {
    Object result = where(DomainUI.Fields.uid, uid).findFirst().get()
                    .createExecutableExtension(label_implementation);
    ContextInjectionFactory.inject(result, context);
    return result;
  }

}
