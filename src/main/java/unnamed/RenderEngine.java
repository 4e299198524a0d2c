package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import solvazo.Log;
import solvazo.MainWindow;
import solvazo.SolvaZoMain;
import solvazo.photo.SupportedImageFilter;
import solvazo.settings.LRTSettings;
import solvazo.settings.RenderPreset;

/**
 * Renders a folder of frames to a video through ffmpeg (the program the settings name, else the one on the path),
 * and names the aspect ratios, sizes and output files of the render dialog.
 */
public class RenderEngine extends RatioTable {
	public static final Map<String, Float> aspectRatios = ratios;

	/** The frame rate when the preset names none. */
	public static final String DEFAULT_FPS = "25";

	public static String formatAspect(float ratio) {
		return formatRatio(ratio);
	}

	/** The file type that ExifTool's output names ("File Type : JPEG"), else the output as it is. */
	public static String detectFormat(String probeText) {
		if (probeText == null)
			return "";
		// Without a "File Type " line the first line is used; with several, the last wins. "File
		// Type : JPEG" gives "JPEG".
		String line = probeText.trim().split("\n")[0];
		for (String l : probeText.split("\n"))
			if (l.startsWith("File Type "))
				line = l;
		int colon = line.indexOf(':');
		return (colon >= 0 ? line.substring(colon + 1) : line).trim();
	}

	public static String resolutionSuffix(int width) {
		return width > 0 ? String.valueOf(width) : "";
	}

	public static String buildMotionBlurSuffix(boolean motionBlur, int level) {
		return motionBlur ? "mb" + level : "";
	}

	public static String copyrightSuffix(boolean copyright) {
		return copyright ? "c" : "";
	}

	/** The output file's name: the folder's name and the settings that are set, joined by '_', the container as its extension. */
	public static String buildFileName(String folderName, String sourceType, String codecName, String sourceModeName,
			String overlayModeName, String widthSuffix, String frameRate, String container, String motionBlurSuffix,
			String speedName, String copyrightSuffix) {
		StringBuilder name = new StringBuilder(folderName);
		for (String part : new String[] {sourceType, codecName, sourceModeName, overlayModeName, widthSuffix,
				frameRate, motionBlurSuffix, speedName, copyrightSuffix})
			if (part != null && !part.isEmpty())
				name.append('_').append(part);
		// Null or empty parts add no '_'. "trip", "h264", "25", rest empty, container null:
		// "trip_h264_25.mp4".
		return name + "." + (container == null || container.isEmpty() ? "mp4" : container);
	}

	/** True when the files make a sequence of more than one frame. */
	public boolean hasSequence(File[] files) {
		return files != null && files.length > 1;
	}

	/** The frames of a folder, in the order of their names. */
	public static File[] listFrames(File folder) {
		File[] frames = folder.listFiles(SupportedImageFilter.getInstance());
		if (frames == null)
			return new File[0];
		// Names compare as strings, so "10.jpg" comes before "9.jpg"; frame numbers need equal
		// width.
		Arrays.sort(frames);
		return frames;
	}

	/**
	 * The ffmpeg command that renders the frames listed in listFile to output at the preset's frame rate, played at
	 * its speed (0.5: each frame twice as long): scaled to height (source height when
	 * not above 0), cropped to the ratio when constrainCrop (crop 0..100 places the cut from top to bottom),
	 * blurred over blurLevel frames, sharpened, with the copyright text.
	 */
	public static List<String> buildCommand(File listFile, String output, RenderPreset preset, int height,
			boolean constrainCrop, float ratio, int crop, boolean motionBlur, int blurLevel, boolean copyright,
			String copyrightText, boolean sharpen) {
		String fps = preset != null && preset.getFrameRate() != null && !preset.getFrameRate().isEmpty()
				? preset.getFrameRate() : DEFAULT_FPS;
		float speed = preset != null && preset.getSpeed() > 0 ? preset.getSpeed() : 1f;
		List<String> filters = new ArrayList<>();
		if (constrainCrop && ratio > 0)
			filters.add("crop='min(iw,ih*" + ratio + ")':'min(ih,iw/" + ratio + ")':(iw-ow)/2:(ih-oh)*" + crop + "/100");
		if (height > 0)
			filters.add("scale=-2:" + height);
		else
			filters.add("scale=trunc(iw/2)*2:trunc(ih/2)*2");
		if (motionBlur && blurLevel > 1)
			filters.add("tmix=frames=" + blurLevel);
		if (sharpen)
			filters.add("unsharp");
		if (copyright && copyrightText != null && !copyrightText.isEmpty())
			filters.add("drawtext=text='" + copyrightText.replace("'", "") + "':x=w-tw-10:y=h-th-10:fontcolor=white");
		String codec = preset != null && !preset.getCodecName().isEmpty() ? preset.getCodecName() : "libx264";
		// Input is read at fps × speed and written at fps: 25 and 0.5 read 12.5 frames per second,
		// each shown twice. A frame rate that is not a number throws NumberFormatException.
		List<String> cmd = new ArrayList<>(Arrays.asList(ffmpegPath(), "-y", "-f", "concat", "-safe", "0", "-r",
				String.valueOf(Float.parseFloat(fps) * speed), "-i", listFile.getPath(), "-vf", String.join(",", filters),
				"-r", fps, "-c:v", codec, "-pix_fmt", "yuv420p", output));
		return cmd;
	}

	static String ffmpegPath() {
		String path = LRTSettings.getInstance().pathToFFMPEG;
		return path == null || path.isEmpty() ? "ffmpeg" : path;
	}

	/** Writes the concat list of frames to listFile. */
	public static void writeFrameList(File[] frames, File listFile) throws IOException {
		try (PrintWriter out = new PrintWriter(listFile, "UTF-8")) {
			for (File f : frames)
				out.println("file '" + f.getAbsolutePath().replace("'", "'\\''") + "'");
		}
	}

	/** Renders the folder's frames to output now; returns ffmpeg's exit code. */
	public int render(File sourceFolder, String outputPath, RenderPreset preset, boolean deleteTemp, int height,
			boolean constrainCrop, float ratio, int crop, boolean motionBlur, boolean copyright, String copyrightText,
			boolean sharpen, int blurLevel) throws IOException, InterruptedException {
		File[] frames = listFrames(sourceFolder);
		if (frames.length == 0)
			return -1;
		File listFile = File.createTempFile("frames", ".txt");
		try {
			writeFrameList(frames, listFile);
			List<String> cmd = buildCommand(listFile, outputPath, preset, height, constrainCrop, ratio, crop,
					motionBlur, blurLevel, copyright, copyrightText, sharpen);
			Log.log(String.join(" ", cmd));
			// ffmpeg prints progress on stderr; merging lets the one reader thread drain all
			// output.
			Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
			// ffmpeg's frame count on its progress lines moves the window's progress bar
			Thread output = new Thread(new FrameReader(process.getInputStream(), 1, "", "", frames.length));
			output.start();
			int code = process.waitFor();
			// Joined so every progress line is read before returning.
			output.join();
			return code;
		} finally {
			// Deleted even when ffmpeg fails or the wait is interrupted.
			listFile.delete();
		}
	}

	/** Renders in the background, one render after another; the main window hears when it is done. */
	public void startRender(File sourceFolder, String outputPath, RenderPreset preset, String formatName,
			boolean deleteTemp, int height, boolean constrainCrop, float ratio, int crop, boolean motionBlur,
			boolean copyright, String copyrightText, boolean sharpen, int blurLevel, boolean timeOverlay,
			boolean timeOverlayExport, boolean batch, String plist) {
		MainWindow.getRenderQueue().submit(new BackgroundTask<Integer, Void>(outputPath, outputPath, true) {
			@Override
			protected Integer doInBackground() throws Exception {
				int code = render(sourceFolder, outputPath, preset, deleteTemp, height, constrainCrop, ratio, crop,
						motionBlur, copyright, copyrightText, sharpen, blurLevel);
				Log.log("ffmpeg: " + code + " " + outputPath);
				return code;
			}

			@Override
			protected void done() {
				if (SolvaZoMain.mainWindow != null)
					SolvaZoMain.mainWindow.onRenderFinished();
			}
		});
	}
}
