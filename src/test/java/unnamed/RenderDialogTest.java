package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.MainWindowTest;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

/** The render dialog, opened from the main window, renders the folder of frames its Browse picks to a video through ffmpeg. */
class RenderDialogTest {

	/** The main window as initialize() builds it, unlicensed, with the unlicensed thread counts. */
	static MainWindow window() throws Exception {
		LRTSettings.getInstance().numberOfThreadsExifTool = LRTSettings.NUMBEROFTHREADS_EXIFTOOL_DEFAULT;
		LRTSettings.getInstance().numberOfThreadsExport = LRTSettings.NUMBEROFTHREADS_EXPORT_DEFAULT;
		// a fresh start builds its ExifTool pool with that count (an earlier test may have built one of none)
		for (String name : new String[] {"exifToolService", "appRegistry"}) {
			java.lang.reflect.Field pool = SolvaZoMain.class.getDeclaredField(name);
			pool.setAccessible(true);
			pool.set(null, null);
		}
		return MainWindowTest.build();
	}

	/** A folder "frames" of black JPEG frames of the given size. */
	static File frames(Path dir, int count, int width, int height) throws Exception {
		File frames = dir.resolve("frames").toFile();
		frames.mkdir();
		for (int i = 0; i < count; i++)
			ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", new File(frames, "f" + i + ".jpg"));
		return frames;
	}

	@Test
	void rendersTheFramesOfAFolder(@TempDir Path dir) throws Exception {
		File frames = frames(dir, 3, 64, 48);
		MainWindow window = window();
		SwingUtilities.invokeAndWait(() -> window.renderItem.doClick());
		browse(window.renderDialog, frames);
		// the render button comes on once the first frame's preview has loaded
		for (int i = 0; i < 300 && !window.renderDialog.renderButton.isEnabled(); i++)
			Thread.sleep(100);
		SwingUtilities.invokeAndWait(() -> window.renderDialog.renderButton.doClick());
		File[] videos = new File[0];
		for (int i = 0; i < 600 && (MainWindow.getRenderQueue().isBusy() || videos.length == 0); i++) {
			Thread.sleep(100);
			videos = dir.toFile().listFiles((d, name) -> name.endsWith(".mp4"));
		}
		Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
				"-show_entries", "stream=height,nb_read_frames", "-of", "csv=p=0", videos[0].getPath()).start();
		String[] out = new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim().split(",");
		assertEquals(0, probe.waitFor());
		assertEquals("1080", out[0]);
		assertTrue(Integer.parseInt(out[1]) >= 3, out[1]);
	}

	/** Clicks the dialog's Browse button and picks folder with the OK button of the source chooser it opens. */
	static void browse(Object dialog, File folder) throws Exception {
		SwingUtilities.invokeLater(button(dialog, "browseButton")::doClick); // the chooser is modal
		SourceChooserDialog chooser = null;
		for (int i = 0; i < 100 && chooser == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof SourceChooserDialog && w.isShowing())
					chooser = (SourceChooserDialog) w;
		}
		SourceChooserDialog shown = chooser;
		JButton ok = button(shown, "okButton");
		SwingUtilities.invokeAndWait(() -> {
			shown.chooser.selectDirectory(folder);
			ok.doClick();
		});
		SwingUtilities.invokeAndWait(() -> { }); // Browse has taken the folder
	}

	static JButton button(Object owner, String name) throws ReflectiveOperationException {
		java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (JButton) field.get(owner);
	}
}
