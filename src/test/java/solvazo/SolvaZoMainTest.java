/*
 * Checks two start helpers: the converter is found once a main instance is set, and
 * interpolateValues fills the gaps between the first and last keyframe with a rising series.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;

class SolvaZoMainTest {

	@Test
	void startCheckFindsExifTool() {
		SolvaZoMain.instance = new SolvaZoMain();
		assertTrue(SolvaZoMain.isConverterAvailable());
	}

	@Test
	void keyframeValuesAreInterpolatedBetweenFirstAndLastPhoto() {
		PhotoList photos = new PhotoList();
		Vector<Object> values = new Vector<>();
		for (int i = 0; i < 5; i++) {
			photos.add(new PhotoRecord(new Object[0]));
			// Only the ends are given, 0 at index 0 and 1 at index 4; the three nulls are the gaps
			// to fill.
			values.add(i == 0 ? Double.valueOf(0) : i == 4 ? Double.valueOf(1) : null);
		}
		new SolvaZoMain().interpolateValues(photos, values, Double.class, 0.0, 1.0, 0);
		assertEquals(0.0, (Double) values.get(0), 1e-6);
		assertEquals(1.0, (Double) values.get(4), 1e-6);
		for (int i = 1; i < 5; i++)
			assertTrue((Double) values.get(i) > (Double) values.get(i - 1));
	}
}
