/*
 * Builds quadrature objects from three rule caches. Each public method asks a cache for a
 * node/weight pair of the requested size and wraps it in a SampleTable or GaussIntegrator. The
 * scaled variants first map every node with x·(b−a)/2 + (a+b)/2.
 */
package unnamed;

import java.math.BigDecimal;

public class DistributionFactory {

    private final QuadratureRuleCache<Double> normalSource;
    private final QuadratureRuleCache<BigDecimal> decimalSource;
    private final QuadratureRuleCache<Double> doubleSource;

    public DistributionFactory() {
        normalSource = new GaussLegendreRule();
        decimalSource = new DecimalRuleSource();
        doubleSource = new GaussHermiteCache();
    }

    public SampleTable createSamples(int size) {
        Pair4<double[], double[]> dta = sample(doubleSource, size);
        SampleTable dist = new SampleTable(dta);
        return dist;
    }

    public GaussIntegrator createDistribution(int size) {
        Pair4<double[], double[]> dta = sample(normalSource, size);
        GaussIntegrator dist = new GaussIntegrator(dta);
        return dist;
    }

    public GaussIntegrator createScaledDistribution(int size, double a, double b) throws EvaluationException {
        Pair4<double[], double[]> dta = sample(normalSource, size);
        final Pair4<double[], double[]> scaleRule = scale(dta, a, b);
        return new GaussIntegrator(scaleRule);
    }

    private static Pair4<double[], double[]> scale(Pair4<double[], double[]> rule, double a, double b) {
        final double[] nodes = rule.getFirst();
        final double[] weights = rule.getSecond();
        // f is the half-width and t the midpoint, so −1 maps to a and 1 maps to b; with a=0 and
        // b=4, f = t = 2, nodes −1, 0, 1 become 0, 2, 4, and every weight doubles.
        final double f = (b - a) / 2;
        final double t = a + f;
        for (int i = 0; i < nodes.length; i++) {
            // Writes into the arrays the rule returned rather than into fresh ones.
            nodes[i] = nodes[i] * f + t;
            weights[i] = weights[i] * f;
        }
        return new Pair4<>(nodes, weights);
    }

    public GaussIntegrator createDecimalDistribution(int size) throws EvaluationException {
        Pair4<double[], double[]> dta = sample(decimalSource, size);
        GaussIntegrator dist = new GaussIntegrator(dta);
        return dist;
    }

    public GaussIntegrator createScaledDecimalDistribution(int size, double a, double b)
            throws EvaluationException {
        Pair4<double[], double[]> dta = sample(decimalSource, size);
        final Pair4<double[], double[]> scaleRule = scale(dta, a, b);

        GaussIntegrator dist = new GaussIntegrator(scaleRule);
        return dist;
    }

    /**
     * Every variant goes through getDoubleRule, so even the BigDecimal cache yields double arrays.
     */
    private static Pair4<double[], double[]> sample(QuadratureRuleCache<? extends Number> qrc, int size) throws EvaluationException,
            DimensionException3 {
        return qrc.getDoubleRule(size);
    }
}
