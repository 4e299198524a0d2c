package unnamed;

import java.io.File;

import solvazo.Log;
import solvazo.photo.PhotoList;

/**
 * Exports the frames of a sequence in the background; when that went through and a video is asked for, the
 * render engine makes the video of the exported frames.
 */
public class SequenceExportTask extends BackgroundTask<String, Void> {
	public final SequenceExporter exporter;
	public final PhotoList photos;
	public final File outputFolder;
	public final RatioTable engine;
	public final String videoFileName;

	public SequenceExportTask(SequenceExporter exporter, String title, String text, boolean indeterminate,
			PhotoList photos, File outputFolder, RatioTable engine, String videoFileName, String outputSettings,
			int numFrames, int model2, String scene) {
		super(title, text, indeterminate);
		this.exporter = exporter;
		this.photos = photos;
		this.outputFolder = outputFolder;
		this.engine = engine;
		this.videoFileName = videoFileName;
	}

	@Override
	protected String doInBackground() throws Exception {
		// When runExport returns true the task ends here, and no video is rendered.
		if (exporter.runExport(photos))
			return "";
		// A video is made only when a file name is given and the engine is a RenderEngine.
		if (videoFileName != null && !videoFileName.isEmpty() && engine instanceof RenderEngine) {
			int code = ((RenderEngine) engine).render(outputFolder, videoFileName, null, true, 0, false, 0f, 50,
					false, false, null, false, 0);
			// The render's exit code is only logged; the task returns the same empty result either
			// way.
			Log.log("ffmpeg: " + code + " " + videoFileName);
		}
		return "";
	}
}
