/*
 * Checks that DataSourceFactory picks the source type from the kind of input, and refuses a plain
 * string.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import org.junit.jupiter.api.Test;

class DataSourceFactoryTest {

	@Test
	void sourcesByInputKind() throws IOException {
		final DataSourceFactory factory = new DataSourceFactory(new DataContext(), new ReaderOptions());
		final BufferedReader reader = new BufferedReader(new StringReader("1 2"));
		// A BufferedReader input gives a ReaderSource.
		final AbstractCodecStream text = factory.createSource(reader);
		assertTrue(text instanceof ReaderSource);
		text.close();
		// Closing the source closes the wrapped reader, so reading from it afterwards throws.
		assertThrows(IOException.class, reader::read);
		assertTrue(factory.createSource(new double[] { 1 }) instanceof ArraySource);
		// A String is not one of the accepted input kinds.
		assertThrows(UnsupportedOperationException.class, () -> factory.createSource("text"));
	}
}
