package dradelia.entity.domain.ui.dialog;

import dradelia.entity.domain.Domain;

import lombok.Data;

/**
 * A dialog contributed to create or modify a domain.
 */
@Data
public abstract class DomainDialog {

  private Domain domainTop;

}
