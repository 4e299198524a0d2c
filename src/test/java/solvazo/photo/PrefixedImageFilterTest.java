/*
 * Checks that a PrefixedImageFilter made with "frame" still rejects a file named "other0001" after
 * getInstance runs and a null-prefix filter is made.
 */
package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.Test;

class PrefixedImageFilterTest {

	@Test
	void keepsItsPrefixWhenAnotherFilterIsMade() {
		PrefixedImageFilter prefixed = new PrefixedImageFilter("frame");
		PrefixedImageFilter.getInstance();
		new PrefixedImageFilter(null);
		assertFalse(prefixed.accept(new File("other0001")));
	}
}
