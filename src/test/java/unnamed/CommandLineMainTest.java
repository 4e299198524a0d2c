/*
 * Runs the tool's main on a properties file that names an input jar, an output jar and a watermark
 * text. It then checks that the output manifest carries the text under Watermark and that the one
 * entry and its three bytes are kept.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandLineMainTest {

	/** The watermark tool's add run (its option names are hidden, so a blank one) writes the marked jar. */
	@Test
	void addsTheWatermarkOfTheSettingsToAJar(@TempDir Path dir) throws Exception {
		Path in = dir.resolve("in.jar"), out = dir.resolve("out.jar");
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(in.toFile()))) {
			jar.putNextEntry(new JarEntry("A.class"));
			jar.write(new byte[] { 1, 2, 3 });
		}
		Path settings = dir.resolve("wm.properties");
		// Backslashes become slashes because loading Properties treats a backslash as an escape,
		// which would garble Windows paths.
		Files.writeString(settings, "input=" + in.toString().replace('\\', '/') + "\noutput="
				+ out.toString().replace('\\', '/') + "\nwatermark=licensee 7\n");
		CommandLineMain.main(new String[] { "", settings.toString() });
		try (JarInputStream jar = new JarInputStream(new FileInputStream(out.toFile()))) {
			assertEquals("licensee 7", jar.getManifest().getMainAttributes().getValue("Watermark"));
			assertEquals("A.class", jar.getNextJarEntry().getName());
			assertEquals(3, jar.readAllBytes().length);
		}
	}
}
