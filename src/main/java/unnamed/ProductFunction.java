/*
 * Multiplies the values of the given functions at the same x; the array is kept as passed and
 * needs at least one element.
 */
package unnamed;

public final class ProductFunction implements Function1 {

	public final Function1[] functions;

	public ProductFunction(Function1[] functions) {
    this.functions = functions;}

	public Function2 getDerivative() {
    return new ProductDerivative(this);}

	public double value(double x) {
		double product = functions[0].value(x);
		for (int i = 1; i < functions.length; ++i) product *= functions[i].value(x);
    return product;}

}
