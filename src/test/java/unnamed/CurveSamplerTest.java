package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Vector;

import org.junit.jupiter.api.Test;

class CurveSamplerTest {

	@Test
	void samplesFollowTheCurveFromZeroToOne() {
		final CurveSampler sampler = new CurveSampler();
		// Equal start and end angles of 45 set both tangents along the diagonal.
		sampler.angleStart = 45;
		sampler.angleEnd = 45;
		// sample(6) gives six values and includes both ends, 0 and 1.
		final Vector values = sampler.sample(6);
		assertEquals(6, values.size());
		assertEquals(0d, values.get(0));
		assertEquals(1d, values.get(5));
		// tangents at 45 degrees: the curve keeps close to the diagonal, y = x / count
		for (int i = 1; i < 5; i++) {
			assertEquals(i / 6.0, (Double) values.get(i), 0.01, values.toString());
		}
	}
}
