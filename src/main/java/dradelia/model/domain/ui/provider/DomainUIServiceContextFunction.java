package dradelia.model.domain.ui.provider;

import dradelia.model.domain.ui.service.IDomainUIService;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;

public class DomainUIServiceContextFunction extends ContextFunction {

  @Override
  public Object compute(IEclipseContext context, String contextKey) {
    // Para que el context descrito no haga creciendo la instancia que se crea tenemos
    // que guardarla en el context para que la encuentre cuando volvamos a injectarle
    IDomainUIService domainService =
                    ContextInjectionFactory.make(DomainUIServiceProvider.class, context);
    // The instance is stored in the application context so later lookups find it there instead of
    // running this function again and creating a new provider each time.
    MApplication application = context.get(MApplication.class);
    IEclipseContext applicationContext = application.getContext();
    applicationContext.set(IDomainUIService.class, domainService);
    return domainService;
  }

}
