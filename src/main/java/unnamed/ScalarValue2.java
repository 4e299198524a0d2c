/*
 * ConvergenceException that carries a double together with either an int count or a long lo/hi
 * pair. Each constructor passes its own ErrorKeys key and the boxed numbers to the superclass.
 */
package unnamed;

public class ScalarValue2 extends ConvergenceException {
	private static final long serialVersionUID = -4661812640132576263L;
	
	public ScalarValue2(double value, int maxFevals) {
	    super(ErrorKeys.SCALAR_INT,
	          Double.valueOf(value),
	          Integer.valueOf(maxFevals));
	}
	
	public ScalarValue2(double value,
	                             long lo,
	                             long hi) {
	    super(ErrorKeys.SCALAR_LONG,
	          Double.valueOf(value),
	          Long.valueOf(lo),
	          Long.valueOf(hi));
	}
}
