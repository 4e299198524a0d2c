package unnamed;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class ExifToolRunnerTest {

	@Test
	void keepsAnsweringWhenExifToolWritesMoreErrorsThanItsPipeHolds() {
		ExifToolRunner runner = new ExifToolRunner(1);
		assertTrue(runner.start2());
		try {
			// each missing file makes ExifTool write an error line; unread, they fill its error pipe and it stops
			assertTimeoutPreemptively(Duration.ofSeconds(60), () -> {
				// 3000 error lines of over 50 characters each overfill a pipe buffer, so the test
				// finishes in time only if the runner drains ExifTool's error output.
				for (int i = 0; i < 3000; i++)
					runner.execute(new String[] { "/nonexistent/a-missing-photo-with-a-long-name-" + i + ".jpg" });
			});
		} finally {
			// ExifTool is stopped even when the timeout fails the test.
			runner.stopProcess();
		}
	}
}
