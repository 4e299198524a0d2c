package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SequenceSettingsTest {

	/** A text box takes a rich text; one without formatting gets the first font over all of it. */
	@Test
	void textBoxFormatsAnUnformattedText() {
		SequenceSettings box = new SequenceSettings(null, new ClientShapeAnchor(0, 0, 0, 0, 0, 0, 1, 1, 0));
		ShortValue plain = new ShortValue("sunrise");
		box.setValue(plain);
		assertSame(plain, box.getValue());
		// Unformatted text gets a single run covering all of it.
		assertEquals(1, plain.getFlags());

		ShortValue formatted = new ShortValue("sunrise");
		formatted.setRange(3, 5, (short) 2);
		box.setValue(formatted);
		// Text that is already formatted keeps its own runs instead of one font over the whole.
		assertEquals(2, formatted.getFlags());
	}

	/** A font over a middle part starts a run there and gives the rest back its former font. */
	@Test
	void fontRunsSplitAndJoin() {
		ShortValue text = new ShortValue("abcdefgh");
		text.setCode((short) 1);
		text.setRange(2, 4, (short) 3);
		// Font 3 over 2..4 leaves three runs: 0..2 in font 1, 2..4 in font 3 and 4..8 in font 1
		// again.
		assertEquals(3, text.getFlags());
		// getValue returns where each run starts: run 1 at 2 and run 2 at 4.
		assertEquals(2, text.getValue(1));
		assertEquals(4, text.getValue(2));
		// One font over all 8 characters merges everything back into a single run.
		text.setRange(0, 8, (short) 5);
		assertEquals(1, text.getFlags());
		// An end of 9 lies past the 8 characters.
		assertThrows(IllegalArgumentException.class, () -> text.setRange(4, 9, (short) 1));
	}
}
