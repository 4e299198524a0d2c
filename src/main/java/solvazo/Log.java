/*
 * Writes timestamped, typed log lines to standard output and, once open succeeds, to a file as
 * well, flushing after each entry. All state is static, so every caller shares one output, one
 * repeat counter and one recent-message list, and write is synchronized to keep entries whole.
 * Identical consecutive messages are suppressed and summarised by count once a different message
 * arrives. The debug variants write only while the debug setting is on.
 */
package solvazo;

import com.twelvemonkeys.image.BufferedImageFactory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import solvazo.settings.LRTSettings;

import unnamed.StringDecoderC;

/**
 * A class that allows buffered writing to a logfile. Yes, maybe we should use
 * log4j
 *
 */
public class Log {

    private static DateTimeFormatter timestampFormat = DateTimeFormatter.ofPattern(StringDecoderC.decode("")); //$NON-NLS-2$
    private static FileWriter fileWriter = null;
    private static BufferedWriter writer = null;
    /**
     * Holds the last message text and how many times it has repeated since; the comparison uses
     * the message alone, not its type.
     */
    private static String lastMessage = null;
    private static int repeatCount = 0;
	/**
	 * Receives the raw text of every message written, including suppressed repeats, without
	 * timestamp, type or stack trace.
	 */
	final private static RollingList<String> recentLines=new RollingList<String>(6);
    
    /**
     * Closes the buffered writer, then the underlying file writer; an IOException is only printed.
     */
    public static void close() {
        try {
            if ( writer != null) {
                writer.close();
            }
            if ( fileWriter != null) {
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void info(String message) {
        write(message, BufferedImageFactory.H(""), null);
    }

    public static void warn(String message) {
        write(message, StringDecoderC.decode(""), null);
    }

    public static void logError(String message, Throwable t) {
        write(message, StringDecoderC.decode(""), t);
    }

    public static void error(String message, Throwable t) {
        logError(message, t);
    }

    public static void trace(String message) {
        write(message, StringDecoderC.decode(""), null);
    }

    public static void debug(String message) {
        // The debug flag is read on every call, so changing the setting takes effect at once.
        if (LRTSettings.getInstance()._debug) {
            write(message, BufferedImageFactory.H(""), null);
        }
    }
    public static boolean isOpen()
    {
    	return writer != null;
    }

    /**
     * Builds the full entry first: timestamp, separator, type, message, newline, then the
     * throwable's non-empty message and one line per stack frame.
     */
    public static synchronized void write(String message, String type,
            Throwable t) {
        StringBuilder sb = new StringBuilder();

        LocalDateTime now = LocalDateTime.now();
        sb.append(timestampFormat.format(now));
        sb.append(BufferedImageFactory.H(""));
        sb.append(type);
        sb.append(message);
        sb.append("\n");
        
        // This runs before the repeat check, so duplicates reach the recent list even though they
        // are not printed.
        recentLines.add(message);

        if (t != null) {
            if (t.getMessage() != null && !t.getMessage().isEmpty()) {
                sb.append( t.getMessage() + "\n");
            }
            for (StackTraceElement element : t.getStackTrace()) {
                sb.append( element.toString());
                sb.append("\n");
            }
        }

        // A repeat only bumps the counter and returns, so nothing is printed or written for it.
        if (lastMessage != null && lastMessage.equals(message))
        {
        	repeatCount++;
        	return;
        }
        
        lastMessage = message;
        
        // A summary appears only after two or more repeats, once a different message arrives; for
        // A, A, A, B the count reaches 2 and the summary shows 3, while A, A, B prints no summary.
        if (repeatCount > 1)
        {
        	// the last message was repeated
        	String s = timestampFormat.format(now) + " " + type + ""+(repeatCount+1)+""; //$NON-NLS-2$ //$NON-NLS-&$
        	System.out.print(s);
            try {
                if (isOpen()) {
                    writer.append(s);
                    writer.flush();
                }
            } catch (IOException e) {
                System.out.println(StringDecoderC.decode(""));
                e.printStackTrace();
            }
        }
        repeatCount=0;
        
        // The entry always goes to standard output; the file copy depends on open having
        // succeeded.
        System.out.print(sb.toString());

        try {
            if (isOpen()) {
                writer.append(sb);
                writer.flush();
            }
        } catch (IOException e) {
            System.out.println(BufferedImageFactory.H(""));
            e.printStackTrace();
        }
    }

    public static RollingList<String> getRecentLines()
    {
    	return recentLines;
    }

    /**
     * Open or create a logfile and set it as current logging system.
     * 
     * @param filename
     * @return success
     */
    public static boolean open(String filename) {
        File file = new File(filename);
        try {
            // FileWriter replaces any existing content of the file; on IOException the method
            // returns false and the earlier writers stay in place.
            fileWriter = new FileWriter(file);
            writer = new BufferedWriter(fileWriter);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void debugError(String string, Throwable t) {
        if (LRTSettings.getInstance()._debug) {
            write(string, StringDecoderC.decode(""), t);
        }
    }

    public static void debug(String string, Throwable t) {
        debugError(string, t);
    }

    public static void log(String string) {
        write(string, BufferedImageFactory.H(""), null);
    }

    public static void print(String message) {
        log(message);
    }
}
