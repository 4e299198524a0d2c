/*
 * Blends a list of captured frames into each other and saves them to a folder, and separately runs
 * per-frame work in parallel. renderAll draws the previous, already blended frame over each frame
 * on the calling thread at a clamped opacity. It then hands the frame to a FileSaveTask on a
 * cached thread pool, and all tasks share one ImageWriter2. runParallel submits one
 * ImageDecodeTask per frame index to a fixed pool sized by SolvaZoMain.getMaxThreads. Both methods
 * wait in awaitAll before returning.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import solvazo.SolvaZoMain;

public class ImageRenderer2
{
    ImageLoader imageLoader;

    private CapturedFrame renderAll(
        CopyOnWriteArrayList<CapturedFrame> frames,
        CapturedFrame lastRendered,
        File directory,
        int initialPerImageAlpha)
    {
        CapturedFrame result;
        ExecutorService threadPool;
        Runnable r;
        ImageWriter2 imageWriter;
        Graphics2D graphics;

        threadPool = Executors.newCachedThreadPool();

        imageWriter = new ImageWriter2(this);

        for (int i = 0; i < frames.size(); i++)
        {
            result = frames.get(i);

            // When lastRendered is null on entry, the first frame is saved without blending; every
            // later frame gets its predecessor drawn on top of it.
            if (lastRendered != null)
            {
                graphics = result.getImage().createGraphics();

                // The opacity is clamped to the range 1 to 95 percent: 120 becomes 95, giving
                // alpha 0.95, and 0 becomes 1, giving 0.01.
                if (initialPerImageAlpha < 1)
                    initialPerImageAlpha = 1;

                if (initialPerImageAlpha > 95)
                    initialPerImageAlpha = 95;

                float perc;

                perc = initialPerImageAlpha / 100f;

                graphics.setComposite(AlphaComposite.SrcOver.derive(perc));
                graphics.drawImage(lastRendered.getImage(), 0, 0, null);
            }

            if (lastRendered != null)
                lastRendered.getImage().getGraphics().dispose();

            // The blended frame becomes the source for the next frame, so the effect builds up
            // along the sequence.
            lastRendered = result;

            // Saving runs on the pool while the loop goes on blending the next frame.
            r = new FileSaveTask(this, result, imageWriter, directory);

            threadPool.execute(r);
        }

        awaitAll(threadPool);

        // The writer is shut down only after awaitAll returns, which happens only once the pool
        // has terminated, so every save task has finished with it.
        imageWriter.shutdown();

        // Returns the last blended frame, so a later call can continue blending from it.
        return lastRendered;
    }

    /**
     * Stops the pool from accepting tasks and waits up to one minute, then polls every 500 ms
     * until all tasks have ended. An interrupt during either wait calls shutdownNow, but polling
     * still continues until the pool has terminated.
     */
    private void awaitAll(ExecutorService pool)
    {
        pool.shutdown();

        try
        {
            pool.awaitTermination(1, TimeUnit.MINUTES);
        }
        catch (InterruptedException ex)
        {
            pool.shutdownNow();
        }

        while (!pool.isTerminated())
        {
            try
            {
                Thread.sleep(500);
            }
            catch (InterruptedException ex)
            {
                pool.shutdownNow();
            }
        } // while
    }

    private void runParallel(CopyOnWriteArrayList<CapturedFrame> frames)
    {
        int maxThreads;
        Runnable r;
        ExecutorService threadPool;

        // Pool size comes from the application setting, while the number of tasks equals the
        // number of frames.
        maxThreads = SolvaZoMain.getMaxThreads();
        threadPool = Executors.newFixedThreadPool(maxThreads);

        for (int i = 0; i < frames.size(); i++)
        {
            final int index;

            index = i;
            r = new ImageDecodeTask(this, frames, index);

            threadPool.execute(r);
        }

        awaitAll(threadPool);
    }

    public ImageRenderer2()
    {
        imageLoader = new ImageLoader();
    }
}
