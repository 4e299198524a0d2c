/*
 * Estimates four parameters of a single-peak curve from at least three points: baseline as the
 * smallest Z, peak height as the largest Z, peak position as the Y of the highest point, and a
 * width from the full width at half maximum. The points are sorted with PositionComparator, then
 * findCrossing walks left and right from the peak to the half-height level, and interpolate finds
 * the Y there by linear interpolation. The parameters are computed on the first getParameters call
 * and cached.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public class FwhmEstimator {

    private final DoubleTriple[] points;
    private double[] cachedParameters;

    /**
     * Index of max.
     */
    private int indexOfMax(DoubleTriple[] input) {
        int result = 0;
        for (int i = 1; i < input.length; ++i) {
            // The strict comparison keeps the first of several equal maxima.
            if (input[i].getZ() > input[result].getZ()) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Index of min.
     */
    private int indexOfMin(DoubleTriple[] input) {
        int result = 0;
        for (int i = 1; i < input.length; ++i) {
            if (input[i].getZ() < input[result].getZ()) {
                result = i;
            }
        }
        return result;
    }


    /**
     * The test is inclusive and works whichever bound is larger, so both rising and falling
     * segments match.
     */
    private boolean isBetween(double value, double begin, double end) {
        return
                (
                        (value >= begin) &&
                                (value <= end)
                )
                        ||
                        (
                                (value >= end) &&
                                        (value <= begin)
                        );
    }

    /**
     * Find crossing.
     */
    private DoubleTriple[] findCrossing(
            DoubleTriple[] points,
            int offset,
            int direction,
            double z)
            throws OutOfRangeException {
        if (direction == 0) {
            throw new ZeroValueException();
        }

        // Find bracketing bins.
        int i = offset;
        // Walks toward index 0 and returns the bracketing pair with the lower index first, the
        // same order the forward branch uses.
        if (direction < 0) {
            while (i + direction >= 0) {
                if (isBetween(z,
                        points[i].getZ(),
                        points[i + direction].getZ())) {
                    // The crossing value is in the interval
                    // [points[i], points[i + direction]].
                    return new DoubleTriple[]{points[i + direction],
                            points[i]};
                }
                i += direction;
            }
        } else {
            while (i + direction < points.length) {
                if (isBetween(z,
                        points[i].getZ(),
                        points[i + direction].getZ())) {
                    // The crossing value is in the interval
                    // [points[i], points[i + direction]].
                    return new DoubleTriple[]{points[i],
                            points[i + direction]};
                }
                i += direction;
            }
        }

        // No pair brackets z on that side, so the exception reports the overall Z range of all
        // points.
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (DoubleTriple p : points) {
            min = Math.min(min, p.getZ());
            max = Math.max(max, p.getZ());
        }
        throw new OutOfRangeException(z, min, max);
    }


    /**
     * Interpolate.
     */
    private double interpolate(
            DoubleTriple[] points,
            int offset,
            int direction,
            double z)
            throws OutOfRangeException {
        if (direction == 0) {
            throw new ZeroValueException();
        }

        // Y is treated as a function of Z between the two bracketing points; for example low (y 1,
        // z 2) and high (y 3, z 6) with z 4 give 1 + 2*2/4 = 2.
        final DoubleTriple[] search = findCrossing(points, offset, direction, z);
        final DoubleTriple low = search[0];
        final DoubleTriple high = search[1];

        // These exact matches also cover two points that share a Z equal to z, which would
        // otherwise divide by zero.
        if (low.getZ() == z) {
            return low.getY();
        }
        if (high.getZ() == z) {
            return high.getY();
        }
        return low.getY() +
                ((z - low.getZ()) *
                        (high.getY() - low.getY())) /
                (high.getZ() - low.getZ());
    }

    /**
     * Compare according to the position.
     */
    private Comparator<DoubleTriple> byPosition() {
        return new PositionComparator(this);
    }

    // Decodes a string by XOR-ing its characters alternately with two keys, from the last one backwards.
    public static String toStringValue(Object source) {
        String str = (String) source;
        int k0 = 0x79;
        int k1 = 0x64;
        char[] res = new char[str.length()];

        for (int i = res.length - 1; i >= 0; --i) {
            res[i] = (char) (str.charAt(i) ^ k1);
            --i;
            if (i < 0) {
                break;
            }
            res[i] = (char) (str.charAt(i) ^ k0);
        }
        return new String(res);
    }


    public FwhmEstimator(DoubleTriple[] sortedWspoints) {
        if (sortedWspoints == null) {
            throw new NullInputException(ErrorKeys.NULL_INPUT_ARRAY);
        }
        if (sortedWspoints.length < 3) {
            throw new DimensionException(sortedWspoints.length, 3, true);
        }

        // The array is cloned so that the in-place sort in computeParameters leaves the caller's
        // array in its given order.
        points = sortedWspoints.clone();
    }

    public double[] getParameters() {
        // Computed once on first use; returning a clone keeps callers from altering the cache.
        if (cachedParameters == null) {
            cachedParameters = computeParameters(points);
        }

        return cachedParameters.clone();
    }

    /**
     * Guesses the parameter of the model.
     *
     * @return the guessed parameters (min, max, mu and sigma).
     */
    private double[] computeParameters(DoubleTriple[] points) {
        // Sorts the field array in place, so all indices below refer to the sorted order.
        Arrays.sort(points, byPosition());

        final double[] params = new double[4];

        // Guess baseline.
        final int minY_idx = indexOfMin(points);
        params[0] = points[minY_idx].getZ();

        // Guess peak height.
        final int maxY_idx = indexOfMax(points);
        params[1] = points[maxY_idx].getZ();

        // Guess mu.
        params[2] = points[maxY_idx].getY();

        // Calculate FWHM.
        double fwhm;
        try {
            // Halfway between baseline and peak; for example, baseline 2 and peak 10 give 6.
            final double halfY = params[0] + ((params[1] - params[0]) / 2d);
            // Both searches start at the peak index, moving left and then right, so lo and hi are
            // the half-height crossings on either side of the peak.
            final double lo = interpolate(points, maxY_idx, -1, halfY);
            final double hi = interpolate(points, maxY_idx, 1, halfY);

            fwhm = hi - lo;
        } catch (OutOfRangeException e) {
            // Too large FWHM: Use the whole spectrum.
            fwhm = points[points.length - 1].getY() - points[0].getY();
        }
        // Converts the FWHM to a Gaussian sigma by dividing by about 2.3548, so a width of 2.3548
        // gives a sigma of 1.
        params[3] = fwhm / (2d * Math.sqrt(2d * Math.log(2)));

        return params;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }
}
