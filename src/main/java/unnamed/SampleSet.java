package unnamed;

/**
 * The sample points x of a fit with the parametric model of the values there.
 */
public class SampleSet {
    private final ParametricFunction model;
    private final double[] keys;

    public SampleSet(ParametricFunction model, double[] keys) {
        this.model = model;
        // The keys are copied once here, but getKeys returns this array itself, so changes made
        // through it are kept.
        this.keys = keys.clone();
    }

    public double[] getKeys() {
        return keys;
    }

    public ParametricFunction getModel() {
        return model;
    }
}
