package unnamed;

public final class DefaultSupplier extends OperatorSupplier {

    private static final Operator OPERATOR = new BasicOperator();

    @Override
    public Operator getOperator() {
        return OPERATOR;
    }
}
