package dradelia.entity.domain;

import lombok.Data;

@Data
public class Domain {

  private String type;

}
