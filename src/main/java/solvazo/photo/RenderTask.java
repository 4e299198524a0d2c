package solvazo.photo;

import java.io.File;
import unnamed.BackgroundTask;

/** Renders a photo (by the raw converter or the external tool) into the cache in the background. */
public class RenderTask extends BackgroundTask<Object, Object> {

	private final PhotoRecord photo;
	private final PhotoList photos;
	private final int index;
	private final File photoFile;
	private final boolean useTool;

	/**
	 * direct is not kept, because the render always runs inside this task.
	 */
	public RenderTask(PhotoRecord photo, String title, String text, boolean indeterminate, boolean direct, PhotoList photos, int index,
			File photoFile, boolean useTool) {
		super(title, text, indeterminate);
		this.photo = photo;
		this.photos = photos;
		this.index = index;
		this.photoFile = photoFile;
		this.useTool = useTool;
	}

	@Override
	protected Object doInBackground() throws Exception {
		try {
			// run now: the task is the background
			photo.loadOrRender(photos, photoFile.getName(), index, true, true, useTool);
		} finally {
			// The busy mark is dropped even when the render throws, so a failed render never
			// leaves the photo marked busy.
			photo.setBusy(false);
		}
		return null;
	}
}
