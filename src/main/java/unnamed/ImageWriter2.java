/*
 * Queues image writes on a one-thread executor, so writes run one at a time in submission order.
 * shutdown stops new submissions and waits for queued writes to finish. The constructor ignores
 * its renderer.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Writes images on a single background thread.
 */
public class ImageWriter2{

	private ExecutorService executor = Executors.newFixedThreadPool(1);

	public ImageWriter2(ImageRenderer2 imageRenderer)
	{
 
	}
	
	public void shutdown()
	{
		this.executor.shutdown();
		try {
			// Blocks until the queued writes finish or a day passes; an interrupt ends the wait
			// early.
			this.executor.awaitTermination(1, TimeUnit.DAYS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void write(BufferedImage image, File outFile) throws IOException {
		String imageFormat = ImageFormatNames.decode("");
		// The format is picked by file-extension prefix, checked case-insensitively. write returns
		// once the task is queued, before the file is written. After shutdown, submit throws
		// RejectedExecutionException.
		if (FileUtil.getFileExtension(outFile).toLowerCase().startsWith(ExtensionCodes.decodeString(""))) 
		{
			imageFormat = ImageFormatNames.decode("");
		}
		String finalImageFormat = imageFormat;
		
		Runnable imageWriteTask = new ImageWriteTask(this, outFile, image, finalImageFormat);
		this.executor.submit(imageWriteTask);
	}
	

}
