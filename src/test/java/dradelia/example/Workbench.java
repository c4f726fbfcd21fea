/*
 * Builds a standalone extension registry and a two-level Eclipse context, so the domain UI service
 * can run outside a workbench. start contributes plugin.xml and a given contributions file, makes
 * that registry the one RegistryFactory hands out, and puts the service's context function in a
 * parent context. main and the tests ask the child application context for the service. The nested
 * dialog and chart classes are contribution targets that report whether injection reached them.
 */
package dradelia.example;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.ui.chart.DomainChart;
import dradelia.entity.domain.ui.dialog.DomainDialog;
import dradelia.model.domain.ui.provider.DomainUIServiceContextFunction;
import dradelia.model.domain.ui.service.IDomainUIService;

import javax.inject.Inject;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.eclipse.e4.ui.model.application.MApplicationFactory;

/**
 * Stands in for the e4 workbench, which is not rebuilt: it loads the plug-in and what other
 * plug-ins contribute, and asks an Eclipse context for the domain UI service.
 */
public class Workbench {

  // The application's context; its parent holds the component's function, as OSGi's would.
  public static IEclipseContext start(String contributions) throws Exception {
    // createRegistry and every addContribution must get this same token, which the registry takes
    // as its master key.
    Object token = new Object();
    IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
    // After this, RegistryFactory.getRegistry, which BaseRegistry calls, returns this registry.
    RegistryFactory.setDefaultRegistryProvider(() -> registry);
    for (String file : new String[] {"/plugin.xml", contributions}) {
      // Each file is read from the classpath and contributed under its own path as both the
      // contributor id and the name.
      registry.addContribution(Workbench.class.getResourceAsStream(file),
                      new RegistryContributor(file, file, null, null), false, file, null, token);
    }

    IEclipseContext services = EclipseContextFactory.create("services");
    // A context function is stored here, so the context computes the service when it is looked up
    // instead of holding a ready instance.
    services.set(IDomainUIService.class.getName(), new DomainUIServiceContextFunction());
    IEclipseContext context = services.createChild("application");
    MApplication application = MApplicationFactory.INSTANCE.createApplication();
    application.setContext(context);
    context.set(MApplication.class, application);
    return context;
  }

  public static void main(String[] args) throws Exception {
    // args[0] is the contributions resource, and each later argument is a domain type whose new
    // dialogs, modify dialog and chart are printed.
    IDomainUIService service = start(args[0]).get(IDomainUIService.class);
    for (int i = 1; i < args.length; i++) {
      Domain domain = new Domain(args[i]);
      for (String uid : service.getExtensionIdsForDomain(args[i], "new")) {
        System.out.println("new " + uid + " (" + service.getDescriptionNewDomainDialog(uid) + "): "
                        + service.newDomainDialog(domain, uid));
      }
      System.out.println("modify " + service.getModifyDomainDialogId(args[i]) + ": "
                      + service.modifyDomainDialog(domain));
      System.out.println("chart of " + args[i] + ": " + service.createChart(args[i]));
    }
  }

  public static class Dialog extends DomainDialog {
    @Inject
    public IEclipseContext context;

    @Override
    public String toString() {
      // Prints the class name, the domain type and whether injection filled the context field, so
      // domainTop must already be set.
      return getClass().getSimpleName() + " of " + getDomainTop().getType() + ", injected "
                      + (context != null);
    }
  }

  /**
   * The tests check for this exact class to see which contribution was created.
   */
  public static class OtherDialog extends Dialog {
  }

  public static class Chart extends DomainChart {
    @Inject
    public IEclipseContext context;

    @Override
    public String toString() {
      return "Chart, injected " + (context != null);
    }
  }

}
