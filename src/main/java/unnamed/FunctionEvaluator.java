/*
 * Evaluates a function at a point of type P to a double, possibly throwing MathException.
 */
package unnamed;

@Deprecated
public interface FunctionEvaluator<P> {
  double evaluate(P point) throws MathException;
}
