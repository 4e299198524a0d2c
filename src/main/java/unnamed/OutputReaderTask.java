/*
 * Reads a character stream, splits it at the ExifToolRunner.EMPTY_BYTES marker, and queues each
 * chunk as an ImageEntry tagged with the index read after the marker. Chunks of at least 250 bytes
 * with an index up to 20000 are decoded into images; other chunks are queued as text. Interruption
 * queues an entry with index -1 and stops, and the reader and buffer are closed on every exit.
 */
package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;
import com.twelvemonkeys.image.ImageConversionException;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;

import javax.imageio.ImageIO;

import solvazo.Log;

public class OutputReaderTask implements Runnable
{
    private BufferedReader reader;
    private BlockingQueue<ImageEntry> queue;
    /**
     * Holds the bytes read since the last chunk, including the marker bytes once they complete.
     */
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public OutputReaderTask(BlockingQueue<ImageEntry> queue, BufferedReader reader)
    {
        this.queue = queue;
        this.reader = reader;
    }

    public void run()
    {
        // Turns off ImageIO's disk cache so image reading works in memory.
        ImageIO.setUseCache(false);
        int readInt;
        byte readByte;
        int pos = 0;
        try
        {
            while ((readInt = reader.read()) != -1)
            {
                readByte = (byte) readInt;
                // Interruption is checked only after each successful read, so a blocked read
                // delays it until a character or end of stream arrives.
                if (Thread.currentThread().isInterrupted())
                {
                    Log.info(ReaderMessages.decode(""));
                    buffer.reset();
                    queue.put(new ImageEntry(Strings3.decode(""), -1));
                    break;
                } 
                synchronized (this)
                {
                    // pos counts the marker bytes matched so far. It advances even on a mismatch,
                    // and the branches below then reset it.
                    if (readInt == ExifToolRunner.EMPTY_BYTES[pos++])
                    {
                        if (pos == ExifToolRunner.EMPTY_BYTES.length)
                        {
                            buffer.write(readInt);
                            String indexNumber = "";
                            // the index follows the marker up to the end of the line or of the output
                            do
                            {
                                // Characters up to the line break are collected as the index,
                                // skipping '}'. An empty or unparsable index leaves -1.
                                readInt = reader.read();
                                if (readInt != '}' && readInt != -1)
                                {
                                    indexNumber += (char) readInt;
                                }
                            }
                            while (readInt != '\r' && readInt != '\n' && readInt != -1);
                            int index = -1;
                            try
                            {
                                if (!indexNumber.trim().isEmpty())
                                    index = Integer.parseInt(indexNumber.trim());
                            }
                            catch (NumberFormatException e)
                            {
                                e.printStackTrace();
                            }
                            pos = 0;
                            byte bytes[] = buffer.toByteArray();
                            buffer.reset();
                            String error = "";
                            if (bytes.length < 50)
                            {
                                String out = new String(bytes);
                                error += out.trim();
                            }
                            // skip leading line breaks
                            for (int i = 0; i < bytes.length; i++)
                            {
                                if (bytes[i] != '\n' && bytes[i] != '\r')
                                {
                                    // A 300-byte chunk with index 5 goes to extractImage from its
                                    // first non-line-break byte. A 100-byte chunk, or one with
                                    // index 20001, is queued whole as text, marker included. A
                                    // chunk made only of line breaks queues nothing.
                                    if (bytes.length >= 250 && index <= 20000L)
                                    {
                                        BufferedImage image = extractImage(bytes, i);
                                        if (image != null)
                                        {
                                            queue.put(new ImageEntry(image, index));
                                        }
                                        else
                                            queue.put(new ImageEntry(ReaderMessages.decode(""), index));
                                    } else
                                        queue.put(new ImageEntry(new String(bytes), index));
                                    break;

                                }
                            }

                        }
                    }
                    else if (readInt == '{')
                        pos = 1;
                    else
                        pos = 0;
                    // After a full match, readInt holds the line terminator read above, so the new
                    // chunk starts with it; this is why leading line breaks are skipped. A '{'
                    // that breaks a partial match restarts matching at pos 1.
                    buffer.write(readInt);
                }
            }
        }
            catch (IOException e)
            {
                Log.info(Strings3.decode(""));
            }
            catch (InterruptedException e)
            {
            }
            finally
            {
                // Runs after interruption or an I/O failure as well, and close errors are ignored.
                try {
                    if (reader != null)
                    {
                        reader.close();
                    }
                    if (buffer != null)
                    {
                        buffer.close();
                    }
                } catch (IOException e) {
                }
            }
        }

    private BufferedImage extractImage(byte[] bytes, int i) throws ImageConversionException, IOException
    {
        // Copies from offset i up to the end minus the marker length, which drops the trailing
        // marker. For example, 300 bytes with i of 1 and a 4-byte marker give 295 bytes.
        byte imageBytes[] = new byte[bytes.length - ExifToolRunner.EMPTY_BYTES.length - i];
        System.arraycopy(bytes, i, imageBytes, 0, bytes.length - ExifToolRunner.EMPTY_BYTES.length - i);
        Image image;
        image = Toolkit.getDefaultToolkit().createImage(imageBytes);
        BufferedImage bufferedImage = null;
        try
        {
            try
            {
                // Any conversion failure is logged and yields null, which run turns into a text
                // entry with the same index.
                bufferedImage = new BufferedImageFactory(image).getBufferedImage();
            }
            catch (Exception e)
            {
                Log.info(ReaderMessages.decode(""));
            }
        }
        catch (Throwable e)
        {
        }
        return bufferedImage;
    }
}
