/*
 * Presents a model over paired arrays as a first-order ODE system of twice the model's size.
 * computeDerivatives splits the state into two halves in scratch arrays, lets the model fill
 * derivative, and writes the second half followed by the model output into yDot. The scratch
 * arrays are reused on every call, so one instance must not be evaluated from two threads at once.
 */
package unnamed;

public class PartitionedOdeSystem implements OdeSystem
{
    public void computeDerivatives(double t, double[] y, double[] yDot) throws ComputationException
    {
        System.arraycopy(y, 0, firstHalf, 0, dimension);
        System.arraycopy(y, dimension, secondHalf, 0, dimension);
        model.evaluate(t, firstHalf, secondHalf, derivative);
        // The second half is copied after the model call, so any change the model makes to it
        // shows up in yDot.
        System.arraycopy(secondHalf, 0, yDot, 0, dimension);
        System.arraycopy(derivative, 0, yDot, dimension, dimension);
    }

    public PartitionedOdeSystem(Context22 model)
    {
        this.model = model;
        dimension = model.getSize();
        firstHalf = new double[dimension];
        secondHalf = new double[dimension];
        derivative = new double[dimension];
    }

    public int getDimension()
    {
        return 2 * dimension;
    }

    private final double[] firstHalf;

    private final double[] derivative;

    private final Context22 model;

    private final double[] secondHalf;

    private final int dimension;
}
