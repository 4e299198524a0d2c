/*
 * Consumes a process's output stream line by line with a Scanner until the stream ends or the
 * thread is interrupted. Lines that contain a progress marker are parsed for a number, scaled by
 * scale and shown through the main window's setProgress, with total minus 1 as the maximum. The
 * other lines go to the log unless they contain one of the filtered texts. On interrupt the
 * progress display is reset to 0 and run returns. All fields are final and set in the constructor.
 */
package unnamed;

import java.io.InputStream;
import java.util.Scanner;

import solvazo.SolvaZoMain;
import solvazo.Log;

/**
 * Reads the output of a running process line by line. Progress lines update the progress display,
 * most other lines are written to the log.
 */
public class FrameReader implements Runnable {

    public final InputStream inputStream;

    public final float scale;

    public final String prefix;

    public final String suffix;

    public final int total;

    @Override public void run() {
        Scanner scanner = new Scanner(inputStream);
        while (scanner.hasNextLine()) {
            // The flag is checked only once hasNextLine has returned, so a read that is blocked
            // waiting for input is not ended by interruption.
            if (Thread.currentThread().isInterrupted()) {
                SolvaZoMain.mainWindow.setProgress(TeeOutputStream.unscramble(""), "", 0, 0);
                return;
            }
            String line = scanner.nextLine();
            String marker = FileNameSequence.unscramble("");
            // String.contains is true for an empty argument, so the isEmpty test stops a blank
            // marker from treating every line as progress.
            if (!marker.isEmpty() && line.contains(marker)) {
                // the progress number sits in columns 6 to 12 of a progress line
                String progressText = line.substring(6, 12);
                // If the six characters don't parse, progress stays 0.
                int progress = 0;
                try {
                    progress = Integer.parseInt(progressText.trim());
                } catch (NumberFormatException ignored) {
                }
                // The cast truncates: 33 times 0.5 gives 16.
                int scaledProgress = (int) (progress * scale);
                SolvaZoMain.mainWindow.setProgress(TeeOutputStream.unscramble(""), prefix + "" + suffix, scaledProgress, total - 1);
            } else {
                // A line is logged only if it contains neither filtered text.
                if (!line.contains(FileNameSequence.unscramble("")) && !line.contains(TeeOutputStream.unscramble(""))) {
                    if (!line.contains(FileNameSequence.unscramble(""))) {
                        Log.log(line);
                    }
                }
            }
        }
    }

    public FrameReader(InputStream inputStream, float scale,
                       final String prefix, final String suffix, final int total) {
        this.inputStream = inputStream;
        this.scale = scale;
        this.prefix = prefix;
        this.suffix = suffix;
        this.total = total;
    }

}
