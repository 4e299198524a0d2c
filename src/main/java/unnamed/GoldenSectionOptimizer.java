/*
 * Searches outward from two start points for three points that bracket a minimum or maximum of a
 * function. It uses parabolic steps through the last three points, and golden-ratio steps when
 * those do not help. optimize resets the counters, runs the search and stores the final points and
 * their values in fields, so the getters return zero until optimize has run. calls counts function
 * evaluations, while evaluations counts loop passes, which maxEvaluations caps.
 */
package unnamed;

public class GoldenSectionOptimizer {
    /**
     * Set from the first constructor argument and used as the growth limit factor: a parabolic
     * step may reach at most tolerance times the distance from the middle point to hi.
     */
    private final double tolerance;
    private final int maxEvaluations;
    private double fLeft;
    private double fMiddle;
    private double fRight;
    private double left;
    private double middle;
    private double right;
    private int evaluations;
    private int calls;
    private static final double GOLDEN_RATIO = 1.618034;
    /**
     * Floor for the parabola denominator, so nearly collinear points do not divide by zero.
     */
    private static final double EPSILON = 1e-21;

    public double getFRight() {
        return this.fRight;
    }

    public double getRight() {
        return this.right;
    }

    public double getLeft() {
        return this.left;
    }

    public GoldenSectionOptimizer(double rel, int maxEvals) {
        if (rel <= 0) {
            throw new IllegalBoundException(Double.valueOf(rel));
        }
        if (maxEvals <= 0) {
            throw new IllegalBoundException(Integer.valueOf(maxEvals));
        }
        tolerance = rel;
        this.maxEvaluations = maxEvals;
    }

    private double evaluate(Copyable function, double point)
            throws EvaluationException2 {
        ++calls;
        return function.value(point);
    }

    public int getEvaluations() {
        return this.evaluations;
    }

    public double getMiddle() {
        return this.middle;
    }

    public double getFLeft() {
        return this.fLeft;
    }

    public double getFMiddle() {
        return this.fMiddle;
    }

    public int getCalls() {
        return this.calls;
    }

    // Decodes a string by XOR-ing its characters, from the last one backwards, with two alternating keys.
    public static String unscramble(Object value) {
        int j = ((3 ^ 5) << 4) ^ ((2 << 2) ^ 1);
        String scrambled = (String) value;
        int length = scrambled.length();
        char[] chars = new char[length];
        int otherKey = ((2 ^ 5) << 3) ^ 1;
        int lastKey = (5 << 4) ^ ((3 ^ 5) << 1);
        int pos = length - 1;
        while (pos >= 0) {
            chars[pos] = (char) (scrambled.charAt(pos) ^ lastKey);
            pos--;
            if (pos < 0) {
                break;
            }
            chars[pos] = (char) (scrambled.charAt(pos) ^ otherKey);
            pos--;
        }
        return new String(chars);
    }

    private void reset() {
        this.evaluations = 0;
        this.calls = 0;
    }

    public GoldenSectionOptimizer() {
        // Defaults are a growth factor of 100 and at most 50 loop passes.
        this(100, 50);
    }

    // Moves downhill from the two start points until three points bracket an optimum.
    public void optimize(Copyable fn, GoalType type, double lo, double mid)
            throws MaxIterationsException, EvaluationException2 {
        reset();
        boolean minimising = type == GoalType.MINIMIZE;
        double localLow = lo;
        double localMid = mid;
        double fLow = evaluate(fn, localLow);
        double fMid = evaluate(fn, localMid);
        // Swaps so that stepping from localLow toward localMid goes downhill when minimising and
        // uphill when maximising.
        if (minimising ? fLow < fMid : fLow > fMid) {
            double tmp = localLow;
            localLow = localMid;
            localMid = tmp;
            tmp = fLow;
            fLow = fMid;
            fMid = tmp;
        }
        // First outward step, 1.618034 times the first gap: from 0 and 1 it gives 2.618.
        double hi = localMid + GOLDEN_RATIO * (localMid - localLow);
        double fHi = evaluate(fn, hi);
        // Keeps going while the far point still improves on the middle; once it does not, the
        // three points bracket the optimum.
        while (minimising ? fHi < fMid : fHi > fMid) {
            if (++evaluations > maxEvaluations) {
                throw new MaxIterationsException(maxEvaluations);
            }
            double alpha = (localMid - localLow) * (fMid - fHi);
            double beta = (localMid - hi) * (fMid - fLow);
            double diff = beta - alpha;
            double denom = Math.abs(diff) < EPSILON ? 2.0 * EPSILON : 2.0 * diff;
            // Vertex of the parabola through the three current points.
            double candidate = localMid - ((localMid - hi) * beta - (localMid - localLow) * alpha) / denom;
            double limit = localMid + tolerance * (hi - localMid);
            double fCandidate;
            // Positive only when the candidate lies strictly between localMid and hi.
            if ((candidate - hi) * (localMid - candidate) > 0.0) {
                fCandidate = evaluate(fn, candidate);
                // If the candidate beats hi, the optimum lies between the old middle and hi, with
                // the candidate as the new middle.
                if (minimising ? fCandidate < fHi : fCandidate > fHi) {
                    localLow = localMid;
                    localMid = candidate;
                    fLow = fMid;
                    fMid = fCandidate;
                    break;
                }
                // If the candidate is worse than the middle, it closes the bracket as the new far
                // point.
                if (minimising ? fCandidate > fMid : fCandidate < fMid) {
                    hi = candidate;
                    fHi = fCandidate;
                    break;
                }
                candidate = hi + GOLDEN_RATIO * (hi - localMid);
                fCandidate = evaluate(fn, candidate);
            } else if ((candidate - limit) * (limit - hi) >= 0.0) {
                candidate = limit;
                fCandidate = evaluate(fn, candidate);
            } else if ((candidate - limit) * (hi - candidate) > 0.0) {
                fCandidate = evaluate(fn, candidate);
                if (minimising ? fCandidate < fHi : fCandidate > fHi) {
                    localMid = hi;
                    hi = candidate;
                    candidate = hi + GOLDEN_RATIO * (hi - localMid);
                    fMid = fHi;
                    fHi = fCandidate;
                    fCandidate = evaluate(fn, candidate);
                }
            } else {
                candidate = hi + GOLDEN_RATIO * (hi - localMid);
                fCandidate = evaluate(fn, candidate);
            }
            // Shifts the three points outward by one, dropping the oldest.
            localLow = localMid;
            localMid = hi;
            hi = candidate;
            fLow = fMid;
            fMid = fHi;
            fHi = fCandidate;
        }
        left = localLow;
        middle = localMid;
        right = hi;
        fLeft = fLow;
        fMiddle = fMid;
        fRight = fHi;
    }
}
