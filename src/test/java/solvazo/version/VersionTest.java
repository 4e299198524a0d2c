/*
 * Round-trips a Version through its JSON text. The default instance's toJson output is edited by
 * string replacement to set a build number and the DNG converter version. It is then read back
 * either from a temporary file through load, or through save on a fresh instance.
 */
package solvazo.version;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class VersionTest {

	/** The version check reads what the version file says about each channel. */
	@Test
	void versionFileIsReadBack() throws Exception {
		// replaceFirst changes only the first "buildNo": -1, so MAIN gets 512 while BETA keeps -1,
		// as the later checks expect.
		String json = new Version().toJson()
				.replaceFirst("\"buildNo\": -1", "\"buildNo\": 512")
				.replaceFirst("\"dngConverterVersion\": \"\"", "\"dngConverterVersion\": \"16.1\"");
		// Fails early if the replacement text did not match toJson's spacing, which would
		// otherwise leave the checks below comparing defaults.
		assertTrue(json.contains("512"), json);
		Path file = Files.createTempFile("version", ".json");
		Files.write(file, json.getBytes(StandardCharsets.UTF_8));
		Version read = Version.load(file.toUri().toURL());
		assertEquals("16.1", read.getDngConverterVersion());
		assertEquals(512, read.getChannel(ChannelVersion.MAIN).getBuildNo());
		assertEquals(-1, read.getChannel(ChannelVersion.BETA).getBuildNo());
		Files.delete(file);
	}

	/** Saving the online version text keeps what it says. */
	@Test
	void savedVersionTextIsKept() {
		String json = new Version().toJson()
				.replaceFirst("\"buildNo\": -1", "\"buildNo\": 512")
				.replaceFirst("\"dngConverterVersion\": \"\"", "\"dngConverterVersion\": \"16.1\"");
		Version version = new Version();
		version.save(json);
		assertEquals("16.1", version.getDngConverterVersion());
		assertEquals(512, version.getChannel(ChannelVersion.MAIN).getBuildNo());
	}
}
