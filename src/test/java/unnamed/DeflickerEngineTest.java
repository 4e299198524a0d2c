/*
 * Checks that one deflicker pass over three photos pushes the outer two in opposite directions and
 * leaves the middle one without a contrast. prepare must run on the same indices before runPass,
 * and after the pass each photo's history is gone.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;

/** A deflicker pass of the batch: each photo's exposure moves against its flicker from the constant curve. */
class DeflickerEngineTest {

	@Test
	void aPassCorrectsEachPhotoTowardsTheMeanAndDropsItsHistory() throws Exception {
		PhotoList photos = new PhotoList();
		for (double luminance : new double[] {0.4, 0.5, 0.6}) {
			PhotoRecord photo = new PhotoRecord(new Object[0]);
			photo.setPreviewLuminance(luminance);
			photos.add(photo);
		}
		DeflickerEngine engine = new DeflickerEngine(null);
		engine.prepare(new int[] {0, 1, 2}, true, false, photos, true, 0.1);
		engine.runPass(new int[] {0, 1, 2}, true, false, photos, true, 0.001f, 0.1);
		// The luminances 0.4, 0.5 and 0.6 are spread evenly around the middle one, so the first
		// photo gets -toLogit(0.4) / 4 and the last one its negation.
		double expected = -LogitCurves.toLogit(0.4) / 4;
		assertEquals(expected, photos.get(0).getContrast(), 1e-9);
		// The middle photo matches the mean, so no contrast is set on it.
		assertNull(photos.get(1).getContrast());
		assertEquals(-expected, photos.get(2).getContrast(), 1e-9);
		assertNull(photos.get(0).getHistory());
	}
}
