/*
 * Vector-like quantity in space S, extending Point3. It offers add, subtract, scaled add and
 * subtract, negate, scale and normalize (which may throw NormalizationException). It also has a
 * dot product, several norms with matching distances, a zero element, a NaN test and NumberFormat
 * formatting.
 */
package unnamed;

import java.text.NumberFormat;

/**
 * A quantity in a space {@code S} with basic algebra.
 */
public interface Measure<S extends Space>
        extends Point3<S> {

    Measure<S> addScaled(double d, Measure<S> increment);

    Measure<S> negate();

    Measure<S> add(Measure<S> second);

    double getNorm();

    double
    distance(Measure<S> to);

    double distanceSquared(Measure<S> to);

    double distanceSum(Measure<S> to);

    double getNormSquared();

    String format(NumberFormat f);

    Measure<S> normalize() throws NormalizationException;

    Measure<S> subtract(Measure<S> multiplicand);

    Measure<S> getZero();

    Measure<S> subtractScaled(double d, Measure<S> representation);


    boolean isNaN();

    double distanceMax(Measure<S> right);

    Measure<S> scale(double v);

    double dot(Measure<S> right);

    double getNormSum();

    double getNormMax();

}
