package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nonnull;

/**
 * Can be used as a proxy for java.util.Logger, with varargs (Object ...)
 * formatting for warning, finest etc. Holds a java.util.Logger.
 */
public class Logger2 {

	/**
     * The internal JDK {@link java.util.logging.Logger} for this logger
     */
    @Nonnull
    private final Logger logger;

    /**
     * The internal JDK {@link java.util.logging.Logger} cache
     */
    private static final Map< String, Logger2> cache = new HashMap< String, Logger2>();

    /**
     * Delegates to {@link Logger#getLevel()}: Get the log Level that has been specified for this Logger.
     */
    public Level getLevel() {
        return logger.getLevel();
    }

    /**
     * Delegates to {@link Logger#isLoggable(Level)}: Check if a message of the given level would actually be logged by this logger.
     * This check is based on the Loggers effective level, which may be inherited from its parent.
     * @param level a message logging level.
     * @return true if the given message level is currently being logged.
     */
    public boolean isLoggable(Level level) {
        return logger.isLoggable(level);
    }

    /**
     * Delegates to {@link Logger#getName()}: Return the logger's name.
     * @return logger name maybe null.
     */
    public String getName() {
        return logger.getName();
    }

    /**
     * If the logger FINEST level is loggable log it with using the logger String.format
     * @param msg
     * @param params
     */
    public void finest(@Nonnull String msg, @Nonnull Object... params) {
        if (logger.isLoggable(Level.FINEST)) {
            logger.finest(String.format(msg, params));
        }
    }

    /**
     * If the logger WARNING level is loggable log it with using the logger String.format
     * @param msg
     * @param params
     */
    public void warning(@Nonnull String msg, @Nonnull Object... params) {
        if (logger.isLoggable(Level.WARNING)) {
            logger.warning(String.format(msg, params));
        }
    }

    /**
     * If the logger INFO level is loggable log it with using the logger String.format
     * @param msg
     * @param params
     */
    public void info(@Nonnull String msg, @Nonnull Object... params) {
        if (logger.isLoggable(Level.INFO)) {
            logger.info(String.format(msg, params));
        }
    }

    /**
     * Wraps the given JDK logger.
     * 
     * @param loggingDelegate
     */
    public Logger2(@Nonnull Logger loggingDelegate) {
        this.logger = loggingDelegate;
    }

    public void logThrowing(String sourceClass, String sourceMethod,
            Throwable thrown) {
        logger.throwing(sourceClass, sourceMethod, thrown);
    }

    /*
     * Get the logger by name
     */
    @Nonnull
    public static synchronized Logger2 getLogger(@Nonnull String name) {
        Logger2 logger = cache.get(name);
        if (logger == null) {
            logger = new Logger2(Logger.getLogger(name));
            cache.put(name, logger);
        }
        return logger;
    }

    /**
     * Delegates to {@link Logger#setLevel(Level newLevel)}: 
     * Set the log level specifying which message levels will be logged by this logger.
     * Message log below this level are suppressed/dropped.
     * @param newLevel the new value for the log level maybe null.
     * @throws SecurityException if a security manage determines that the caller does not have permission to control this loggers level.
     */
    public void setLevel(Level newLevel) throws SecurityException {
        logger.setLevel(newLevel);
    }

    /**
     * If the logger SEVERE level is loggable log it with using the logger String.format
     * @param msg
     * @param params
     */
    public void severe(@Nonnull String msg, @Nonnull Object... params) {
        if (logger.isLoggable(Level.SEVERE)) {
            logger.severe(String.format(msg, params));
        }
    }

    /**
     * Delegates to {@link Logger#getHandlers()}: get all handlers of the logger.
     * @return logger's Handlers 
     */
    public synchronized Handler[] getHandlers() {
        return logger.getHandlers();
    }

    /**
     * If the logger FINER level is loggable log it with using the logger String.format
     * @param msg
     * @param params
     */
    public void finer(@Nonnull String msg, @Nonnull Object... params) {
        if (logger.isLoggable(Level.FINER)) {
            logger.finer(String.format(msg, params));
        }
    }

    /**
     * If the logger FINE level is loggable log it with using the logger String.format
     * @param msg
     * @param params
     */
    public void fine(@Nonnull String msg, @Nonnull Object... params) {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(String.format(msg, params));
        }
    }

    /// Other names the callers use for the levels above.
    public void trace(@Nonnull String msg, @Nonnull Object... params) { finest(msg, params); }

    public void debug(@Nonnull String msg, @Nonnull Object... params) { fine(msg, params); }

    public void log(@Nonnull String msg, @Nonnull Object... params) { info(msg, params); }

    public void warn(@Nonnull String msg, @Nonnull Object... params) { warning(msg, params); }

    public void error(@Nonnull String msg, @Nonnull Object... params) { severe(msg, params); }

    public static String H(String s) { return s; }
}
