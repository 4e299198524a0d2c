/*
 * Holds per-sample values for a FalseLabel model and scores how far they moved from a starting
 * snapshot. Callers zero the values with resetValues, add signed increments through adjustValue,
 * then call computeCost. computeCost adds observations and offsets into the values in place, so
 * calling it twice adds them twice.
 */
package unnamed;

import java.util.Arrays;

public class ModelState implements RecordTypes {
public final FalseLabel model;
private final double[] observations;
private final double[] offsets;
private final double[] values;
private final double[] initialValues;

public ModelState(final FalseLabel model, final double observations[], final double[] offsets, final double[] initialValues) {
    this.model = model;
    this.observations = observations;
    this.offsets = offsets;
    this.values = initialValues;
    // values is the caller's array itself and is changed in place, while the clone keeps the
    // starting numbers that computeCost measures against.
    this.initialValues = initialValues.clone();
}

public void resetValues(final int abstractNumber99, final int labelNumber95, final int termNumber62, final int hypernymNumber24, final int udNumber16, final int collocationNumber12) {
    Arrays.fill(values, 0.0);
}

public void adjustValue(final int abstractNumber99, final int value, final double abstractNumber12) {
    // The lowest bit picks the sign: an even first argument subtracts and an odd one adds, so 3
    // adds and 4 subtracts.
    if ((abstractNumber99 & 0x1) == 0) {
        values[value] -= abstractNumber12;
    } else {
        values[value] += abstractNumber12;
    }
}

public double computeCost() {
    double sum = 0.0;
    for (int i = 0; i < values.length; ++i) {
        values[i] += this.observations[i] + offsets[i];
        if (i < model.sampleCount) {
            final double max = TrigMath.max(TrigMath.abs(this.observations[i]), TrigMath.abs(values[i]));
            double allowedChange = (model.intercepts == null) ? (model.baseScale + model.scaleSlope * max) : (model.intercepts[i] + model.slopes[i] * max);
            allowedChange = (values[i] - initialValues[i]) / allowedChange;
            sum += allowedChange * allowedChange;
        }
    }
    return TrigMath.sqrt(sum / model.sampleCount);
}

}
