package dradelia.entity.domain.ui;

import lombok.experimental.FieldNameConstants;

/**
 * The attributes of an extension contributed to a domain UI extension point.
 */
@FieldNameConstants
public class DomainUI {

  private String uid;
  private String description;
  private String domain;
  private String chart;

}
