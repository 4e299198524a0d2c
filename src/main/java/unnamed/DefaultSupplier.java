/*
 * Hands out one shared SquaredDistance operator on every call.
 */
package unnamed;

public final class DefaultSupplier extends OperatorSupplier {

    private static final Operator OPERATOR = new SquaredDistance();

    @Override
    public Operator getOperator() {
        return OPERATOR;
    }
}
