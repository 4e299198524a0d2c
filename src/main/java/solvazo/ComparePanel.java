package solvazo;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;

/**
 * Two views of the sequence side by side, each showing the photo at its slider's place; while the sync toggle is
 * on, the window's slider listeners keep the two sliders in step.
 */
public class ComparePanel extends JPanel {

	/** One view: the photo at its slider's place. */
	public class View extends JPanel {
		/**
		 * Starts with a maximum of 0; refresh sets it from the open sequence's size.
		 */
		final JSlider slider = new JSlider(0, 0);
		final JLabel image = new JLabel("", SwingConstants.CENTER);

		View() {
			super(new BorderLayout());
			add(image, BorderLayout.CENTER);
			add(slider, BorderLayout.SOUTH);
			slider.addChangeListener(e -> showPhoto());
		}

		public JSlider getSlider() {
			return slider;
		}

		/** Empties the view. */
		public void clear() {
			image.setIcon(null);
			image.setText("");
		}

		void showPhoto() {
			PhotoList photos = window.getPhotos();
			int i = slider.getValue();
			// No sequence, or a place past the last photo (the list shrank since refresh), empties
			// the view.
			if (photos == null || i >= photos.size()) {
				image.setIcon(null);
				image.setText("");
				return;
			}
			PhotoRecord photo = photos.get(i);
			BufferedImage thumb = photo.getThumbnailImage();
			image.setIcon(thumb == null ? null : new ImageIcon(thumb));
			// Without a thumbnail the file's name shows instead, so a photo's view is never blank.
			image.setText(thumb == null ? photo.getSourceFile().getName() : "");
		}
	}

	final MainWindow window;
	final View first = new View();
	final View second = new View();
	final JToggleButton syncToggle = new JToggleButton(Messages.translate("Sync"), true);

	public ComparePanel(MainWindow window) {
		super(new BorderLayout());
		this.window = window;
		JPanel views = new JPanel(new GridLayout(1, 2, MainWindow.borderInset, 0));
		views.add(first);
		views.add(second);
		add(views, BorderLayout.CENTER);
		add(syncToggle, BorderLayout.SOUTH);
	}

	/** The sliders run over the open sequence's photos. */
	public void refresh() {
		PhotoList photos = window.getPhotos();
		// An absent or empty sequence gives 0, never -1: the slider keeps the single place 0.
		int max = photos == null ? 0 : Math.max(0, photos.size() - 1);
		for (View v : new View[] {first, second}) {
			v.slider.setMaximum(max);
			// Called even when setMaximum left the value as it was and so fired no change.
			v.showPhoto();
		}
	}

	public View getFirstView() {
		return first;
	}

	public View getSecondView() {
		return second;
	}

	public View getLeftSliders() {
		return first;
	}

	public View getRightSliders() {
		return second;
	}

	public JToggleButton getSyncToggle() {
		return syncToggle;
	}

	public JToggleButton getToggleButton() {
		return syncToggle;
	}
}
