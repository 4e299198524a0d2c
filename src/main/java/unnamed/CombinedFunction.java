/*
 * Pairs two functions built from the same x0 and x1: forward evaluates the ForwardMapping, inverse
 * evaluates the InverseMapping, and no other state is kept.
 */
package unnamed;

/**
 * 某些自定义函数的组合调用类
 * <strong>组合的函数如下：</strong>
 * <ol>
 * 	<li>{@link ForwardMapping}
 * 	<li>{@link InverseMapping}
 * </ol>
 */
public class CombinedFunction implements Mapper2 {

	private final Function2 primary;
	private final Function2 secondary;

	public CombinedFunction(double x0, double x1) {
		primary = new ForwardMapping(x0, x1);
		secondary = new InverseMapping(x0, x1);
	}

	@Override
	public double forward(double x) {
		return primary.value(x);
	}

	@Override
	public double inverse(double x) {
		return secondary.value(x);
	}
	
}
