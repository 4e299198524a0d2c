/*
 * Checks that read options return a given value when asked for any class the value is an instance
 * of. A missing value is made on the first request and the same instance is returned afterwards,
 * while a class the options cannot supply is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.imageio.ImageTypeSpecifier;

import org.junit.jupiter.api.Test;

class ImageReadOptionsTest {

	@Test
	void givenOptionsAreFoundByClassAndMissingOnesMadeOnce() {
		final ImageTypeSpecifier type = ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_INT_RGB);
		final ImageReadOptions options = new ImageReadOptions("raw", type);
		assertEquals("raw", options.convertTo(CharSequence.class));
		assertSame(type, options.getDestinationType());
		final ArrayList<?> made = options.convertTo(ArrayList.class);
		// The second request returns the instance made by the first rather than a new one.
		assertSame(made, options.convertTo(ArrayList.class));
		assertThrows(RuntimeException.class, () -> options.convertTo(Integer.class));
		// The shared default options have no destination type.
		assertNull(ImageReadOptions.DEFAULT.getDestinationType());
	}
}
