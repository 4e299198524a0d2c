package unnamed;

/**
 * A {@link GaussIntegrator} on a rule whose points lie symmetric about zero (the Gauss-Hermite rule).
 */
public class SampleTable extends GaussIntegrator {
    public SampleTable(Pair4<double[], double[]> rule) {
        // The rule is passed on unchanged; its symmetry is not checked here.
        super(rule);
    }
}
