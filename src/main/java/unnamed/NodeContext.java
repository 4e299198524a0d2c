package unnamed;

/**
 * The vector optimizer that an {@link Owner} runs from several starts: the target values it fits and
 * the weights of the residuals.
 */
public interface NodeContext {
	double[] getTile();

	Metric getMetric();
}
