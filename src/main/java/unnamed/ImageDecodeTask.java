/*
 * Runnable that loads the image for one CapturedFrame in a shared list and stores the image on the
 * frame.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import solvazo.Log;

public class ImageDecodeTask implements Runnable {
    public final ImageRenderer2 source;
    public final CopyOnWriteArrayList items;
    public final int index;

    @Override
    public void run() {
        try {
            CapturedFrame frame = (CapturedFrame)this.items.get(this.index);
            BufferedImage image = this.source.imageLoader.loadImage(frame.getFile());
            frame.setImage(image);
            // Setting the element again makes the CopyOnWriteArrayList publish a new array, so
            // later snapshots include this write.
            this.items.set(this.index, frame);
        } catch (IOException e) {
            Log.logError(jj2000.j2k.util.aUX.H(""), e);
        } catch (Throwable e) {
            Log.logError(ErrorMessages.decode(""), e);
        }

    }

    public ImageDecodeTask(ImageRenderer2 source, CopyOnWriteArrayList items, int index) {
        this.source = source;
        this.items = items;
        this.index = index;
    }
}
