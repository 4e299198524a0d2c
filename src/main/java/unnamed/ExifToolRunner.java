package unnamed;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import solvazo.Log;
import solvazo.settings.LRTSettings;

/**
 * One ExifTool process kept open (-stay_open): takes commands on its input, answers on its output
 * up to the "{ready<n>}" line that {@link OutputReaderTask} reads.
 */
public class ExifToolRunner {

	/** What ExifTool prints after each command: "{ready" and the command's number. */
	public static final byte[] EMPTY_BYTES = "{ready".getBytes(StandardCharsets.US_ASCII);

	private final int index;
	private final BlockingQueue<ImageEntry> queue = new LinkedBlockingQueue<>();
	private Process process;
	private Writer input;
	private Thread reader;
	private int counter;

	public ExifToolRunner(int index) {
		this.index = index;
	}

	/** The ExifTool program: the one set in the settings, else the one on the path. */
	static String program() {
		String path = LRTSettings.getInstance().pathToExifTool;
		// When no path is set, or the path is empty, "exiftool" is found through the system path.
		return path == null || path.isEmpty() ? "exiftool" : path;
	}

	/** The version ExifTool reports, or a blank when it does not run. */
	public static String getExifToolVersion() {
		try {
			// Errors are merged into the output, so one read drains everything and the process
			// cannot block on a full pipe.
			Process p = new ProcessBuilder(program(), "-ver").redirectErrorStream(true).start();
			String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
			// A nonzero exit gives a blank, just as when ExifTool cannot run.
			return p.waitFor() == 0 ? out : "";
		} catch (IOException | InterruptedException ex) {
			return "";
		}
	}

	/** A date as XMP writes it (2024-05-01T12:30:00+02:00) in ExifTool's form (2024:05:01 12:30:00). */
	public static String normalizeExifDate(String date) {
		String d = date.trim().replace('T', ' ');
		// Anything past 19 characters, such as the time zone, is cut off. A text shorter than 10
		// characters is returned as it is.
		if (d.length() > 19)
			d = d.substring(0, 19);
		return d.length() >= 10 ? d.substring(0, 10).replace('-', ':') + d.substring(10) : d;
	}

	/** Starts the process; true when it runs. */
	public synchronized boolean start2() {
		if (isRunning())
			return true;
		try {
			// "-@ -" makes ExifTool read its arguments from standard input, one per line.
			process = new ProcessBuilder(program(), "-stay_open", "True", "-@", "-").start();
			input = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
			// Answers left over from an earlier process are dropped.
			queue.clear();
			reader = new Thread(new OutputReaderTask(queue,
					new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))),
					"ExifTool " + index);
			reader.setDaemon(true);
			reader.start();
			// its error stream is read too, or a full pipe would stop it
			Thread errors = new Thread(new ExifToolErrorReader(
					new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8))));
			errors.setDaemon(true);
			errors.start();
			return true;
		} catch (IOException ex) {
			Log.logError("Could not start ExifTool", ex);
			process = null;
			return false;
		}
	}

	public boolean isRunning() {
		return process != null && process.isAlive();
	}

	public synchronized void stopProcess() {
		if (!isRunning())
			return;
		try {
			// Asks ExifTool to quit, then waits two seconds before killing it.
			input.write("-stay_open\nFalse\n");
			input.flush();
			if (!process.waitFor(2, TimeUnit.SECONDS))
				process.destroy();
		} catch (IOException | InterruptedException ex) {
			process.destroy();
		}
		reader.interrupt();
		process = null;
	}

	/** Drops answers that nobody waits for. */
	public void flush() {
		queue.clear();
	}

	/** Runs one command; the text ExifTool printed for it. */
	public String execute(String[] args) {
		ImageEntry entry = take(false, args);
		if (entry == null || entry.getName() == null)
			return "";
		String out = entry.getName();
		// The output is cut at the last ready marker.
		int end = out.lastIndexOf(new String(EMPTY_BYTES, StandardCharsets.US_ASCII));
		return end >= 0 ? out.substring(0, end) : out;
	}

	public String render(String[] args) {
		return execute(args);
	}

	public String send(String[] args) {
		return execute(args);
	}

	/**
	 * Runs one command and waits for its answer; null when ExifTool is not there.
	 * The reader takes an answer for an image when its command's number is at most 20000: text commands get higher ones.
	 */
	synchronized ImageEntry take(boolean image, String... args) {
		if (!start2())
			return null;
		// counter runs from 1 to 20000 and then wraps to 1. Image commands are numbered 1 to
		// 20000, text commands 20001 to 40000.
		counter = counter % 20000 + 1;
		int n = image ? counter : 20000 + counter;
		try {
			for (String arg : args)
				input.write(arg + "\n");
			input.write("-execute" + n + "\n");
			input.flush();
			while (true) {
				// Answers with another number, such as late answers to earlier commands, are
				// dropped. If no answer comes within 60 seconds, the result is null.
				ImageEntry entry = queue.poll(60, TimeUnit.SECONDS);
				if (entry == null || entry.getLevel() == n)
					return entry;
			}
		} catch (IOException | InterruptedException ex) {
			Log.logError("ExifTool command failed", ex);
			return null;
		}
	}

	/** The EXIF orientation of file (1 = upright). */
	public int getOrientation(File file) {
		try {
			// -n gives the number and -s3 gives only the value. Any output that is not a number
			// counts as upright.
			return Integer.parseInt(execute(new String[] {"-n", "-s3", "-Orientation", file.getPath()}).trim());
		} catch (NumberFormatException ex) {
			return 1;
		}
	}

	/** The preview image that file carries. */
	public BufferedImage renderPreview(File file) throws ExifToolException {
		ImageEntry entry = take(true, "-b", "-PreviewImage", file.getPath());
		if (entry == null || entry.getImage() == null)
			throw new ExifToolException();
		return entry.getImage();
	}

	public BufferedImage render(File file) throws ExifToolException {
		return renderPreview(file);
	}

	/** Writes the preview image of source to target as JPEG. */
	public void convertToFile(File source, File target) throws ExifToolException, IOException {
		ImageIO.write(renderPreview(source), "jpg", target);
	}
}
