/*
 * Dense-output state that builds polynomial coefficients for one step and evaluates them at any
 * fraction theta of it. prepare fits a cubic to currentState, upper and two scaled end slopes,
 * then adds optional higher terms fitted to the midpoint data in references.
 * computeInterpolatedState evaluates the cubic plus these terms, and computePenalty sizes the top
 * term. allocate sizes the coefficient rows and the scale table, and the coefficients together
 * with order are what gets written and read externally.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class SplineState extends DataRecordBase {

    private double[] scaleA;

    private double[][] references;

    private static final long serialVersionUID = 7320613236731409847L;

    private double[] offsets;

    private double[][] coefficients;

    private int order;

    private double[] upper;

    private double[] scaleTable;

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // With no current state the dimension is -1 and no coefficient is written; readExternal
        // reads in this same order.
        int dimension = currentState == null ? -1 : currentState.length;
        writeHeader(out);
        out.writeInt(order);
        for (int i = 0; i <= order; ++i) {
            for (int j = 0; j < dimension; ++j)
                out.writeDouble(coefficients[i][j]);
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        double saved;
        saved = readHeader(in);
        int dimension;
        dimension = currentState == null ? -1 : currentState.length;
        int newOrder = in.readInt();
        allocate(newOrder);
        order = newOrder;
        for (int i = 0; i <= order; ++i) {
            for (int j = 0; j < dimension; ++j)
                coefficients[i][j] = in.readDouble();
        }
        setTime(saved);
    }

    public double computePenalty(double[] scale) {
        double s = 0.0D;
        // Zero below order 5; otherwise the RMS of the top coefficients over scale, times
        // scaleTable[order - 5]. For example, order 5 with one coefficient of 2 and scale 1 gives
        // 2 * 0.008944, about 0.0179.
        if (order >= 5) {
            for (int i = 0; i < scale.length; ++i) {
                double r = coefficients[order][i] / scale[i];
                s += r * r;
            }
            s = TrigMath.sqrt(s / scale.length) * scaleTable[order - 5];
        }
        return s;
    }

    public SplineState(double[] initial, double[] offsets, double[] upper, double[] scaleA, double[][] references,
            boolean watch) {
        super(initial, watch);
        this.offsets = offsets;
        this.upper = upper;
        this.scaleA = scaleA;
        this.references = references;
        // These references.length + 5 rows let prepare run with any degree up to references.length
        // - 1 without resizing.
        allocate(references.length + 4);
    }

    public SplineState(SplineState other) {
        super(other);
        int dimension = currentState.length;
        // A copy keeps only coefficients and order, so prepare, which reads the dropped arrays,
        // works only on the original.
        offsets = null;
        upper = null;
        scaleA = null;
        references = null;
        if (other.coefficients == null) {
            coefficients = null;
            order = -1;
        } else {
            allocate(other.order);
            for (int i = 0; i < coefficients.length; ++i) {
                coefficients[i] = new double[dimension];
                System.arraycopy(other.coefficients[i], 0, coefficients[i], 0, dimension);
            }
            order = other.order;
        }
    }

    @Override
    public void computeInterpolatedState(double theta, double remaining) {
        int dimension = currentState.length;
        double oneMinusTheta = 1.0D - theta;
        double thetaMinusHalf = theta - 0.5D;
        double product = theta * oneMinusTheta;
        double productSquared = product * product;
        double productSlope = 2.0D * product * (1.0D - 2.0D * theta);
        double slopeWeight0 = 1.0D / stepSize;
        double slopeWeight1 = theta * (2.0D - 3.0D * theta) / stepSize;
        double slopeWeight2 = ((3.0D * theta - 4.0D) * theta + 1.0D) / stepSize;
        for (int i = 0; i < dimension; ++i) {
            double p0 = coefficients[0][i];
            double p1 = coefficients[1][i];
            double p2 = coefficients[2][i];
            double p3 = coefficients[3][i];
            // Cubic worth p0 at theta 0 and p0 + p1 at theta 1, with theta slopes p1 + p3 and p1 -
            // p2 at those ends; dividing by stepSize below turns the slopes into time rates.
            interpolatedState[i] = p0 + theta * (p1 + oneMinusTheta * (p2 * theta + p3 * oneMinusTheta));
            interpolatedDerivatives[i] = slopeWeight0 * p1 + slopeWeight1 * p2 + slopeWeight2 * p3;
            if (order > 3) {
                double derivativeSum = 0.0D;
                double valueSum = coefficients[order][i];
                // Nested form of the sum of coefficients[4 + k] * d^k / k! with d = theta - 0.5,
                // where derivativeSum is its derivative; order 6 gives c4 + c5 d + c6 d^2 / 2.
                for (int j = order - 1; j > 3; --j) {
                    double factor = 1.0D / (j - 3);
                    derivativeSum = factor * (thetaMinusHalf * derivativeSum + valueSum);
                    valueSum = coefficients[j][i] + valueSum * factor * thetaMinusHalf;
                }
                // The weight (theta(1 - theta))^2 and its slope vanish at both ends, so the higher
                // terms keep the cubic's end values and slopes.
                interpolatedState[i] += productSquared * valueSum;
                interpolatedDerivatives[i] += (productSquared * derivativeSum + productSlope * valueSum) / stepSize;
            }
        }
        // A zero step leaves the divided slopes unusable, so derivatives are copied from
        // references[1].
        if (stepSize == 0.0D)
            System.arraycopy(references[1], 0, interpolatedDerivatives, 0, dimension);
    }

    public SplineState() {
        offsets = null;
        upper = null;
        scaleA = null;
        references = null;
        allocate(-1);
    }

    @Override
    public Tunable copy() {
        return new SplineState(this);
    }

    public void prepare(int degree, double h) {
        if (coefficients == null || coefficients.length <= degree + 4)
            allocate(degree + 4);
        order = degree + 4;
        for (int i = 0; i < currentState.length; ++i) {
            // From the cubic's form, the theta slope is h * offsets[i] at theta 0 and h *
            // scaleA[i] at theta 1.
            double scaledOffset = h * offsets[i];
            double scaledA = h * scaleA[i];

            double delta = upper[i] - currentState[i];
            double lowerTerm = delta - scaledA;
            double upperTerm = scaledOffset - delta;
            coefficients[0][i] = currentState[i];
            coefficients[1][i] = delta;
            coefficients[2][i] = lowerTerm;
            coefficients[3][i] = upperTerm;

            if (degree < 0)
                continue;

            double midValue = 0.5D * (currentState[i] + upper[i]) + 0.125D * (lowerTerm + upperTerm);
            // midValue is the cubic at theta 0.5, where only coefficients[4] survives, with weight
            // 1/16; the factor 16 makes the curve pass through references[0][i].
            coefficients[4][i] = 16.0D * (references[0][i] - midValue);

            if (degree <= 0)
                continue;

            double midSlope = delta + 0.25D * (lowerTerm - upperTerm);
            coefficients[5][i] = 16.0D * (references[1][i] - midSlope);

            if (degree <= 1)
                continue;

            double midCurvature = scaledA - scaledOffset;
            coefficients[6][i] = 16.0D * (references[2][i] - midCurvature + coefficients[4][i]);

            if (degree <= 2)
                continue;

            double midThird = 6.0D * (upperTerm - lowerTerm);
            coefficients[7][i] = 16.0D * (references[3][i] - midThird + 3.0D * coefficients[5][i]);

            for (int j = 4; j <= degree; ++j) {
                double halfProduct = 0.5D * j * (j - 1);
                double fullProduct = 2.0D * halfProduct * (j - 2) * (j - 3);
                // Example for j = 4: halfProduct is 6 and fullProduct is 24, so row 8 is 16 *
                // (references[4] + 6 * row 6 - 24 * row 4).
                coefficients[(j + 4)][i] = 16.0D
                        * (references[j][i] + halfProduct * coefficients[(j + 2)][i] - fullProduct * coefficients[j][i]);
            }
        }
    }

    private void allocate(int maxOrder) {
        if (maxOrder < 0) {
            coefficients = null;
            scaleTable = null;
            order = -1;
        } else {
            // Existing rows are kept and only new rows are allocated, each currentState.length
            // long, so growing preserves prepared coefficients.
            double[][] resized = new double[maxOrder + 1][];
            if (coefficients != null) {
                System.arraycopy(coefficients, 0, resized, 0, coefficients.length);
                for (int i = coefficients.length; i < resized.length; ++i)
                    resized[i] = new double[currentState.length];
            } else {
                for (int j = 0; j < resized.length; ++j)
                    resized[j] = new double[currentState.length];
            }
            coefficients = resized;
            if (maxOrder <= 4) {
                scaleTable = null;
            } else {
                scaleTable = new double[maxOrder - 4];
                for (int k = 0; k < scaleTable.length; ++k) {
                    // Example for k = 0: 1/25 * 0.5 * sqrt(1/5), about 0.008944, the factor
                    // computePenalty uses at order 5.
                    scaleTable[k] = 1.0D / ((k + 5) * (k + 5));
                    double factor = 0.5D * TrigMath.sqrt((double) (k + 1) / (k + 5));
                    for (int l = 0; l <= k; ++l)
                        scaleTable[k] *= factor / (l + 1);
                }
            }
            order = 0;
        }
    }
}
