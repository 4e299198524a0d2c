/*
 * Condition that tests a value against a fixed double under the operator code held by the
 * superclass.
 */
package unnamed;

public final class EqualsDoubleCondition
        extends AbstractDelegatingValue {

    private final double value;

    public EqualsDoubleCondition(
            final double value, final ComparisonOperator operator) {
        super(operator);
        this.value = value;
    }

    public boolean accepts(final Value argument) {
        if (argument instanceof NamedToken) {
            // For operator codes 0 and 1, named tokens are parsed as doubles and match only on
            // exact equality; an unparseable token never matches. Code 2 accepts any token, and
            // other codes accept none.
            switch (getValue()) {
                case 0: // fall through
                case 1: {
                    final NamedToken name = (NamedToken) argument;
                    final Double doubleValue = ArgumentEvaluator.parseDouble(name.getStringValue());
                    if (doubleValue == null
                            ) return false;
                    return this.value == doubleValue.doubleValue();
                }
                case 2: {
                    return true;
                } default: {
                    return false;
                }
            }
        } else if (argument instanceof IntConstant) {
            final IntConstant value = (IntConstant) argument;
            final double compared = value.getNumberValue();
            // Numeric constants go through Double.compare, and the superclass's contains checks
            // the result's sign against the operator; for example, 3 against 5 gives a negative
            // result.
            return contains(Double.compare(compared, this.value));
        }
        return false;
    }

    @Override
    public String describe() {
        return String.valueOf(value);
    }
    
}
