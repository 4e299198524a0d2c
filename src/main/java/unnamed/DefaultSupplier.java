package unnamed;

public final class DefaultSupplier extends Accumulator {

    private static final Operator OPERATOR = new BasicOperator();

    @Override
    public Operator getOperator() {
        return OPERATOR;
    }
}
