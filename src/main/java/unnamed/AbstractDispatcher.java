/*
 * Evaluates only with zero arguments. Any argument returns ERROR_VALUE; otherwise it delegates to
 * createWindow with the same line and column.
 */
package unnamed;

public abstract class AbstractDispatcher implements WindowFactory {

	public final Value evaluate(Value[] args, int line, int column) {
        if (args.length != 0) {
            return Constants2.ERROR_VALUE;
        } else {
            return createWindow(line, column);
        }
    }
}
