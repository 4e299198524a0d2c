package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.settings.LRTSettings;

/** The composition dialog (File menu) builds one image of stripes, each cut from the next frame. */
class CompositionDialogTest {

	/** One plain frame of each colour, written in the folder. */
	static File[] frames(Path dir, Color[] colors) throws Exception {
		File[] frames = new File[colors.length];
		for (int i = 0; i < colors.length; i++) {
			BufferedImage img = new BufferedImage(80, 20, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(colors[i]);
			g.fillRect(0, 0, 80, 20);
			g.dispose();
			frames[i] = dir.resolve("f" + i + ".png").toFile();
			ImageIO.write(img, "png", frames[i]);
		}
		return frames;
	}

	@Test
	void eachStripeComesFromItsFrame(@TempDir Path dir) throws Exception {
		Color[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
		File[] frames = frames(dir, colors);
		MainWindow window = RenderDialogTest.window();
		SwingUtilities.invokeAndWait(() -> window.compositionItem.doClick());
		CompositionDialog dialog = window.compositionDialog;
		BufferedImage[] out = new BufferedImage[1];
		SwingUtilities.invokeAndWait(() -> {
			dialog.sourceDirectory = dir.toFile();
			dialog.sourceFiles = frames;
			dialog.sourceSize = new Dimension(80, 20);
			dialog.updateSummary();
		});
		out[0] = dialog.renderFrames(frames, false, 80, 20);
		assertEquals(4, dialog.frameCount);
		// the saved direction (blank, as the hidden one) lays the stripes top to bottom, each fading in over the one before
		assertEquals(Color.RED.getRGB(), out[0].getRGB(40, 0));
		assertEquals(Color.GREEN.getRGB(), out[0].getRGB(40, 10));
		assertEquals(Color.BLUE.getRGB(), out[0].getRGB(40, 15));
		Color last = new Color(out[0].getRGB(40, 19));
		assertTrue(last.getRed() > 200 && last.getGreen() > 200 && last.getBlue() < 60, last.toString());
	}

	@Test
	void theStripesSpanTheWholeSequence(@TempDir Path dir) throws Exception {
		Color[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN};
		File[] frames = frames(dir, colors);
		LRTSettings.getInstance().compositionStripes = 5; // a stripe for each frame, then one less
		MainWindow window = RenderDialogTest.window();
		SwingUtilities.invokeAndWait(() -> window.compositionItem.doClick());
		CompositionDialog dialog = window.compositionDialog;
		SwingUtilities.invokeAndWait(() -> {
			dialog.sourceDirectory = dir.toFile();
			dialog.sourceFiles = frames;
			dialog.sourceSize = new Dimension(80, 20);
			dialog.updateSummary();
		});
		SwingUtilities.invokeAndWait(RenderDialogTest.button(dialog, "stripesMinusButton")::doClick);
		assertEquals(4, dialog.frameCount);
		BufferedImage out = dialog.renderFrames(frames, false, 80, 20);
		// four stripes of five frames: the last stripe is the last frame, not the fourth
		Color last = new Color(out.getRGB(40, 19));
		assertTrue(last.getRed() < 60 && last.getGreen() > 200 && last.getBlue() > 200, last.toString());
	}

	@Test
	void browsePreviewsTheStripes(@TempDir Path dir) throws Exception {
		File frames = RenderDialogTest.frames(dir, 3, 80, 20);
		MainWindow window = RenderDialogTest.window();
		SwingUtilities.invokeAndWait(() -> window.compositionItem.doClick());
		RenderDialogTest.browse(window.compositionDialog, frames);
		for (int i = 0; i < 100 && !window.compositionDialog.task.isDone(); i++)
			Thread.sleep(100);
		assertTrue(window.compositionDialog.previewImage != null); // not the logo: the preview is not cut off after its second stripe
	}

	@Test
	void browseNamesTheOutputAfterTheWholeFolderAndRenderEnds(@TempDir Path dir) throws Exception {
		File frames = RenderDialogTest.frames(dir, 4, 80, 20); // four, as above: Render keeps the stripe count in the settings
		MainWindow window = RenderDialogTest.window();
		SwingUtilities.invokeAndWait(() -> window.compositionItem.doClick());
		RenderDialogTest.browse(window.compositionDialog, frames);
		java.lang.reflect.Field output = CompositionDialog.class.getDeclaredField("outputPathField");
		output.setAccessible(true);
		assertEquals("frames", new File(((javax.swing.JTextField) output.get(window.compositionDialog)).getText()).getName());
		SwingUtilities.invokeAndWait(RenderDialogTest.button(window.compositionDialog, "renderButton")::doClick);
		// the render ends (numbering the output by a blank format does not loop); no writer has the blank format's name
		for (int i = 0; i < 300 && !window.progressDialog.isDone(); i++)
			Thread.sleep(100);
		assertTrue(window.progressDialog.isDone());
	}
}
