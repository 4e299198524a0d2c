/*
 * Interpolator state that rebuilds intermediate solutions from a scaled first derivative and a
 * matrix of higher-order series coefficients. initialize stores the step origin, scale, derivative
 * vector and coefficient matrix. computeInterpolatedState then evaluates the series at the current
 * time, filling the inherited interpolated state and derivative arrays. rescale rewrites the
 * stored coefficients for a new step scale, and writeExternal and readExternal save and restore
 * the same fields.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Arrays;

public class TaylorState extends DataRecordBase
{
    @Override
    public Tunable copy() {
        return new TaylorState(this);
    }
    @Override
    public void setAxis(double[] toSet, boolean scalable)
    {
        super.setAxis(toSet, scalable);
        // stateVector is sized to the new axis array and starts zeroed; computeInterpolatedState
        // uses it to accumulate the series sum.
        stateVector = new double[toSet.length];
    }

    public void initialize(double start, double scale, double[] deriv, DenseMatrix3 matrix)
    {
        origin = start;
        this.scale = scale;
        derivatives = deriv;
        series = matrix;
        // The fields are assigned before setTime, so anything that call triggers sees the new
        // coefficients.
        setTime(getScalar());
    }

    public TaylorState(TaylorState source)
    {
        super(source);
        scale = source.scale;
        origin = source.origin;
        // The derivative and state arrays are cloned so the copy does not share them with the
        // source; null fields stay null.
        if (source.derivatives != null)
        {
            derivatives = source.derivatives.clone();
        }

        if (source.series != null)
        {
            series = new DenseMatrix3(source.series.getData(), true);
        }

        if (source.stateVector != null)
        {
            stateVector = source.stateVector.clone();
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException
    {
        writeHeader(out);
        out.writeDouble(scale);
        out.writeDouble(origin);
        // Writes only as many derivatives as currentState has entries; no length is stored, so
        // readExternal relies on the same length.
        int count = currentState == null ? -1 : currentState.length;
        // A boolean flag precedes each optional part so that the reader knows whether that part
        // follows.
        if (derivatives == null)
        {
            out.writeBoolean(false);
        }
        else
        {
            out.writeBoolean(true);
            for (int x = 0; x < count; ++x)
            {
                out.writeDouble(derivatives[x]);
            }
        }

        if (series == null)
        {
            out.writeBoolean(false);
        }
        else
        {
            out.writeBoolean(true);
            out.writeObject(series);
        }
    }

    public double[] getStateVector() throws ComputationException
    {
        // computeState runs first so the result matches the current time; the array itself is
        // returned, not a copy.
        computeState();
        return stateVector;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // Fields are read back in exactly the order that writeExternal wrote them.
        double currentTime = readHeader(in);
        scale = in.readDouble();
        origin = in.readDouble();
        int count = currentState == null ? -1 : currentState.length;
        boolean hasderiv = in.readBoolean();
        if (hasderiv)
        {
            derivatives = new double[count];
            for (int x = 0; x < count; ++x)
            {
                derivatives[x] = in.readDouble();
            }
        }
        else
        {
            derivatives = null;
        }

        boolean hasseries = in.readBoolean();
        if (hasseries)
        {
            series = (DenseMatrix3)in.readObject();
        }
        else
        {
            series = null;
        }

        // The scratch vector is allocated, and the time restored, only when both the derivatives
        // and the series came back; otherwise stateVector stays null.
        if (hasderiv && hasseries)
        {
            stateVector = new double[count];
            this.setTime(currentTime);
        }
        else
        {
            stateVector = null;
        }
    }

    @Override
    public void computeInterpolatedState(double start, double step)
    {
        // x is the position within the step: time elapsed since origin, divided by scale.
        double end = scalar - origin;
        double x = end / scale;
        // Both accumulators are zeroed because the loops below only add to them.
        Arrays.fill(stateVector, 0.0);
        Arrays.fill(interpolatedDerivatives, 0.0);

        double[][] terms = series.getData();
        for (int t = terms.length - 1; t >= 0; --t)
        {
            // Row t holds the coefficients of x to the power t+2, because the linear term comes
            // from derivatives; for example, with x = 0.5 row 0 is multiplied by 0.25 and row 1 by
            // 0.125.
            int power = t + 2;
            double[] sj = terms[t];
            double scaledX = TrigMath.pow(x, power);
            for (int sjIndex = 0; sjIndex < sj.length; ++sjIndex)
            {
                double pi = sj[sjIndex] * scaledX;
                stateVector[sjIndex] += pi;
                // power*pi equals x times the term's derivative with respect to x; dividing by end
                // later turns it into a derivative with respect to time.
                interpolatedDerivatives[sjIndex] += power * pi;
            }
        }

        for (int x2 = 0; x2 < currentState.length; ++x2)
        {
            // The linear term adds derivatives times x, and the interpolated state is currentState
            // plus the whole accumulated sum.
            double delta = derivatives[x2] * x;
            stateVector[x2] += delta;
            interpolatedState[x2] = currentState[x2] + stateVector[x2];
            interpolatedDerivatives[x2] += delta;
            // Every accumulated term is x times its x-derivative, and x equals end/scale, so
            // dividing by end gives the x-derivative divided by scale.
            interpolatedDerivatives[x2] /= end;
        }
    }

    public TaylorState()
    {

    }

    public void rescale(double newScale) {
        // Each coefficient of x^k is multiplied by factor^k, so the polynomial in time is
        // unchanged; for example, going from scale 2 to 4 gives factor 2, which doubles
        // derivatives and multiplies the x^2 row by 4 and the x^3 row by 8.
        double factor = newScale / scale;
        for(int x = 0; x < derivatives.length; ++x) {
            derivatives[x] *= factor;
        }

        double scalefactorX = factor;
        double[][] terms = series.getData();
        for(int order = 0; order < terms.length; ++order) {
            // Multiplied before use, so row 0 gets factor squared, matching its power of 2.
            scalefactorX *= factor;
            double[] sj = terms[order];
            for(int vj = 0; vj < sj.length; ++vj) {
                sj[vj] *= scalefactorX;
            }
        }

        scale = newScale;
    }
    private double[] derivatives;

    public double[] stateVector;

    private DenseMatrix3 series;

    private double origin;

    private double scale;

    private static final long VERSION_ID = -7179861704951334960L;
}
