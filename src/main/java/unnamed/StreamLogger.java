/*
 * Runnable that reads an InputStream line by line until it ends or the thread is interrupted.
 * Lines that contain a particular decoded marker are sent to the main window's status on the event
 * thread, with the prefix prepended and a progress value that cycles from 0 to 99 out of 100. All
 * other lines go to the log. On either way out, the status is reset.
 */
package unnamed;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Scanner;

import solvazo.SolvaZoMain;
import solvazo.MainWindow;

/**
 * Reads and logs an InputStream
 */
public class StreamLogger implements Runnable {
    public final InputStream stream;
    public final String prefix;

    public StreamLogger(InputStream stream, String prefix) {
        this.stream = stream;
        this.prefix = prefix;
    }

    @Override
    public void run() {
        final Scanner scanner = new Scanner(stream);
        long now, firstNow; firstNow = 0;
        int runningCount;
        now = Calendar.getInstance().getTimeInMillis();

        runningCount = 0;
        while (scanner.hasNextLine()) {
            runningCount++;
            // Interruption is checked before the next line is read, so a line already waiting is
            // not consumed.
            if (Thread.currentThread().isInterrupted()) {
                SolvaZoMain.mainWindow.setStatus(StatusStrings.decode(""), "", 0, 0);
                break;
            }

            final String s = scanner.nextLine();
            if (s.contains(PopupFilter.decode(""))) {
                final String S = s, prefixChunk = this.prefix;
                // The progress wraps every 100 lines: the 250th line reports 50 of 100.
                final int S2 = runningCount % 100;
                MainWindow.invokeLater(() -> SolvaZoMain.mainWindow.setStatus(PopupFilter.decode(""), prefixChunk + " " + S, S2, 100));
            } else {
                solvazo.Log.log(s);
            }
        }

        SolvaZoMain.mainWindow.setStatus(StatusStrings.decode(""), "", 0, 0);
    }
}
