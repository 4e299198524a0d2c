/*
 * Fits model parameters by a damped least squares method with a trust radius delta. Each outer
 * pass rebuilds the jacobian, factors it by column-pivoted Householder QR and transforms the
 * residuals by Q transposed. The inner loop lets adjustDamping pick a damping value and step that
 * fits delta, tries the step, and accepts or undoes it by comparing actual with predicted
 * reduction. The inherited jacobian array, indexed row * cols + column, is shared scratch: R sits
 * on and above its diagonal, reflector vectors below it, and computeQtProduct writes a second
 * triangular factor into the lower part.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

@Deprecated
public class LevenbergMarquardtOptimizer extends Optimizer implements Serializable {

    private static final long serialVersionUID = -5705952631533171019L;
    /**
     * Scales the first trust radius: delta starts as stepBound times the scaled parameter norm, or
     * as stepBound itself when that norm is zero.
     */
    private double stepBound;
    /**
     * Stop threshold for both the actual and the predicted relative reduction of a trial step.
     */
    private double orthogonalityTolerance;
    /**
     * Count of nonzero pivots found by computeQrFactors, at most maxRank.
     */
    private int rank;
    /**
     * Diagonal of R indexed by original column, needed because the jacobian diagonal holds
     * reflector entries until optimize writes these values back.
     */
    private double[] diagR;
    private int maxRank;
    /**
     * Damping value, carried over between calls of adjustDamping as the starting guess.
     */
    private double lambda;
    /**
     * Step vector indexed by original column; computeQtProduct also uses it as scratch indexed by
     * pivot position.
     */
    private double[] solution;
    /**
     * Householder factor per column, equal to 2 / (v . v) for that column's reflector v.
     */
    private double[] betas;
    /**
     * permutation[k] is the original column placed at pivot position k.
     */
    private int[] permutation;
    /**
     * Stop once delta falls to relativeTolerance times the scaled parameter norm.
     */
    private double relativeTolerance;
    /**
     * Euclidean norms of the unfactored jacobian columns, used for scaling and for the cosine
     * test.
     */
    private double[] columnNorms;
    /**
     * Stop once the largest cosine between the residuals and a jacobian column is at or below
     * this.
     */
    private double costTolerance;

    // Applies the Householder reflectors stored in the jacobian to the given vector.
    private void applyReflectors(double[] vector) {
        // Reflector k lives in column permutation[k] from row k down; subtracting beta times its
        // dot product with the vector, times the reflector, applies it. This must run after
        // computeQrFactors and before optimize overwrites the diagonal with diagR, because the
        // diagonal holds each reflector's first entry.
        for (int k = 0; k < cols; ++k) {
            int pk = permutation[k];
            int start = k * cols + pk;
            double dot = 0.0d;
            int index = start;
            for (int row = k; row < rows; ++row) {
                dot += jacobian[index] * vector[row];
                index += cols;
            }

            dot *= betas[pk];
            index = start;
            for (int row = k; row < rows; ++row) {
                vector[row] -= dot * jacobian[index];
                index += cols;
            }
        }

    }

    public void setRelativeTolerance(double value) {
        relativeTolerance = value;
    }

    // Householder QR decomposition of the jacobian with column pivoting.
    private void computeQrFactors() throws FormattedMessageException {
        int k;
        // First pass sets the identity pivot order and the full column norms.
        for (k = 0; k < cols; ++k) {
            permutation[k] = k;
            double norm2 = 0.0d;

            for (int index = k; index < jacobian.length; index += cols) {
                double value = jacobian[index];
                norm2 += value * value;
            }

            columnNorms[k] = TrigMath.sqrt(norm2);
        }

        for (k = 0; k < cols; ++k) {
            int nextColumn = -1;
            double ak2 = Double.NEGATIVE_INFINITY;

            // Picks the remaining column with the largest squared norm from row k down; the
            // NEGATIVE_INFINITY start lets the first column always qualify.
            for (int i = k; i < cols; ++i) {
                double norm2 = 0.0d;
                int start = k * cols + permutation[i];

                for (int index = start; index < jacobian.length; index += cols) {
                    double value = jacobian[index];
                    norm2 += value * value;
                }

                // A NaN or infinite sum stops the fit with an exception carrying the matrix size.
                if (Double.isInfinite(norm2) || Double.isNaN(norm2)) {
                    throw new FormattedMessageException(ErrorKeys.NON_FINITE, rows, cols);
                }

                if (norm2 > ak2) {
                    nextColumn = i;
                    ak2 = norm2;
                }
            }

            // Every remaining sub-column is zero, so the rank is k and those columns stay
            // unreduced.
            if (ak2 == 0.0d) {
                rank = k;
                return;
            }

            int pk = permutation[nextColumn];
            permutation[nextColumn] = permutation[k];
            permutation[k] = pk;
            int diagIndex = k * cols + pk;
            double akk = jacobian[diagIndex];
            // alpha takes the sign opposite to akk so that akk - alpha adds magnitudes instead of
            // cancelling. For a column (3, 4): ak2 = 25, alpha = -5, beta = 1 / (25 + 15) = 1/40,
            // reflector v = (8, 4), and the reflected column becomes (-5, 0).
            double alpha = akk > 0.0d ? -TrigMath.sqrt(ak2) : TrigMath.sqrt(ak2);
            double beta = 1.0d / (ak2 - akk * alpha);
            betas[pk] = beta;
            diagR[pk] = alpha;
            // The diagonal now holds v's first entry, with the rest of v already below it, while
            // R's diagonal value is kept in diagR.
            jacobian[diagIndex] -= alpha;

            // Applies the reflector to each later pivot column; offset is that column's distance
            // from column pk within the same row.
            for (int dk = cols - 1 - k; dk > 0; --dk) {
                int offset = permutation[k + dk] - pk;
                double gamma = 0.0d;

                for (int index = diagIndex; index < jacobian.length; index += cols) {
                    gamma += jacobian[index] * jacobian[index + offset];
                }

                gamma *= beta;

                for (int index = diagIndex; index < jacobian.length; index += cols) {
                    jacobian[index + offset] -= gamma * jacobian[index];
                }
            }
        }

        // No zero pivot was met, so rank is min(rows, cols); with more columns than rows, the
        // empty sub-columns at k = rows return above with that same value.
        rank = maxRank;
    }

    public void setStepBound(double value) {
        stepBound = value;
    }

    // Determines the damping parameter lambda so that the step stays within delta.
    private void adjustDamping(double[] qy, double delta, double[] diag, double[] work1, double[] work2, double[] work3) {
        // Gauss-Newton step first: solve R x = qy by back substitution over the first rank pivots,
        // leaving columns past the rank at zero.
        for (int j = 0; j < rank; ++j) {
            solution[permutation[j]] = qy[j];
        }

        for (int j = rank; j < cols; ++j) {
            solution[permutation[j]] = 0.0d;
        }

        for (int k = rank - 1; k >= 0; --k) {
            int pk = permutation[k];
            double ypk = solution[pk] / diagR[pk];
            int index = pk;

            // Row i of R in column pk is at jacobian[i * cols + pk], reached by stepping index by
            // cols.
            for (int i = 0; i < k; ++i) {
                solution[permutation[i]] -= ypk * jacobian[index];
                index += cols;
            }

            solution[pk] = ypk;
        }

        double dxNorm = 0.0d;

        for (int j = 0; j < maxRank; ++j) {
            int pj = permutation[j];
            double s = diag[pj] * solution[pj];
            work1[pj] = s;
            dxNorm += s * s;
        }

        dxNorm = TrigMath.sqrt(dxNorm);
        // An undamped step no longer than 1.1 times delta is kept with lambda zero; for delta 1
        // and a scaled length 1.05, fp = 0.05 passes.
        double fp = dxNorm - delta;
        if (fp <= 0.1d * delta) {
            lambda = 0.0d;
            return;
        }

        double parl = 0.0d;
        // A lower bound parl, from a Newton step at lambda zero, is computed only at full rank,
        // where R transposed can be solved; otherwise parl stays zero.
        if (rank == maxRank) {
            for (int j = 0; j < maxRank; ++j) {
                int pj = permutation[j];
                work1[pj] *= diag[pj] / dxNorm;
            }

            double sum2 = 0.0d;

            for (int j = 0; j < maxRank; ++j) {
                int pj = permutation[j];
                double sum = 0.0d;
                int index = pj;

                for (int i = 0; i < j; ++i) {
                    sum += jacobian[index] * work1[permutation[i]];
                    index += cols;
                }

                double s = (work1[pj] - sum) / diagR[pj];
                work1[pj] = s;
                sum2 += s * s;
            }

            parl = fp / (delta * sum2);
        }

        double sum2 = 0.0d;

        // gNorm is the norm of R transposed times qy divided by the scaling, and gNorm / delta
        // bounds lambda from above.
        for (int j = 0; j < maxRank; ++j) {
            int pj = permutation[j];
            double sum = 0.0d;
            int index = pj;

            for (int i = 0; i <= j; ++i) {
                sum += jacobian[index] * qy[i];
                index += cols;
            }

            sum /= diag[pj];
            sum2 += sum * sum;
        }

        double gNorm = TrigMath.sqrt(sum2);
        double paru = gNorm / delta;
        if (paru == 0.0d) {
            // 2.2251E-308 is about the smallest normal double, giving a tiny positive bound when
            // the gradient is zero.
            paru = 2.2251E-308d / TrigMath.min(delta, 0.1d);
        }

        // Clamps the carried-over lambda into [parl, paru], falling back to gNorm / dxNorm when
        // that gives zero.
        lambda = TrigMath.min(paru, TrigMath.max(lambda, parl));
        if (lambda == 0.0d) {
            lambda = gNorm / dxNorm;
        }

        // At most 11 refinement passes, counting 10 down to 0.
        for (int countdown = 10; countdown >= 0; --countdown) {
            if (lambda == 0.0d) {
                lambda = TrigMath.max(2.2251E-308d, 0.001d * paru);
            }

            double sPar = TrigMath.sqrt(lambda);

            for (int j = 0; j < maxRank; ++j) {
                int pj = permutation[j];
                // The damping entries are sqrt(lambda) times the scaling; computeQtProduct then
                // writes the damped step into solution and its triangular diagonal into work2.
                work1[pj] = sPar * diag[pj];
            }

            computeQtProduct(qy, work1, work2, work3);
            dxNorm = 0.0d;

            for (int j = 0; j < maxRank; ++j) {
                int pj = permutation[j];
                double s = diag[pj] * solution[pj];
                work3[pj] = s;
                dxNorm += s * s;
            }

            dxNorm = TrigMath.sqrt(dxNorm);
            double previousFp = fp;
            fp = dxNorm - delta;
            // Stops when the scaled step is within 10 percent of delta, or when there is no lower
            // bound and an fp that was already negative did not rise.
            if (TrigMath.abs(fp) <= 0.1d * delta || parl == 0.0d && fp <= previousFp && previousFp < 0.0d) {
                return;
            }

            int j;
            // Newton correction for lambda: the normalised scaled step is solved against the
            // rotated triangular factor, with work2 as diagonal and the lower jacobian part as
            // off-diagonal.
            for (j = 0; j < maxRank; ++j) {
                int pj = permutation[j];
                work1[pj] = work3[pj] * diag[pj] / dxNorm;
            }

            for (j = 0; j < maxRank; ++j) {
                int pj = permutation[j];
                work1[pj] /= work2[j];
                double tmp = work1[pj];

                for (int i = j + 1; i < maxRank; ++i) {
                    work1[permutation[i]] -= jacobian[i * cols + pj] * tmp;
                }
            }

            sum2 = 0.0d;

            for (int i = 0; i < maxRank; ++i) {
                double s = work1[permutation[i]];
                sum2 += s * s;
            }

            // The bracket [parl, paru] tightens on the side that fp's sign shows, and the new
            // lambda never drops below parl.
            double correction = fp / (delta * sum2);
            if (fp > 0.0d) {
                parl = TrigMath.max(parl, lambda);
            } else if (fp < 0.0d) {
                paru = TrigMath.min(paru, lambda);
            }

            lambda = TrigMath.max(parl, lambda + correction);
        }
    }

    public void setCostTolerance(double value) {
        costTolerance = value;
    }

    /**
     * Defaults are 1000 evaluations, a step bound of 100 and 1e-10 for all three tolerances.
     */
    public LevenbergMarquardtOptimizer() {
        this.setMaxEvaluations(1000);
        this.setStepBound(100.0d);
        this.setOrthogonalityTolerance(1.0E-10d);
        this.setRelativeTolerance(1.0E-10d);
        this.setCostTolerance(1.0E-10d);
    }

    @Override
    public void optimize(ModelSpec model) throws FormattedMessageException {
        this.setModel(model);
        // Per-column work arrays are sized by cols and residual buffers by rows.
        this.maxRank = TrigMath.min(rows, cols);
        this.diagR = new double[cols];
        this.columnNorms = new double[cols];
        this.betas = new double[cols];
        this.permutation = new int[cols];
        this.solution = new double[cols];
        double delta = 0.0d;
        double xNorm = 0.0d;
        double[] diag = new double[cols];
        double[] oldX = new double[cols];
        double[] oldResiduals = new double[rows];
        double[] work1 = new double[cols];
        double[] work2 = new double[cols];
        double[] work3 = new double[cols];
        // computeRank runs once here and again after each trial step, and cost is read after those
        // calls.
        this.computeRank();
        this.lambda = 0.0d;
        boolean firstIteration = true;

        while (true) {
            this.computeJacobian();
            this.computeQrFactors();
            this.applyReflectors(residuals);

            // With the residuals now transformed, R's diagonal goes back over the reflector
            // entries so the jacobian's upper triangle is R.
            for (int k = 0; k < maxRank; ++k) {
                int pk = permutation[k];
                jacobian[k * cols + pk] = diagR[pk];
            }

            if (firstIteration) {
                // First pass only: each parameter is scaled by its column norm, using 1 for a zero
                // column; with stepBound 100 and a scaled norm of 0.5, delta starts at 50.
                xNorm = 0.0d;

                for (int k = 0; k < cols; ++k) {
                    double dk = columnNorms[k];
                    if (dk == 0.0d) {
                        dk = 1.0d;
                    }

                    double xk = dk * parameters[k].getValue();
                    xNorm += xk * xk;
                    diag[k] = dk;
                }

                xNorm = TrigMath.sqrt(xNorm);
                delta = xNorm == 0.0d ? stepBound : stepBound * xNorm;
            }

            double maxCosine = 0.0d;
            // Gradient test: each column's cosine is the absolute value of its entry of R
            // transposed times the residuals, over its norm times cost; a zero cost leaves
            // maxCosine at zero and ends the fit.
            if (cost != 0.0d) {
                for (int j = 0; j < maxRank; ++j) {
                    int pj = permutation[j];
                    double s = columnNorms[pj];
                    if (s != 0.0d) {
                        double sum = 0.0d;
                        int index = pj;

                        for (int i = 0; i <= j; ++i) {
                            sum += jacobian[index] * residuals[i];
                            index += cols;
                        }

                        maxCosine = TrigMath.max(maxCosine, TrigMath.abs(sum) / (s * cost));
                    }
                }
            }

            if (maxCosine <= costTolerance) {
                return;
            }

            // Scales never shrink between passes.
            for (int j = 0; j < cols; ++j) {
                diag[j] = TrigMath.max(diag[j], columnNorms[j]);
            }

            double ratio = 0.0d;
            // Repeats trial steps, shrinking delta after each failure, until one gives a ratio of
            // at least 1e-4.
            while (ratio < 1.0E-4d) {
                for (int j = 0; j < maxRank; ++j) {
                    int pj = permutation[j];
                    oldX[pj] = parameters[pj].getValue();
                }

                double previousNorm = cost;
                // The transformed residuals move to oldResiduals for adjustDamping and the other
                // array becomes residuals; a rejected step swaps them back, so every retry uses
                // the same qy.
                double[] swap = residuals;
                residuals = oldResiduals;
                oldResiduals = swap;
                this.adjustDamping(oldResiduals, delta, diag, work1, work2, work3);
                double lmNorm = 0.0d;

                for (int j = 0; j < maxRank; ++j) {
                    int pj = permutation[j];
                    // adjustDamping solves for the positive direction, so the step taken is its
                    // negative.
                    solution[pj] = -solution[pj];
                    parameters[pj].setValue(oldX[pj] + solution[pj]);
                    double s = diag[pj] * solution[pj];
                    lmNorm += s * s;
                }

                lmNorm = TrigMath.sqrt(lmNorm);
                if (firstIteration) {
                    // On the first pass the trust radius also may not exceed the first step's
                    // length.
                    delta = TrigMath.min(delta, lmNorm);
                }

                this.computeRank();
                double actualReduction = -1.0d;
                // actualReduction is 1 - (new / old)^2, or -1 if cost grew tenfold or more; old 2
                // and new 1 give 0.75.
                if (0.1d * cost < previousNorm) {
                    double normRatio = cost / previousNorm;
                    actualReduction = 1.0d - normRatio * normRatio;
                }

                // work1 becomes R times the step, and each work1[j] is cleared just before its
                // first use.
                for (int j = 0; j < maxRank; ++j) {
                    int pj = permutation[j];
                    double dirJ = solution[pj];
                    work1[j] = 0.0d;
                    int index = pj;

                    for (int i = 0; i <= j; ++i) {
                        work1[i] += jacobian[index] * dirJ;
                        index += cols;
                    }
                }

                double coeff1 = 0.0d;

                for (int j = 0; j < maxRank; ++j) {
                    coeff1 += work1[j] * work1[j];
                }

                double previousNorm2 = previousNorm * previousNorm;
                coeff1 /= previousNorm2;
                // Predicted reduction from the linear model plus the damping term, both relative
                // to the old cost squared.
                double coeff2 = lambda * lmNorm * lmNorm / previousNorm2;
                double predictedReduction = coeff1 + 2.0d * coeff2;
                double dirDerivative = -(coeff1 + coeff2);
                ratio = predictedReduction == 0.0d ? 0.0d : actualReduction / predictedReduction;
                // Poor agreement shrinks delta by tmp and raises lambda, with tmp kept at least
                // 0.1: for ratio 0.1 and a positive actual reduction, tmp is 0.5, so delta halves
                // (if not above ten steps) and lambda doubles.
                if (ratio <= 0.25d) {
                    double tmp = actualReduction < 0.0d ? 0.5d * dirDerivative / (dirDerivative + 0.5d * actualReduction) : 0.5d;
                    if (0.1d * cost >= previousNorm || tmp < 0.1d) {
                        tmp = 0.1d;
                    }

                    delta = tmp * TrigMath.min(delta, 10.0d * lmNorm);
                    lambda /= tmp;
                } else if (lambda == 0.0d || ratio >= 0.75d) {
                    delta = 2.0d * lmNorm;
                    lambda *= 0.5d;
                }

                // Accepting ends the inner loop, and the outer loop refactors at the new
                // parameters.
                if (ratio >= 1.0E-4d) {
                    firstIteration = false;
                    xNorm = 0.0d;

                    for (int k = 0; k < cols; ++k) {
                        double xk = diag[k] * parameters[k].getValue();
                        xNorm += xk * xk;
                    }

                    xNorm = TrigMath.sqrt(xNorm);
                } else {
                    // step rejected: restore the previous point
                    cost = previousNorm;

                    for (int j = 0; j < maxRank; ++j) {
                        int pj = permutation[j];
                        parameters[pj].setValue(oldX[pj]);
                    }

                    swap = residuals;
                    residuals = oldResiduals;
                    oldResiduals = swap;
                }

                // Converged when both reductions are within orthogonalityTolerance with ratio at
                // most 2, or when delta falls to relativeTolerance times the scaled norm; these
                // tests run after every trial, accepted or not.
                if (TrigMath.abs(actualReduction) <= orthogonalityTolerance && predictedReduction <= orthogonalityTolerance && ratio <= 2.0d || delta <= relativeTolerance * xNorm) {
                    return;
                }

                // The remaining tests use about the double precision epsilon, 2.2204E-16, and
                // throw with the matching tolerance as argument when the reductions, delta or
                // maxCosine fall to that level.
                if (TrigMath.abs(actualReduction) <= 2.2204E-16d && predictedReduction <= 2.2204E-16d && ratio <= 2.0d) {
                    throw new FormattedMessageException(MessageText.decode(""),
                            orthogonalityTolerance);
                }

                if (delta <= 2.2204E-16d * xNorm) {
                    throw new FormattedMessageException(ErrorText.decode(""),
                            relativeTolerance);
                }

                if (maxCosine <= 2.2204E-16d) {
                    throw new FormattedMessageException(MessageText.decode(""),
                            costTolerance);
                }
            }
        }
    }

    public void setOrthogonalityTolerance(double value) {
        orthogonalityTolerance = value;
    }

    // Solves the damped least squares system using Givens rotations.
    private void computeQtProduct(double[] qy, double[] diag, double[] lmDiag, double[] work) {
        // Copies R's strict upper triangle into the strict lower triangle and keeps R's diagonal
        // in solution and qy in work, so R survives while the lower part is rotated.
        for (int j = 0; j < maxRank; ++j) {
            int pj = permutation[j];

            for (int i = j + 1; i < maxRank; ++i) {
                jacobian[i * cols + pj] = jacobian[j * cols + permutation[i]];
            }

            solution[j] = diagR[pj];
            work[j] = qy[j];
        }

        for (int j = 0; j < maxRank; ++j) {
            int pj = permutation[j];
            double dpj = diag[pj];
            if (dpj != 0.0d) {
                // Starts a fresh damping row whose only nonzero entry is at j.
                Arrays.fill(lmDiag, j + 1, lmDiag.length, 0.0d);
            }

            lmDiag[j] = dpj;
            double qtbpj = 0.0d;

            // Givens rotations eliminate the damping row against each diagonal entry of R from j
            // on; qtbpj carries that row's right-hand side, which starts at zero.
            for (int k = j; k < maxRank; ++k) {
                int pk = permutation[k];
                if (lmDiag[k] != 0.0d) {
                    double rkk = jacobian[k * cols + pk];
                    double sin;
                    double cos;
                    // Dividing by the larger magnitude keeps tan or cotan at most 1; for rkk 3 and
                    // lmDiag 4, cotan 0.75 gives sin 0.8, cos 0.6 and a new diagonal of 5.
                    if (TrigMath.abs(rkk) < TrigMath.abs(lmDiag[k])) {
                        double cotan = rkk / lmDiag[k];
                        sin = 1.0d / TrigMath.sqrt(1.0d + cotan * cotan);
                        cos = sin * cotan;
                    } else {
                        double tan = lmDiag[k] / rkk;
                        cos = 1.0d / TrigMath.sqrt(1.0d + tan * tan);
                        sin = cos * tan;
                    }

                    jacobian[k * cols + pk] = cos * rkk + sin * lmDiag[k];
                    double temp = cos * work[k] + sin * qtbpj;
                    qtbpj = -sin * work[k] + cos * qtbpj;
                    work[k] = temp;

                    for (int i = k + 1; i < maxRank; ++i) {
                        double rik = jacobian[i * cols + pk];
                        double rotated = cos * rik + sin * lmDiag[i];
                        lmDiag[i] = -sin * rik + cos * lmDiag[i];
                        jacobian[i * cols + pk] = rotated;
                    }
                }
            }

            // The rotated diagonal moves to lmDiag, and R's diagonal is restored from the copy in
            // solution.
            int index = j * cols + permutation[j];
            lmDiag[j] = jacobian[index];
            jacobian[index] = solution[j];
        }

        int singular = maxRank;

        // From the first zero diagonal on, the right side is zeroed, so a singular system yields a
        // step with those components at zero.
        for (int j = 0; j < maxRank; ++j) {
            if (lmDiag[j] == 0.0d && singular == maxRank) {
                singular = j;
            }

            if (singular < maxRank) {
                work[j] = 0.0d;
            }
        }

        if (singular > 0) {
            // Back substitution with the rotated factor over the nonsingular leading part.
            for (int j = singular - 1; j >= 0; --j) {
                int pj = permutation[j];
                double sum = 0.0d;

                for (int i = j + 1; i < singular; ++i) {
                    sum += jacobian[i * cols + pj] * work[i];
                }

                work[j] = (work[j] - sum) / lmDiag[j];
            }
        }

        // Scatters from pivot order back to original column order.
        for (int j = 0; j < solution.length; ++j) {
            solution[permutation[j]] = work[j];
        }

    }
}
