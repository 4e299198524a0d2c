/*
 * Computes a logarithm for one or two arguments. An OperationException raised while reading or
 * checking a value comes back as that exception's error value rather than being thrown.
 */
package unnamed;

/**
 * Logarithm function with an optional base argument.
 */
public final class LogFunction extends ArrayArgFunction {
    public LogFunction() {
    }

    public Value evaluateUnary(int line, int position, Value arg) {
        double result;
        try {
            double _arg = ArgumentEvaluator.evaluateDouble(arg, line, position);

            // The natural log is scaled by a fixed divisor, which sets the base of the
            // one-argument form.
            result = Math.log(_arg) / ArgumentEvaluator.LOG_DIVISOR;
            ArgumentEvaluator.checkValue(result);
        } catch (OperationException e) {
            return e.getErrorValue();
        }
        return new IntConstant(result);
    }

    public Value evaluateBinary(int line, int position, Value arg, Value base) {
        double result;
        try {
            double _arg = ArgumentEvaluator.evaluateDouble(arg, line, position);
            double _base = ArgumentEvaluator.evaluateDouble(base, line, position);
            /* Java doesn't have a log(b,x) function, so here's the poormen's
             * Java version */

            result = Math.log(_arg);
            // Dividing by ln(base) changes the base; for example, arg 8 and base 2 give ln 8 / ln
            // 2 = 3. When the base is exactly Math.E, the natural log is kept as is.
            if (_base != Math.E) {
                result /= Math.log(_base);
            }
            ArgumentEvaluator.checkValue(result);
        } catch (OperationException e) {
            return e.getErrorValue();
        }
        return new IntConstant(result);
    }
}
