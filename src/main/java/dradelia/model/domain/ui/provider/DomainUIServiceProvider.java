package dradelia.model.domain.ui.provider;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.ui.DomainUI;
import dradelia.entity.domain.ui.chart.DomainChart;
import dradelia.entity.domain.ui.dialog.DomainDialog;
import dradelia.helper.extensionpoint.BaseRegistry;
import dradelia.helper.extensionpoint.ExtensionRegistry;
import dradelia.model.domain.ui.service.IDomainUIService;

import java.security.InvalidParameterException;

import javax.inject.Inject;

import org.eclipse.e4.core.contexts.IEclipseContext;

/**
 * Esta clase provee servicios e informacion sobre la parte UI de 'como' se presentan los
 * dominios.
 */
class DomainUIServiceProvider implements IDomainUIService {

  private enum registries {
    newdialog,
    modifydialog,
    chart
  }

  private final String CHART_EXTENSION_POINT =
                  "dradelia.domain.ui.chart.extensionpoint";
  private final String NEW_DOMAIN_DIALOG_EXTENSION_POINT =
                  "dradelia.domain.ui.new.dialog.extensionpoint";
  private final String MODIFY_DOMAIN_DIALOG_EXTENSION_POINT =
                  "dradelia.domain.ui.modify.dialog.extensionpoint";

  private final BaseRegistry chartReg = new BaseRegistry(CHART_EXTENSION_POINT);
  private final BaseRegistry newReg;
  private final BaseRegistry modReg;

  @Inject
  IEclipseContext context;

  public DomainUIServiceProvider() {
    // Only the chart registry gets an implementation label set; the two dialog registries are left
    // without one.
    chartReg.setLabel_implementation(DomainUI.Fields.chart);

    newReg = new BaseRegistry(NEW_DOMAIN_DIALOG_EXTENSION_POINT);
    modReg = new BaseRegistry(MODIFY_DOMAIN_DIALOG_EXTENSION_POINT);

  }

  /**
   * Return the description of the new domain dialog registered with the given id
   */
  @Override
  public String getDescriptionNewDomainDialog(String id) {
    ExtensionRegistry registry = newReg.getFirstRegistryWhere(
                    DomainUI.Fields.uid, id);
    return registry.getAttribute(DomainUI.Fields.description);
  }

  /**
   * Create a Dialog to create a new domain
   */
  @Override
  public DomainDialog newDomainDialog(Domain domain, String id) {
    // The dialog is created through the injected context and only then receives its domain.
    DomainDialog result =
                    (DomainDialog) newReg
                    .instantiate(id, context);
    result.setDomainTop(domain);
    return result;
  }

  /**
   * Return the <code>DomainDialog</code> associated to this Domain, or null if there is none
   */
  @Override
  public DomainDialog modifyDomainDialog(Domain domain) {
    String dialogId = getModifyDomainDialogId(domain.getType());
    ExtensionRegistry er = modReg.getFirstRegistryWhere(DomainUI.Fields.uid, dialogId);
    // Null when no modify dialog is registered under that uid, so callers must handle domain types
    // that have no editor.
    if (er == null) {
      return null;
    }
    DomainDialog result =
                    (DomainDialog) modReg
                    .instantiate(dialogId, context);
    result.setDomainTop(domain);
    return result;
  }

  /**
   * Return the uids of all extensions of the given part that are registered for a domain type
   * 
   * @return {@code String[]}
   */
  public String[] getExtensionIdsForDomain(String domain, String part) {
    BaseRegistry reg = getBaseRegistry(part);
    return reg.getAllAttributesWhere(DomainUI.Fields.domain, domain, DomainUI.Fields.uid);
  }

  private BaseRegistry getBaseRegistry(String part) {
    // "new" and "modify" are accepted as aliases of the enum names; any part matching neither an
    // alias nor an enum name throws InvalidParameterException.
    if (part.equals("new")) {
      part = registries.newdialog.toString();
    } else if (part.equals("modify")) {
      part = registries.modifydialog.toString();
    }

    if (part.equals(registries.chart.toString())) {
      return chartReg;
    } else if (part.equals(registries.newdialog.toString())) {
      return newReg;
    } else if (part.equals(registries.modifydialog.toString())) {
      return modReg;
    } else {
      throw new InvalidParameterException("Part no valida " + part);
    }

  }

  /**
   * The extension name for a DomainType in the extension point
   */
  private String getExtensionNameForDomain(String domain, String part) {
    BaseRegistry reg = getBaseRegistry(part);
    // When several extensions match the domain, the first one found is used.
    ExtensionRegistry e =
                    reg.getFirstRegistryWhere(DomainUI.Fields.domain, domain);
    if (e == null) {
      return null;
    }
    return e.getAttribute(DomainUI.Fields.uid);
  }

  @Override
  public DomainChart createChart(String domainId) {
    // Null when no chart extension is registered for this domain id.
    String chartId = getExtensionNameForDomain(domainId, "chart");
    ExtensionRegistry reg = chartReg.getFirstRegistryWhere(DomainUI.Fields.uid, chartId);
    if (reg == null) {
      return null;
    }
    // Both checks run before instantiate, so a missing registration or one without a "chart"
    // attribute yields null rather than an instantiation attempt.
    if (reg.getAttribute(DomainUI.Fields.chart) == null) {
      return null;
    }
    return (DomainChart) chartReg.instantiate(chartId, context);
  }

  /**
   * Return the name of the dialog that can edit a domain
   */
  @Override
  public String getModifyDomainDialogId(String domainType) {
    String[] dialogIds =
                    getExtensionIdsForDomain(domainType, "modify");
    // When several modify dialogs are registered for the same domain type, the first uid returned
    // is used.
    return dialogIds.length == 0 ? null : dialogIds[0];
  }

}
