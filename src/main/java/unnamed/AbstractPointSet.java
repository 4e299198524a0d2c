/*
 * Holds dimension + 1 points, each a WeightedArray pairing coordinates with a value. The
 * constructors store only the offsets of points 1..dimension from point 0. setFromBase must run
 * before get, set, setPoints, getPoints, size, insertSorted or evaluate, because it builds the
 * point array they read. evaluate computes every value still NaN and then sorts by the comparator,
 * and insertSorted keeps that order when a new point pushes out the last one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

@Deprecated
public abstract class AbstractPointSet implements SearchOption
{
    /**
     * Row i holds the offset of point i + 1 from point 0; setFromBase adds it to a base.
     */
    private double[][] differences;
    /**
     * Null until setFromBase runs; after that its length is dimension + 1.
     */
    private WeightedArray[] points;
    private final int dimension;
    
    public int getDimension() {
        return this.dimension;
    }
    
    private static double[] filledArray(final int length, final double fill) {
        final double[] array = new double[length];
        for (int i = 0; i < length; ++i) {
            array[i] = fill;
        }
        return array;
    }
    
    public AbstractPointSet(final int number) {
        this(number, 1.0);
    }
    
    public AbstractPointSet(final int number, final double fill) {
        this(filledArray(number, fill));
    }
    
    /**
     * differences[i] gets data[0..i] followed by zeros, so data {1, 2} gives rows {1, 0} and {1,
     * 2}, and a base of {0, 0} then yields points (0,0), (1,0), (1,2). A zero step throws because
     * it would make a row equal to the one before it, or to the base.
     */
    public AbstractPointSet(final double[] data) {
        if (data == null) {
            throw new NullArgumentException();
        }
        if (data.length == 0) {
            throw new ZeroStepException();
        }
        this.dimension = data.length;
        this.differences = new double[this.dimension][this.dimension];
        // row i holds the first i + 1 steps
        for (int i = 0; i < this.dimension; ++i) {
            final double[] tmp = this.differences[i];
            for (int l = 0; l < i + 1; ++l) {
                if (data[l] == 0.0) {
                    throw new ZeroStepException(ErrorConstants.EQUAL_VERTICES);
                }
                System.arraycopy(data, 0, tmp, 0, l + 1);
            }
        }
    }
    
    /**
     * Takes dimension + 1 points of length dimension each, so three 2-D points give dimension 2.
     * Any two identical points throw with both indices. Each row is a later point minus the first,
     * so {0,0}, {1,0}, {0,1} give rows {1,0} and {0,1}.
     */
    public AbstractPointSet(final double[][] pointSets) {
        if (pointSets.length <= 0) {
            throw new NonPositiveSampleCountException(ErrorConstants.NEED_ONE_POINT, pointSets.length);
        }
        this.dimension = pointSets.length - 1;
        this.differences = new double[this.dimension][this.dimension];
        final double[] base = pointSets[0];
        for (int i = 0; i < pointSets.length; ++i) {
            int j;
            int k;
            final double[] point = pointSets[i];
            if (point.length != this.dimension) {
                throw new DimensionMismatchException(point.length, this.dimension);
            }
            for (j = 0; j < i; ++j) {
                final double[] otherInt = pointSets[j];
                boolean freeFloat = true;
                for (k = 0; k < this.dimension; ++k) {
                    if (point[k] != otherInt[k]) {
                        freeFloat = false;
                        break;
                    }
                }
                if (freeFloat) {
                    throw new LocalizedArgumentException(ErrorConstants.EQUAL_VERTICES, i, j);
                }
            }
            if (i > 0) {
                final double[] tmp = this.differences[i - 1];
                for (int l = 0; l < this.dimension; ++l) {
                    tmp[l] = point[l] - base[l];
                }
            }
        }
    }
    
    /**
     * Rebuilds every point as base plus its stored offset, with base itself first; all values are
     * NaN so that the next evaluate computes each one.
     */
    public void setFromBase(final double[] base) {
        if (this.dimension != base.length) {
            throw new DimensionMismatchException(this.dimension, base.length);
        }
        this.points = new WeightedArray[this.dimension + 1];
        this.points[0] = new WeightedArray(base, Double.NaN);
        for (int i = 0; i < this.dimension; ++i) {
            final double[] arg = this.differences[i];
            final double[] point = new double[this.dimension];
            for (int j = 0; j < this.dimension; ++j) {
                point[j] = base[j] + arg[j];
            }
            this.points[i+1] = new WeightedArray(point, Double.NaN);
        }
    }

    public WeightedArray get(final int n) {
        if (n < 0 || n >= this.points.length) {
            throw new OutOfRangeException(n, Integer.valueOf(0), this.points.length - 1);
        }
        return this.points[n];
    }
    
    public void set(final int n, final WeightedArray accepted) {
        if (n < 0 || n >= this.points.length) {
            throw new OutOfRangeException(n, Integer.valueOf(0), this.points.length - 1);
        }
        this.points[n] = accepted;
    }
    
    /**
     * Keeps the caller's array itself, so later changes through either reference are shared; the
     * length must match the current point count.
     */
    public void setPoints(final WeightedArray[] points) {
        if (points.length != this.points.length) {
            throw new DimensionMismatchException(points.length, this.points.length);
        }
        this.points = points;
    }
    
    /**
     * The returned array is new, but its entries are the same WeightedArray objects held here.
     */
    public WeightedArray[] getPoints() {
        final WeightedArray[] returnValue = new WeightedArray[this.points.length];
        System.arraycopy(this.points, 0, returnValue, 0, this.points.length);
        return returnValue;
    }
    
    /**
     * Expects points sorted ascending by compare. Along the first dimension slots, any entry
     * ranking above the carried one swaps with it, and the final carry lands in the last slot,
     * dropping the old last point: values 1, 3, 5 with 2 inserted become 1, 2, 3.
     */
    public void insertSorted(final WeightedArray accepted, final Comparator<WeightedArray> compare) {
        WeightedArray tmpAccepted = accepted;
        for (int i = 0; i < this.dimension; ++i) {
            if (compare.compare(this.points[i], tmpAccepted) > 0) {
                final WeightedArray t = this.points[i];
                this.points[i] = tmpAccepted;
                tmpAccepted = t;
            }
        }
        this.points[this.dimension] = tmpAccepted;
    }
    
    /**
     * Only NaN-valued entries call the function, so values already computed are kept; the sort
     * then reorders the whole array.
     */
    public void evaluate(final Function4 function, final Comparator<WeightedArray> compare) {
        for (int i = 0; i < this.points.length; ++i) {
            final WeightedArray weighCoord = this.points[i];
            final double[] point = weighCoord.getArray();
            if (Double.isNaN(weighCoord.getSecond().doubleValue())) {
                this.points[i] = new WeightedArray(point, function.value(point), false);
            }
        }
        Arrays.sort(this.points, compare);
    }
    
    public int size() {
        return this.points.length;
    }
    
    public abstract void sortPoints(final Function4 p0, final Comparator<WeightedArray> p1);
}
