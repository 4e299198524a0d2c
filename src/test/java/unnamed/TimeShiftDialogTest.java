/*
 * Writes a blank JPEG, stamps its DateTimeOriginal with the exiftool command line and adds it as a
 * PhotoRecord to a main window's photo list. It then calls applyTimeShift twice and reads the tag
 * back after each call. The exiftool command must be on the path.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.photo.PhotoRecord;

/** The time shift that the dialog's OK starts: ExifTool moves every photo's dates by the duration. */
class TimeShiftDialogTest {

	/**
	 * Runs exiftool with the given arguments, merging its error output into standard output, and
	 * returns the trimmed text; the output is read to the end before waitFor, so a full pipe
	 * cannot stall the process.
	 */
	private static String exiftool(String... args) throws Exception {
		String[] cmd = new String[args.length + 1];
		cmd[0] = "exiftool";
		System.arraycopy(args, 0, cmd, 1, args.length);
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
		p.waitFor();
		return out;
	}

	@Test
	void shiftsTheDatesOfEveryPhotoBackOrForth(@TempDir Path dir) throws Exception {
		File photo = dir.resolve("IMG_0001.jpg").toFile();
		ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		exiftool("-overwrite_original", "-DateTimeOriginal=2024:05:01 12:00:00", photo.getPath());
		MainWindow window = RenderDialogTest.window();
		PhotoRecord record = new PhotoRecord(new Object[0]);
		record.setSourceFile(photo);
		window.getPhotoList().add(record);
		try {
			window.applyTimeShift("1:30:00", false);
			// 12:00 plus 1:30 gives 13:30; a leading minus shifts back, so 13:30 less 2:00 gives
			// 11:30, and each shift starts from the previous result.
			assertEquals("2024:05:01 13:30:00", exiftool("-s3", "-DateTimeOriginal", photo.getPath()));
			window.applyTimeShift("-2:00:00", false);
			assertEquals("2024:05:01 11:30:00", exiftool("-s3", "-DateTimeOriginal", photo.getPath()));
		} finally {
			// Removing the record in finally restores the photo list even when an assertion fails.
			window.getPhotoList().remove(record);
		}
	}
}
