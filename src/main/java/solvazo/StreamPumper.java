package solvazo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class StreamPumper extends Thread {

    private final InputStream input;
    private final OutputStream output;

    StreamPumper(SolvaZoMain d, InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    /**
     * Pumps the stream from the given input stream to the
     * given output stream. Closes both streams on EOF
     * (or IO error).
     */
    public void run() {
        try {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                input.close();
                output.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
