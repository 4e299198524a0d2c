/*
 * Drives the main window's white balance and camera motion panels on the Swing event thread. It
 * offers two helpers: window, which loads blank JPEG frames into a new main window, and radios,
 * which gathers a panel's radio buttons so that the tests can click them by position.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solvazo.MainWindow;
import solvazo.MainWindowTest;
import solvazo.SolvaZoMain;
import solvazo.photo.PhotoRecord;

/** The main window's white balance and camera motion tabs (under a display: xvfb-run). */
class WhiteBalancePanelTest {

	/**
	 * Writes the given number of black 30 by 20 JPEGs, named frame0001.jpg upward, into the folder
	 * and adds each one to the photo table, then refreshes the view once; with 0 it gives an empty
	 * window. TimelapseSettingsPanelTest also builds its window here.
	 */
	static MainWindow window(Path folder, int photos) throws Exception {
		MainWindow window = MainWindowTest.build();
		SolvaZoMain main = SolvaZoMain.instance;
		for (int i = 1; i <= photos; i++) {
			File file = folder.resolve(String.format("frame%04d.jpg", i)).toFile();
			ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", file);
			window.getPhotoTable().add(main.createPhotoInfo(window.getPhotoList(), file, null));
		}
		window.refreshView();
		return window;
	}

	/**
	 * Walks the tree depth first in component order, so a nested container's buttons come before
	 * its later siblings; the tests depend on this order when they pick buttons by index.
	 */
	static void radios(Container c, List<JRadioButton> found) {
		for (Component child : c.getComponents()) {
			if (child instanceof JRadioButton)
				found.add((JRadioButton) child);
			if (child instanceof Container)
				radios((Container) child, found);
		}
	}

	@Test
	void customWhiteBalanceMakesTheSelectedPhotoAKeyframe(@TempDir Path folder) throws Exception {
		MainWindow window = window(folder, 2);
		WhiteBalancePanel panel = window.whiteBalancePanel;
		// Selecting row 1 on the event thread should make that row's photo the panel's current
		// photo.
		SwingUtilities.invokeAndWait(() -> window.getTable().setRowSelectionInterval(1, 1));
		PhotoRecord photo = window.getPhotoList().get(1);
		assertSame(photo, panel.currentPhoto);
		List<JRadioButton> buttons = new ArrayList<>();
		radios(panel, buttons);
		// as shot, custom, auto: a change of the white balance makes the photo a keyframe
		assertFalse(photo.hasStatus(4));
		SwingUtilities.invokeAndWait(() -> buttons.get(1).doClick());
		assertTrue(panel.isCustomSelected());
		assertNotNull(photo.getParameter(PhotoRecord.TEMPERATURE));
		assertTrue(photo.hasStatus(4));
	}

	@Test
	void cameraMotionPresetsSetTheWindowsMotion(@TempDir Path folder) throws Exception {
		MainWindow window = window(folder, 0);
		List<JRadioButton> presets = new ArrayList<>();
		radios(window.cameraMotionPanel, presets);
		// Preset 2 sets speed 0.5 and pan 60 and disables the pan slider; preset 3 enables it
		// again.
		SwingUtilities.invokeAndWait(() -> presets.get(2).doClick());
		assertEquals(0.5, window.motion.speed);
		assertEquals(60.0, window.motion.pan);
		assertEquals(false, window.cameraMotionPanel.getPanSlider().isEnabled());
		SwingUtilities.invokeAndWait(() -> presets.get(3).doClick());
		assertEquals(true, window.cameraMotionPanel.getPanSlider().isEnabled());
	}
}
