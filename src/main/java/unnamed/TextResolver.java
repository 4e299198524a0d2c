/*
 * Runnable that copies bytes from an input stream to an output stream, polling every 100 ms until
 * stop is called or an exception occurs, alongside static string helpers; decode and xorDecode
 * return their argument unchanged.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;

public class TextResolver implements Runnable {
    private final OutputStream output;
    public static final int POLL_INTERVAL = 100;
    private final InputStream input;
    /**
     * run loops while this is false and stop sets it true; volatile makes a stop from another
     * thread visible to the loop.
     */
    private volatile boolean running;

    public void stop() {
        this.running = true;
    }

    public static String xorReverse(final Object o) {
        // The cast throws ClassCastException for a non-String argument.
        final String s = (String) o;
        final int length = s.length();
        final char[] array = new char[length];
        final int n2 = 4 << 4 ^ 0x1 << 1;
        final int n3 = (0x2 ^ 0x5) << 3;
        final int n4 = (0x3 ^ 0x5) << 4;
        int n5 = length - 1;
        // walks from the end, alternating the two xor keys
        while (n5 >= 0) {
            int n6 = n5--;
            array[n6] = (char) (s.charAt(n6) ^ n4);
            if (n5 < 0) {
                break;
            }
            n6 = n5--;
            array[n6] = (char) (s.charAt(n6) ^ n2);
        }
        return new String(array);
    }

    public void run() {
        try {
            while (!this.running) {
                // Drains only what available() reports, one byte per read, then flushes and
                // sleeps.
                while (this.input.available() > 0 && !this.running) {
                    this.output.write(this.input.read());
                }
                this.output.flush();
                Thread.sleep(100L);
            }
        }
        catch (Exception ex) {
            // Any failure, including an interrupted sleep, ends the loop after logging.
            com.drew.metadata.AuX.H("");
            Logger3.log(StoreException.decode(""), ex);
        }
    }

    public TextResolver(final InputStream input, final OutputStream output) {
        this.input = input;
        this.output = output;
        this.running = false;
    }

    public static String decode(String s) { return s; }

    public static String xorDecode(String s) { return s; }
}
