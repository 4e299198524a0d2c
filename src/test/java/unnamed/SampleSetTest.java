/*
 * Checks model values and one Jacobian row from a SampleSet at three sample points.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SampleSetTest {

    @Test
    void modelValuesAndJacobianAtTheSamplePoints() {
        ReciprocalPairFunction model = new ReciprocalPairFunction();
        SampleSet samples = new SampleSet(model, new double[] { 2.5, 3, 4.5 });
        double[] p = { 2, 5 };
        double[] values = new BasisEvaluator(samples).transform(p);
        double[][] jacobian = new SampleEvaluator(samples).evaluateJacobian(p);
        assertEquals(3, values.length);
        assertEquals(model.evaluate(4.5, p), values[2], 0);
        // Row 1 is the point 3, and with p = 2, 5 the expected entries are -1 and 0.5.
        assertArrayEquals(new double[] { 1.0 / (2 - 3), 1.0 / (5 - 3) }, jacobian[1], 1e-15);
    }
}
