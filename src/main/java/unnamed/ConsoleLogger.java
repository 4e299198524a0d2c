/*
 * Writes log messages at or above a threshold to standard output, with a configurable prefix, and
 * prints any attached stack trace to the same stream. The threshold is read again from a system
 * property on each check, so it can change while the program runs.
 */
package unnamed;

import com.twelvemonkeys.io.enc.EncoderStream;

public class ConsoleLogger extends AbstractLogger {

    //~ Instance fields ------------------------------------------------------------------------------------------------

    private String prefix;

    //~ Methods --------------------------------------------------------------------------------------------------------

    @Override
    public void log(int logLevel,
                    Object message,
                    Throwable e) {
        if (isEnabled(logLevel)) {
            // The line is built in a fixed order: a leading string, the prefix, a second string,
            // then the message. A prefix that was never set prints as null.
            System.out.println(com.drew.imaging.jpeg.nul.H(
                                       "") + prefix +
                               EncoderStream.H(
                                       "") + message);

            if (e != null) {
                e.printStackTrace(System.out);
            }
        }
    }

    @Override
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public void log(int logLevel,
                    Object message) {
        log(logLevel,
            message,
            null);
    }

    @Override
    public boolean isEnabled(int level) {
        final int logLevel;

        try {
            logLevel = Integer.parseInt(System.getProperty(com.drew.imaging.jpeg.nul.H(
                                                                   "") // NOI18N
                                                           ,
                                                           defaultLevel +
                                                           "")); // NOI18N
        } catch (SecurityException se) {
            // Without permission to read properties, the static fallback level replaces the
            // configured one.
            return level >= AbstractLogger.fallbackLevel;
        }

        // Example: with the property at 3, level 2 is dropped and levels 3 and above are written.
        return level >= logLevel;
    }
}
