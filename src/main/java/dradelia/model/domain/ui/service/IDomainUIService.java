/*
 * Declares the lookups and factories for the dialogs and charts that contributions supply for a
 * domain type or uid.
 */
package dradelia.model.domain.ui.service;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.ui.chart.DomainChart;
import dradelia.entity.domain.ui.dialog.DomainDialog;

/**
 * Los dialogos y graficos que otros plug-ins contribuyen para los dominios.
 */
public interface IDomainUIService {

  String getDescriptionNewDomainDialog(String id);

  DomainDialog newDomainDialog(Domain domain, String id);

  DomainDialog modifyDomainDialog(Domain domain);

  /**
   * The part names the kind of contribution, such as new, modifydialog or chart.
   */
  String[] getExtensionIdsForDomain(String domain, String part);

  DomainChart createChart(String domainId);

  String getModifyDomainDialogId(String domainType);

}
