package unnamed;

/**
 * Function of a single step length along a search direction from a start point.
 */
public class LineFunction implements Function2 {
	
	public final GradientOptimizer fn;
	public final int n;
    public final double[] x0;
    public final double[] searchDirection;

    public LineFunction(GradientOptimizer fn, int n,
    					double[] x0, double[] searchDirection) {
    	this.fn = fn;
    	this.n = n;
    	this.x0 = x0;
    	this.searchDirection = searchDirection;
    }
    
	public double value(double l) {
		// compute the coordinates of the line point
		double[] x = new double[n];
		for (int i=0; i<n; ++i) {
			x[i] = x0[i] + l*searchDirection[i];
		}
		
		// evaluate function at this point
		double v = fn.computeObjectiveValue(x);
		return v;
	}
}
