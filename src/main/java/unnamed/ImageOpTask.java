/*
 * Bundles an image, an index and an array of image operations so ImageFilters.apply can run as a
 * task on a thread pool, with call returning the processed image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * Concrete implementation of <code>Callable</code> for invoking on Thread Pools
 */
public final class ImageOpTask implements Callable<BufferedImage> {
    public final int index;
    public final BufferedImageOp[] ops;
    public final BufferedImage image;

    public ImageOpTask(BufferedImage image, int index, BufferedImageOp[] ops) {
        this.image = image;
        this.index = index;
        this.ops = ops;
    }

    public BufferedImage call() throws Exception {
        // Any exception from apply surfaces through the Future of the submitted task.
        return ImageFilters.apply(image, index, ops);
    }
}
