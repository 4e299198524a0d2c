package unnamed;

import java.awt.image.BufferedImage;

/**
 * Renders the composition dialog's preview from its source frames in the background.
 */
public class PreviewTask extends BackgroundTask<String, Void> {

	public final CompositionDialog owner;
	/** The sources are JPEG files. */
	public final boolean jpeg;

	public PreviewTask(CompositionDialog owner, String title, String text, boolean indeterminate, boolean jpeg) {
		super(title, text, indeterminate);
		this.owner = owner;
		this.jpeg = jpeg;
	}

	@Override
	public String doInBackground() {
		owner.showWaitCursor();
		try {
			BufferedImage image = owner.renderFrames(owner.sourceFiles, true, owner.previewWidth, owner.previewHeight);
			// A cancelled task leaves the previous preview in place.
			if (!isCancelled()) {
				owner.previewImage = image;
			}
		} finally {
			// In finally, so the cursor comes back even when rendering throws.
			owner.showDefaultCursor();
		}
		return null;
	}

	@Override
	public void done() {
		// Repaints whether or not the preview changed.
		owner.previewPanel.repaint();
	}
}
