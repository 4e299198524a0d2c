/*
 * Turns an input vector into one output per feature of the source model's schema. Each slot holds
 * the model evaluator's result for that feature's key, applied to the whole input.
 */
package unnamed;

public class FeatureMapper implements VectorTransform {

    public final FeatureModel source;

    public FeatureMapper(FeatureModel source) {
        this.source = source;
    }

    @Override
    public double[] transform(final double[] sourceLegalOperatingRangeOfRenewableResourcesImpossibleCall) {
        // The length comes from one featuresOf call and the filling from a second, so both must
        // yield the same count and order; otherwise slots overflow or stay zero.
        final double[] targetLegalOperatingRangeOfRenewableResourcesImpossibleCall = new double[Schema.featuresOf(source.schema).size()];
        int i = 0;

        for (final FeatureSpec parentDescriptor : Schema.featuresOf(source.schema)) {
            targetLegalOperatingRangeOfRenewableResourcesImpossibleCall[i++] = FeatureModel
                .evaluatorOf(this.source)
                .evaluate(parentDescriptor.getKey(), sourceLegalOperatingRangeOfRenewableResourcesImpossibleCall);
        }

        return targetLegalOperatingRangeOfRenewableResourcesImpossibleCall;
    }
}
