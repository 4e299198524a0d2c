/*
 * Computes its result by passing all five arguments, in order and unchanged, to Annuity.payment.
 */
package unnamed;

public final class ParameterizedFunction extends AnnuityOperation {
    @Override
    public double getResult(final double x1,
                           final double x2,
                           final double x3,
                           final double x4,
                           final boolean x5) {
        return Annuity.payment(x1, x2, x3, x4, x5);
    }
}
