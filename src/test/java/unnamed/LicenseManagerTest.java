/*
 * Checks that a LicenseManager over a product with no licence stays locked: loading finds nothing,
 * every feature flag is false, the label is empty, and a file of junk bytes is not accepted as a
 * licence.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class LicenseManagerTest {

	/** A product without any installed licence (passwords as truelicense's policy wants them). */
	static class Product implements LicenseHandler {
		/**
		 * An empty resource stream gives loadLicense no licence data to read.
		 */
		public InputStream openResourceStream() { return new ByteArrayInputStream(new byte[0]); }
		public void onDispose() { }
		public Class getMainClass() { return LicenseManagerTest.class; }
		public String getName() { return ""; }
		public String getIdentifier() { return "test123"; }
		public String getPrimaryId() { return "test123"; }
		public String getSecondaryId() { return "test123"; }
		public String getServiceId() { return "test123"; }
		public String getProductId() { return "test123"; }
	}

	@Test
	void withoutLicenceEverythingStaysLocked() throws Exception {
		LicenseManager lm = new LicenseManager(new Product());
		assertFalse(lm.loadLicense());
		// The flags are combined into one assertion, so any single flag being true fails it.
		assertFalse(lm.isLicensed() || lm.isActivated() || lm.isPro() || lm.isFullVersion() || lm.isConvertAllowed());
		assertEquals("", lm.getLabel());
		File bogus = Files.createTempFile("licence", ".lic").toFile();
		// Three arbitrary bytes do not form a licence, so loading from this path returns false and
		// isValid stays false afterwards.
		Files.write(bogus.toPath(), new byte[] {1, 2, 3});
		assertFalse(lm.loadLicense(bogus.getPath()));
		assertFalse(lm.isValid());
		bogus.delete();
	}
}
