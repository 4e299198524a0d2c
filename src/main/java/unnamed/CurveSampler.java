package unnamed;

import java.util.Vector;

public class CurveSampler extends SamplerBase implements NodeSampler{

    /**
     *  Creates a simple Sampler for the given curves
     * Set angles to zero by default
     */
    public CurveSampler() {
        angleStart = 0.0;
        angleEnd = 0.0;
        curveScale = 0.5;
    }

    /**
     *  Does nothing.
     */
   @Override
    public void apply(Vector nodes) {
        return;
    }

    public double angleStart;
    public double angleEnd;
    public double curveScale;

    /**
     *  Samples a cubic curve from (0, 0) to (count, count) whose end tangents
     * follow angleStart and angleEnd, and returns 'count' values from 0 to 1.
     */
    @Override
    public Vector sample(int count) {
        Vector returnVector = new Vector();

        int numSteps = count * 10;

        //Generate the ending control points
        double xs, ys, xe, ye, d;
        xs = 0;
        ys = 0;
        xe = count;
        ye = count;
        
        d = 3 * count;

        //Compute the scale of the end tangents
        double scale = (d/numSteps)*curveScale;

        //Sample the curves, and construct the output curve

        double xcs, xce, ycs, yce;

        //Compute initial endpoint tangents from the angles converted to radians
        xcs = scale*Math.cos(Math.toRadians(angleStart));
        ycs = scale*Math.sin(Math.toRadians(angleStart));
        xce = scale*Math.cos(Math.toRadians(angleEnd));
        yce = scale*Math.sin(Math.toRadians(angleEnd));

        long hsquared = numSteps*numSteps;
        long hcubed = numSteps*hsquared;

        //Step the equations, using control points etc
        double[] nXValues = new double[numSteps];
        double[] nYValues = new double[numSteps];
        double a2, a3, b2, b3, nextX, nextY;
        for(int i = 0; i < numSteps; i++)
        {
            a2 = 3*(xe - xs) / hsquared - 2*xcs/numSteps - xce/numSteps;
            a3 = 2*(xs - xe) / hcubed + xcs / hsquared + xce / hsquared;

            b2 = 3*(ye - ys) / hsquared - 2*ycs/numSteps - yce/numSteps;
            b3 = 2*(ys - ye) / hcubed + ycs / hsquared + yce / hsquared;

            nextX = xs + i*xcs + i*i*a2 + (long) i*(i*i)*a3;
            nextY = ys + i*ycs+ i*i*b2 + (long) i*(i*i)*b3;
            nXValues[i] = nextX;
            nYValues[i] = nextY;
        }

        double[] sampledValues = new double[count];
        //For each integer x from 1 on, keep the y value where the curve comes closest to it
        int lastKept = 1;
        sampledValues[0] = nYValues[0];
        sampledValues[count-1] = nYValues[numSteps-1];

        for(int i = 2; i < numSteps; i++)
        {
            //Follow the curve until it stops getting closer to lastKept
            double m1 = Math.abs(lastKept-nXValues[i-1]) - Math.abs(lastKept-nXValues[i-2]);
            double m2 = Math.abs(nXValues[i]-lastKept) - Math.abs(nXValues[i-1]-lastKept);
            if (m2 >= 0 && m1 < 0 && lastKept < count) {
                sampledValues[lastKept] = nYValues[i-1];
                lastKept += 1;
            }
        }

        returnVector.add(0d);
        for(int i = 1; i < count - 1; i++)
        {
            returnVector.add(sampledValues[i] / count);
        }
        returnVector.add(1d);

        return returnVector;
    }
}
