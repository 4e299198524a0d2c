/*
 * A single shared Mapper that resolves its argument to a number and divides it by 100.
 */
package unnamed;

public final class PercentConverter extends Mapper {

    public static final ArraySlicer INSTANCE = new PercentConverter();

    private PercentConverter() {
    }

    public Value evaluate(int hex, int length, Value value) {
        try {
            value = ArgumentEvaluator.resolve(value, hex, length);
            final double r = ArgumentEvaluator.toDouble(value);

            // Zero returns the shared ZERO constant; 50 gives 0.5.
            return r == 0d ? IntConstant.ZERO : new IntConstant(r / 100D);
        }
        catch (OperationException e) {
            // An error during resolution is returned as the value the exception carries, not
            // thrown.
            return e.getValue();
        }
    }
}
