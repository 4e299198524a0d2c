package unnamed;

/**
 * This interface represents a parametric curve.
 */
public interface ParametricCurve
{
    /**
     * Returns a point on the curve at the given parameter value.
     * @param lambda the parameter value
     * @return the point on the curve
     */
    public Metric evaluateAt(final double lambda);
    
    /**
     * Returns the start of the parameter interval
     * @return the start value
     */
    public double getStart();
    
    /**
     * Returns the length of the parameter interval.
     * @return the length
     */
    public double getLength();
    
    /**
     * Returns a point of the curve.
     * @return      the point
     */
    public Metric getPoint();

    /**
     * Returns the derivative of the curve at the given parameter value.
     * @param lambda        the parameter value
     * @return              the value of the derivative at the given parameter value
     */
    public Tile derivativeAt(final double lambda);
    
    /**
     * Returns a vector-valued function for the derivative of the curve.
     * @return      a derivative vector function
     */
    public Tile getDerivative();
    
    /**
     * Returns a vector-valued function for the second derivative of the curve.
     * @return      a derivative vector function
     */
    public Tile getSecondDerivative();
    
}
