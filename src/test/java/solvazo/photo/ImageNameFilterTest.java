/*
 * Checks that an ImageNameFilter made with the prefix "frame" still rejects "other0001" after
 * getInstance runs and a null-prefix filter is made.
 */
package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.Test;

class ImageNameFilterTest {

	@Test
	void keepsItsPrefixWhenAnotherFilterIsMade() {
		ImageNameFilter prefixed = new ImageNameFilter("frame");
		ImageNameFilter.getInstance();
		new ImageNameFilter(null);
		assertFalse(prefixed.accept(new File("."), "other0001"));
	}
}
