package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

/**
 * A task that applies a number of filters with a specified strength and color to an image.
 */
public final class ImageFilterTask implements Callable<BufferedImage>
{
    /**
     * The color.
     */
    public final Color tint;
    /**
     * The source image.
     */
    public final BufferedImage source;
    /**
     * The filters to apply.
     */
    public final BufferedImageOp[] filters;
    /**
     * The strength of filters.
     */
    public final int strength;

    /**
     * Constructs the task that applies filters with strength.
     * 
     * @param source the image to apply them to
     * @param strength the strength of filters
     * @param tint the tint color
     * @param filters the filters
     */
    public ImageFilterTask(final BufferedImage source, final int strength, final Color tint,
            final BufferedImageOp[] filters)
    {
        this.source = source;
        this.strength = strength;
        this.tint = tint;
        this.filters = filters;
    }

    @Override
    public BufferedImage call() throws Exception
    {
        return ImageFilters.apply(source, strength, tint, filters);
    }
}
