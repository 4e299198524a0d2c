/*
 * Checks that the text read from message data always ends in one newline, and that the char stream
 * is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ReaderWrapperTest {

	@Test
	void theTextOfTheDataEndsInANewLine() {
		final MessageData data = () -> "a\tb";
		final ReaderWrapper reader = new ReaderWrapper(() -> data);
		assertEquals("a\tb\n", reader.getText());
		// A newline already at the end is not doubled.
		assertEquals("c\n", new ReaderWrapper(() -> "c\n", null).getText());
		assertThrows(IllegalStateException.class, reader::getCharStream);
	}
}
