/*
 * Connects a process's output, error and input streams to given streams through daemon copy
 * threads. Callers set up threads with redirectOutput, redirectError and redirectInput, and start
 * them with start. They finish with flush, which stops the standard-input copier, joins each
 * thread within joinTimeout, flushes the targets and then throws any timeout that join recorded. A
 * join timeout of zero, the default, waits without limit.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedOutputStream;

public class StreamPump implements ProcessHandler {
    private final OutputStream out;
    private final OutputStream err;
    private final InputStream stdin;
    private Thread stdoutPump;
    private Thread stderrPump;
    private Thread stdinPump;
    private IOException pendingError = null;
    /**
     * Grace period added to the caller's timeout before a thread counts as timed out.
     */
    private static final long JOIN_TIMEOUT_MS = 2000L;
    private long joinTimeout;
    private TextResolver stdinCopier;

    public StreamPump() {
        this(System.out, System.err);
    }

    // Waits for the thread; if it outlives the timeout plus a grace period, an error is kept for flush().
    public void join(Thread thread, long timeout) {
        if (thread != null) {
            try {
                if (timeout == 0L) {
                    thread.join();
                } else {
                    long delay = timeout + JOIN_TIMEOUT_MS;
                    long start = System.currentTimeMillis();
                    thread.join(delay);
                    // If the elapsed time reaches the full delay, the thread was still running.
                    // The error is only stored, so flush throws it after its other steps, and a
                    // later timeout replaces an earlier one.
                    if (System.currentTimeMillis() >= start + delay) {
                        String message = Constants.get("")
                                + timeout + Titles.get("");
                        pendingError = new TimeoutException(message, 0xDEADBEEF);
                    }
                }
            } catch (InterruptedException e) {
                // The joined thread is interrupted, not the current one, and no error is recorded.
                thread.interrupt();
            }
        }
    }

    public StreamPump(OutputStream output, OutputStream errOutput) {
        this(output, errOutput, null);
    }

    public OutputStream getOut() {
        return this.out;
    }

    public void flush() throws IOException {
        if (stdinCopier != null) {
            // Stops the standard-input copier before the joins, so its thread is asked to end
            // before it is waited on.
            stdinCopier.stop();
        }
        join(stdoutPump, joinTimeout);
        join(stderrPump, joinTimeout);
        join(stdinPump, joinTimeout);
        // When err and out are the same stream, it is flushed only once, below.
        if (err != null && err != out) {
            try {
                err.flush();
            } catch (IOException ioe) {
                String message = Constants.get("")
                        + ioe.getMessage();
                Logger3.log(message, ioe);
            }
        }
        if (this.out != null) {
            try {
                this.out.flush();
            } catch (IOException ioe) {
                Titles.get("");
                Logger3.log(Constants.get(""), ioe);
            }
        }
        if (pendingError != null) {
            throw pendingError;
        }
    }

    public void redirectError(InputStream input) {
        if (err != null) {
            setErrorThread(input, err);
        }
    }

    public void redirectOutput(InputStream input) {
        if (out != null) {
            setOutputThread(input, out);
        }
    }

    public void setErrorThread(InputStream input, OutputStream output) {
        stderrPump = newCopyThread(input, output);
    }

    public void redirectInput(OutputStream output) {
        if (stdin != null) {
            // System.in gets a stoppable copier so that flush can end it; any other input is
            // pumped with closeOutput set.
            if (stdin == System.in) {
                stdinPump = newStdinCopier(stdin, output);
            } else {
                stdinPump = newPumpThread(stdin, output, true);
            }
        } else {
            try {
                // With no input to send, the process stream is closed at once.
                output.close();
            } catch (IOException ioe) {
                Constants.get("");
                Logger3.log(Titles.get(""),
                        ioe);
            }
        }
    }

    public Thread newPumpThread(InputStream input, OutputStream output, boolean closeOutput) {
        Thread thread = new Thread(new StreamCopyTask(input, output, closeOutput), Titles.get(""));
        // Daemon threads do not keep the JVM running.
        thread.setDaemon(true);
        return thread;
    }

    public void start() {
        if (stdoutPump != null) {
            stdoutPump.start();
        }
        if (stderrPump != null) {
            stderrPump.start();
        }
        if (stdinPump != null) {
            stdinPump.start();
        }
    }

    public Thread newCopyThread(InputStream input, OutputStream output) {
        // Passes closeOutput as true only for a PipedOutputStream target.
        return newPumpThread(input, output, output instanceof PipedOutputStream);
    }

    public StreamPump(OutputStream output) {
        // One stream receives both output and error.
        this(output, output);
    }

    public OutputStream getErr() {
        return err;
    }

    public StreamPump(OutputStream output, OutputStream errOutput, InputStream input) {
        out = output;
        err = errOutput;
        stdin = input;
    }

    public void setOutputThread(InputStream input, OutputStream output) {
        stdoutPump = newCopyThread(input, output);
    }

    private Thread newStdinCopier(InputStream input, OutputStream output) {
        stdinCopier = new TextResolver(input, output);
        Thread thread = new Thread(stdinCopier, Constants.get(""));
        thread.setDaemon(true);
        return thread;
    }

    public void setJoinTimeout(long timeout) {
        joinTimeout = timeout;
    }
}
