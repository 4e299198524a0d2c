/*
 * Drains an InputStream on its own thread, reading it line by line with the platform default
 * charset until end of stream and keeping nothing. The constructor only stores the stream and the
 * log string. Reading begins when start() invokes run().
 */
package unnamed;

import com.twelvemonkeys.io.FilenameMaskFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Consumes a stream, processing each line and entirely discarding it.
 */
public class StreamGobbler extends Thread
{
    public StreamGobbler(InputStream stream, String log)
    {
        _stream = stream;
        _log = log;
    }

    @Override
    public void run()
    {
        try
        {
            InputStreamReader isr = new InputStreamReader(_stream);
            BufferedReader br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null)
            {
                // The branch body is empty, so each line is dropped whatever it contains.
                if (!line.contains(FilenameMaskFilter.H(""))
                        && !line.contains(OutputFilterStrings.decode(""))
                        && !line.contains(FilenameMaskFilter.H(""))
                        && line.contains(OutputFilterStrings.decode("")))
                {
                    // do nothing
                }
            }
        }
        catch (IOException ex)
        {
            // A read failure is printed, and the thread then ends.
            ex.printStackTrace();
        }
    }

    public InputStream _stream;
    public String _log;
}
