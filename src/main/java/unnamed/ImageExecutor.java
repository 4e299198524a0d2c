/*
 * Runs image operations asynchronously on a shared static fixed-size thread pool and returns a
 * Future for each submitted task. Every async method first calls ensureExecutor, which builds a
 * new pool whenever the current one is null, shut down or terminated. It then submits a task
 * object that wraps the arguments unchanged. The pool size comes from the THREAD_COUNT_PROPERTY
 * system property, defaulting to 2, and is checked once at class load. The image work itself lives
 * in the task classes; this class only schedules it.
 */
package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImagingOpException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class ImageExecutor {

    /**
     * This field is replaced rather than restarted when found shut down, so code holding the old
     * reference keeps the old pool.
     */
    public static ExecutorService executor;
    public static final String THREAD_COUNT_PROPERTY
            = "imgscalr.async.threadCount";

    /**
     * Integer.getInteger falls back to 2 when the property is missing or not a parsable integer.
     */
    public static final int threadCount
            = Integer.getInteger(THREAD_COUNT_PROPERTY, 2).intValue();

    static {

        // A count of zero or less makes class initialization fail, so the class becomes unusable
        // with ExceptionInInitializerError.
        if (threadCount < 1) {
            throw new RuntimeException(StringHelper.decode("")
                    + threadCount + TextDecoder.decode(""));
        }
    }

    /**
     * This method checks no argument itself; exceptions raised while the task runs reach the
     * caller through Future.get as ExecutionException.
     */
    public static Future<BufferedImage> resizeAsync(final BufferedImage src,
                                                    final ScaleMethod method, final int targetWidth,
                                                    final int targetHeight, final BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        // Auto-start / re-init the executor just in time.
        ensureExecutor();

        return executor.submit(new ResizeTask(src, method, targetWidth,
                targetHeight, ops));
    }

    /**
     * A pool that has been shut down rejects new tasks, so a fresh one is created before any
     * submit.
     */
    public static void ensureExecutor() {

        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            executor = createDefaultExecutor();
        }
    }

    /**
     * The mode and method are passed to the task along with the target box.
     */
    public static Future<BufferedImage> resizeWithModeAsync(final BufferedImage src,
                                                            final ScaleMode mode, final ScaleMethod method,
                                                            final int targetWidth, final int targetHeight,
                                                            final BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        // Auto-start / re-init the executor just in time.
        ensureExecutor();

        return executor.submit(new ModeResizeTask(src, mode, method,
                targetWidth, targetHeight, ops));
    }

    /**
     * The angle is an int, passed unchanged to RotateTask.
     */
    public static Future<BufferedImage> rotateAsync(final BufferedImage src,
                                                    final int angle, final BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        // Auto-start / re-init the executor just in time.
        ensureExecutor();

        return executor.submit(new RotateTask(src, angle, ops));
    }

    /**
     * Same flow as the other methods: ensure the pool, then submit a FitTask with the width and
     * height.
     */
    public static Future<BufferedImage> fitAsync(final BufferedImage image,
                                                 final int width, final int height, final BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        ensureExecutor();

        return executor.submit(new FitTask(image, width,
                height, ops));
    }

    /**
     * This may return null before the first async call, or a pool someone has shut down.
     */
    public static ExecutorService getExecutor() {

        return executor;
    }

    /**
     * The new pool is not installed as the shared executor; the caller must use or assign it.
     */
    public static ExecutorService createExecutor(
            ThreadFactory threadFactory) throws IllegalArgumentException {

        if (threadFactory == null) {
            throw new IllegalArgumentException(TextDecoder.decode(""));
        }

        // The pool size is fixed at threadCount, so extra tasks queue until a thread frees up.
        return Executors.newFixedThreadPool(threadCount, threadFactory);
    }

    /**
     * A single int value accompanies the mode here, unlike the width-and-height variants.
     */
    public static Future<BufferedImage> applyModeAsync(final BufferedImage src,
                                                       final ScaleMode mode, final int value,
                                                       final BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        // Auto-start / re-init the executor just in time.
        ensureExecutor();

        return executor.submit(new ModeApplyTask(src, mode, value, ops));
    }

    /**
     * Only the ops are applied; there is no size or mode argument.
     */
    public static Future<BufferedImage> applyAsync(final BufferedImage src,
                                                   final BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        // Auto-start / re-init the executor just in time.
        ensureExecutor();

        return executor.submit(new ApplyTask(src, ops));
    }

    /**
     * The int value and ops are handed to ImageOpTask as given.
     */
    public static Future<BufferedImage> applyIntAsync(final BufferedImage src,
                                                      final int intOpValue, final BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        // Auto-start / re-init the executor just in time.
        ensureExecutor();

        return executor.submit(new ImageOpTask(src,
                intOpValue, ops));
    }

    /**
     * The crop rectangle is passed as x, y, width and height, with no bounds checked here.
     */
    public static Future<BufferedImage> cropAsync(final BufferedImage src,
                                                  final int x, final int y, final int width,
                                                  final int height, final BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        // Auto-start / re-init the executor just in time.
        ensureExecutor();

        return executor.submit(new CropTask(src, x, y,
                width, height, ops));
    }

    /**
     * Both an int and a Color go to ImageFilterTask.
     */
    public static Future<BufferedImage> tintAsync(final BufferedImage src,
                                                  final int intOpValue, final Color rgbOpValue,
                                                  BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        // Auto-start / re-init the executor just in time.
        ensureExecutor();

        return executor.submit(new ImageFilterTask(src,
                intOpValue, rgbOpValue, ops));
    }

    /**
     * The filter type selects what FilterApplyTask does, followed by the ops.
     */
    public static Future<BufferedImage> applyFilterAsync(final BufferedImage src,
                                                         final FilterType filter, BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        // Auto-start / re-init the executor just in time.
        ensureExecutor();

        return executor.submit(new FilterApplyTask(src, filter, ops));
    }

    /**
     * One target size is used with both a mode and a method.
     */
    public static Future<BufferedImage> resizeFixedAsync(final BufferedImage src,
                                                         final ScaleMode mode, final ScaleMethod method,
                                                         final int targetSize, final BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        // Auto-start / re-init the executor just in time.
        ensureExecutor();

        return executor.submit(new FixedResizeTask(src, mode, method,
                targetSize, ops));
    }

    /**
     * This method declares no exceptions, but it follows the same ensure-then-submit flow.
     */
    public static Future<BufferedImage> thumbnailAsync(final BufferedImage src,
                                                       final ScaleMode mode, final int targetWidth,
                                                       final int targetHeight, final BufferedImageOp... ops) {

        ensureExecutor();

        return executor.submit(new ThumbnailTask(src, mode,
                targetWidth, targetHeight, ops));
    }

    /**
     * The method and one target size are passed to ImageFilterTask2.
     */
    public static Future<BufferedImage> scaleAsync(final BufferedImage src,
                                                   final ScaleMethod method, final int targetSize,
                                                   final BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        // Auto-start / re-init the executor just in time.
        ensureExecutor();

        return executor.submit(new ImageFilterTask2(src,
                method, targetSize, ops));
    }

    /**
     * Threads come from ImageThreadFactory; the size follows threadCount.
     */
    public static ExecutorService createDefaultExecutor() {

        return createExecutor(new ImageThreadFactory());
    }

    /**
     * padColor is an int passed unchanged to PadTask together with the pad size.
     */
    public static Future<BufferedImage> padAsync(final BufferedImage src,
                                                 final int size, int padColor, final BufferedImageOp... ops)
            throws IllegalArgumentException, ImagingOpException {

        // Auto-start / re-init the executor just in time.
        ensureExecutor();

        return executor.submit(new PadTask(src, size, padColor, ops));
    }
}
