package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PhotoRecordTest {

	@Test
	void levelIsTheExposureValueAtIso100() {
		PhotoRecord photo = new PhotoRecord(new Object[0]);
		photo.setApertureText("8");
		photo.setShutterText("1/250");
		photo.setIsoText("400");
		// f/8, 1/250 s: EV log2(64 * 250) at ISO 100, two stops less at ISO 400
		assertEquals(Math.log(64 * 250 / 4.0) / Math.log(2), photo.computeLevel(), 1e-9);
	}
}
