/*
 * Holds a domain's type, with Lombok accessors and an all-arguments constructor.
 */
package dradelia.entity.domain;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Domain {

  private String type;

}
