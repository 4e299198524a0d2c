/*
 * Holds a [min, max] range together with a current value, which starts at min. randomize draws a
 * new value from the instance's Random. setValue and adjust route every change through
 * MathUtil2.limit. The Random object is shared by copy and can be reseeded or replaced fluently,
 * so instances that share it draw from one sequence.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.xml.bind.annotation.XmlAttribute;

public class BoundedRandomValue {

    @XmlAttribute
    public double min;

    @XmlAttribute
    public double max;

    @XmlAttribute(name = "default")
    public double value;

    public BoundedRandomValue() {
        this(0, 1);
    }

    public BoundedRandomValue(double min, double max) {
        this.min = min;
        this.max = max;
        this.value = min;
    }

    public double randomize() {
        // Both bounds are narrowed to float before sampling, so double bounds lose precision in
        // the draw.
        this.value = MathUtil2.randomBetween(random, (float) min, (float) max);
        return this.value;
    }

    public BoundedRandomValue copy() {
        BoundedRandomValue sd = new BoundedRandomValue(min, max);
        sd.value = value;
        // The copy gets the same Random object rather than a new one, so draws on either instance
        // advance the other's sequence.
        sd.random = random;
        return sd;
    }

    public double getValue() {
        return this.value;
    }

    public double setValue(double val) {
        this.value = MathUtil2.limit(val, min, max);
        return this.value;
    }

    public double adjust(double val) {
        // The delta is added to the current value, and the sum goes through setValue just like a
        // direct set.
        return setValue(this.value + val);
    }

    public boolean contains(float val) {
        return val >= min && val <= max;
    }

    public double getMidpoint() {
        // For example, min 2 and max 6 give 4.
        return (min + max) * 0.5;
    }

    @Override
    public String toString() {
        return RangeText.decode("") + min + RangeSeparator.decode("") + max;
    }

    public static BoundedRandomValue fromValues(final List<Double> points) {
        double min = Double.MAX_VALUE;
        // The negative of MAX_VALUE is used here, since Double.MIN_VALUE is positive. With an
        // empty list no point updates them, and the result has min above max.
        double max = -Double.MAX_VALUE;
        for (Double point : points) {
            min = MathUtil2.min(min, point);
            max = MathUtil2.max(max, point);
        }
        return new BoundedRandomValue(min, max);
    }

    public BoundedRandomValue withSeed(long seed) {
        // This reseeds the shared Random in place, which also affects any copy holding the same
        // object.
        random.setSeed(seed);
        return this;
    }

    public BoundedRandomValue withRandom(Random random) {
        this.random = random;
        return this;
    }

    public Double[] discretize(double granularity) {
        List<Double> result = new LinkedList<>();

        // The range is half-open: min 0, max 1 and granularity 0.25 yield 0, 0.25, 0.5 and 0.75.
        // The step must be positive for the loop to end.
        for (double point = min; point < max; point += granularity) {
            result.add(point);
        }

        return result.toArray(new Double[0]);
    }

    /**
     * Each new instance gets its own Random; withRandom and copy are the only ways to share one.
     */
    public Random random = new Random();
}
