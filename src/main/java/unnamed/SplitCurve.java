/*
 * Blends between min and max through a curve split at a fraction of the range. A factor below
 * split is rescaled onto the left segment and any other factor onto the right segment. The
 * segment's result is then mixed with plain linear interpolation by weight, which is derived from
 * skew. setSplit and setSkew move their fields only part of the way toward a target, so repeated
 * calls ease toward it.
 */
package unnamed;

public class SplitCurve implements TernaryFloatFunction {
    public float split;
    public float skew;
    public float weight;

    public CurveSegment leftSegment = new CurveSegment();
    public CurveSegment rightSegment = new CurveSegment();

    public SplitCurve(float split, float skew) {
        this.split = split;
        this.skew = skew;
        this.weight = MathUtil2.weightOf(skew);

        // A positive skew enables only the left segment, a negative skew only the right, and a
        // zero skew neither.
        leftSegment.setEnabled(skew > 0.0f);
        rightSegment.setEnabled(skew < 0.0f);
    }

    public SplitCurve() {
        this(0.5f, 1.0f);
    }

    // Moves the split towards the normalized target by the given rate
    public void setSplit(float split, float rate) {
        this.split += (MathUtil2.normalize(split) - this.split) * rate;
    }

    // Moves the skew towards the clamped target by the given rate
    public void setSkew(float skew, float rate) {
        this.skew += (MathUtil2.clamp(skew, -1.0f, 1.0f) - this.skew) * rate;
        this.weight = MathUtil2.weightOf(this.skew);

        leftSegment.setEnabled(this.skew > 0.0f);
        rightSegment.setEnabled(this.skew < 0.0f);
    }

    @Override
    public float combine(float min, float max, float factor) {
        float average = min + factor * (max - min);
        float intermediate;
        if(factor < split) {
            float a = min;
            float b = min + (max - min) * split;

            // With split 0.5, factor 0.25 becomes 0.5 on the left segment, and factor 0.75 becomes
            // (0.75 - 0.5) / 0.5 = 0.5 on the right.
            factor /= split;
            intermediate = leftSegment.combine(a, b, factor);

            return average + (intermediate - average) * weight;
        } else {
            float a = min + (max - min) * split;
            float b = max;

            factor -= split;
            factor /= (1f - split);
            intermediate = rightSegment.combine(a, b, factor);

            return average + (intermediate - average) * weight;
        }
    }
}
