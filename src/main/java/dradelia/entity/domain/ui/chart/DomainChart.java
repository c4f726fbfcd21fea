package dradelia.entity.domain.ui.chart;

/**
 * A chart contributed for a domain type.
 */
public abstract class DomainChart {

}
