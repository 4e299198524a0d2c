/*
 * Builds a Newton-form interpolating polynomial step by step from addPoint calls, where each point
 * may also carry derivative values. addPoint updates scaledRows in place and appends one
 * coefficient row and one node for each derivative order supplied. evaluate, apply and polynomials
 * then sum the coefficient rows times products of (x - node), taken in node order. All three read
 * dividedDifferences.get(0), so they first call checkNotEmpty and throw EmptyInputException until
 * a point exists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewtonInterpolator implements Interpolator {

    /** Polynomial coefficients for this series */
    private final List<double[]> dividedDifferences;

    /** Top diagonal of the divided differences array */
    private final List<double[]> scaledRows;

    /** The set of interpolation nodes */
    private final List<Double> nodes = new ArrayList<Double>();

    public DerivativeNumber[] apply(DerivativeNumber function) throws EmptyInputException {
        checkNotEmpty();
        // This is the same Newton sum as evaluate, carried out in DerivativeNumber arithmetic
        // starting from the field's zero and one.
        DerivativeNumber[] d = new DerivativeNumber[dividedDifferences.get(0).length];
        Arrays.fill(d, function.getField().getZero());
        DerivativeNumber product = (DerivativeNumber)function.getField().getOne();
        for (int i = 0; i < dividedDifferences.size(); i++) {
            double[] row = dividedDifferences.get(i);
            for (int j = 0; j < d.length; j++) {
                d[j] = d[j].add(product.multiply(row[j]));
            }
            // After step i, product holds (x - x0)...(x - xi), ready for the next coefficient row.
            DerivativeNumber dif = function.subtract(nodes.get(i).doubleValue());
            product = product.multiply(dif);
        }
        return d;
    }

    public void addPoint(double arg, double[]... deriv)
        throws ZeroStepException, MathException2 {
        // the nth derivative is scaled by 1/n! on a copy
        for (int n = 0; n < deriv.length; n++) {
            // The caller's array is cloned, so the scaling and the later in-place updates of
            // scaledRows never touch it.
            double[] derivative = deriv[n].clone();
            // For n of 0 or 1 the factor 1/n! is 1, so only higher orders are scaled; for example,
            // a second derivative of 6 is stored as 3.
            if (n > 1) {
                double div = 1.0/NumericOps.factorial(n);
                for (int i = 0; i < derivative.length; i++) {
                    derivative[i] *= div;
                }
            }
            int fromIndex = nodes.size();
            // fromIndex is the node count before this order is added; inserting at fromIndex - n
            // places the row before the last n rows, which belong to the lower orders of this same
            // point.
            scaledRows.add(fromIndex - n, derivative);

            // compute backwards the new diagonal of divided differences
            double[] row = derivative;
            // Starting at i = n skips the copies of arg added by this call, so a repeated arg
            // within one call is allowed; each step overwrites the row to its left with the next
            // higher divided difference.
            for (int i = n; i < fromIndex; i++) {
                double[] leftRow = scaledRows.get(fromIndex - (i + 1));
                double c = 1.0/(arg - (double)nodes.get(fromIndex - (i + 1)));
                // c is infinite when arg equals an earlier node, or when 1/difference overflows,
                // and this throws ZeroStepException.
                if (Double.isInfinite(c)) {
                    throw new ZeroStepException(ErrorConstants.DUPLICATE_NODE, arg);
                }
                for (int j = 0; j < derivative.length; j++) {
                    leftRow[j] = c * (row[j] - leftRow[j]);
                }
                row = leftRow;
            }

            // store the last computed row as the new coefficient
            dividedDifferences.add((double[])row.clone());
            nodes.add(arg);
        }
    }

    public NewtonInterpolator() {
        dividedDifferences = new ArrayList<double[]>();
        scaledRows = new ArrayList<double[]>();
    }

    public double[] evaluate(double arg) throws EmptyInputException {
        checkNotEmpty();
        double[] result = new double[dividedDifferences.get(0).length];
        double dif = 1.0;
        for (int i = 0; i < dividedDifferences.size(); i++) {
            double[] r = dividedDifferences.get(i);
            for (int j = 0; j < result.length; j++) {
                result[j] += r[j] * dif;
            }
            // dif is updated after the term is added, so term i uses only the first i factors; in
            // the example, evaluate(1) gives 1 + 2*(1 - 0) = 3.
            dif *= arg - nodes.get(i).doubleValue();
        }
        return result;
    }

    private Polynomial polynomialOf(double... c) {
        return new Polynomial(c);
    }

    private void checkNotEmpty() throws EmptyInputException {
        if (nodes.isEmpty()) throw new EmptyInputException(ErrorConstants.NO_NODES);
    }

    public Polynomial[] polynomials() throws EmptyInputException {
        checkNotEmpty();
        // Every component starts from the same zero polynomial, and the loop replaces each one
        // with a new sum.
        Polynomial start = polynomialOf(0);
        Polynomial[] result = new Polynomial[dividedDifferences.get(0).length];
        for (int j = 0; j < result.length; j++) {
            result[j] = start;
        }
        Polynomial product = polynomialOf(1);
        for (int i = 0; i < dividedDifferences.size(); i++) {
            double[] row = dividedDifferences.get(i);
            for (int j = 0; j < result.length; j++) {
                result[j] = result[j].add(product.multiply(polynomialOf(row[j])));
            }
            // The factor built from (-node, 1) extends product by one linear term per node.
            product = product.multiply(polynomialOf(-nodes.get(i), 1));
        }
        return result;
    }

}
