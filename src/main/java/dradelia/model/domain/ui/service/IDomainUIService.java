package dradelia.model.domain.ui.service;

import dradelia.entity.domain.Domain;
import dradelia.entity.domain.ui.chart.DomainChart;
import dradelia.entity.domain.ui.dialog.DomainDialog;

/**
 * Servicios sobre la parte UI de los dominios: los dialogos y graficos que otros plug-ins
 * contribuyen.
 */
public interface IDomainUIService {

  String getDescriptionNewDomainDialog(String id);

  DomainDialog newDomainDialog(Domain domain, String id);

  DomainDialog modifyDomainDialog(Domain domain);

  String[] getExtensionIdsForDomain(String domain, String part);

  DomainChart createChart(String domainId);

  String getModifyDomainDialogId(String domainType);

}
