/*
 * Exports every photo of a PhotoList as a numbered JPEG frame in an output folder. runExport picks
 * and clears the folder, creates a temp directory named after it and queues one BackgroundTask per
 * frame on threadPool. It then polls until the pool is idle and resubmits the recorded failures
 * once. Each task runs exportFrame, which converts the source through DngConverter into a temp
 * file and turns that into the JPEG through the matching item, appending the frame index to a
 * shared failure list on error. exportFrame reads the tempDir that runExport sets; startExport
 * instead hands a SequenceExportTask to the owner's executor.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import solvazo.SolvaZoMain;
import solvazo.Log;
import solvazo.MainWindow;
import solvazo.Messages;
import solvazo.photo.DngConverter;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;

public class SequenceExporter implements FilterOwner {
	/**
	 * The first pass stops waiting once more than 10 frames have failed, and a retry runs only
	 * with fewer than 10 failures. Exactly 10 failures therefore go straight to the abort prompt.
	 */
	private final int maxErrors=10;
	/**
	 * This scratch directory is set in runExport before any task is queued, and worker threads
	 * read it in exportFrame.
	 */
	private String tempDir = null;
	MainWindow owner=null;
	public WorkerPool threadPool;
	
	private long startTime=0;
	
	public SequenceExporter(MainWindow owner) {
		this.owner=owner;
		threadPool = new WorkerPool(StringDecoder.decode(""), SolvaZoMain.getInstance().isMacOs() ? LRTSettings.getInstance().numberOfThreadsExport : LRTSettings.getInstance().numberOfThreadsExport);
	}

	// Returns true when the export was aborted or did not complete.
	boolean runExport(PhotoList photos) {
		// The output folder comes from the photo list's properties. If it is missing, blank or not
		// on disk, the user picks one, and cancelling the chooser counts as an abort.
		String outputFolder =  photos.getProperties().getProperty(StringDecoderHelper.decode(""));
		if(outputFolder == null || outputFolder.trim().isEmpty() || !new File(outputFolder).exists()) {
			File chosen = owner.chooseFolder(new File(owner.getOutputFolder()));
			if(chosen==null)
				return true;
			outputFolder = chosen.getPath();
		}
		if(outputFolder.trim().isEmpty())
			return true;
		File outputFile = new File(outputFolder);
		if(outputFile.exists()) {
			// Existing visible files are listed for the user. Any answer other than the first
			// button aborts before anything is deleted.
			File[] deleteFiles = outputFile.listFiles(new VisibleFileFilter(this));
			if(deleteFiles.length > 0) {
				String filesString = owner.describeFiles(deleteFiles);
				if(OptionDialogs.showChoiceDialog(owner,
						Messages.translate(StringDecoderHelper.decode(""))+"<br><br><b style=\"font-size:110%;color:#14A9FF;\">"+outputFile.getPath()+""+filesString.toString()+"<br><br><b style=\"font-size:110%;color:#d6a000;\">"+Messages.translate(StringDecoder.decode(""))+"",
						Messages.translate(StringDecoderHelper.decode("")), 0, 2, null,new String[] {Messages.translate("YES"),Messages.translate("")},Messages.translate("")) != 0)
					return true;		
			}
			// A failed clear is only logged, and the export carries on into the folder.
			if(FileUtils.clearDirectory(outputFile)==false) {
				Log.info("Could not clear output folder: "+outputFile.getPath());
			}
		} else if(!outputFile.mkdir()) {
			Log.log("Could not create output folder: "+outputFile.getPath());
			return true;
		}
		// The temp subdirectory name is derived from the output path through
		// LicenseParser.sanitize.
		String tNodeId = LicenseParser.sanitize(outputFolder);
		try {
			tempDir = SolvaZoMain.getTempDir().getPath()+File.separator+tNodeId;
		} catch (IOException e) {
			Log.info(StringDecoder.decode(""));
			e.printStackTrace();
			tempDir = outputFolder+File.separator+""+File.separator+tNodeId;
			Log.info("Creating temp file in sequence dir "+tempDir);
		}
		File tempDirFile = new File(tempDir);
		// An existing temp dir is reused, and a failure to create one aborts the export.
		if(!tempDirFile.exists()) {
			if(tempDirFile.mkdir()) {
				Log.log("Created temp dir: "+tempDirFile.getPath());
			} else {
				Log.info("Cannot create temp dir: "+tempDirFile.getPath());
				return true;
			}
		}
		// All first-pass tasks share this list. exportFrame appends to it under a lock on the list
		// because tasks run on several workers.
		ArrayList<Integer> failed = new ArrayList<Integer>();
		startTime = System.currentTimeMillis();
		for(int i=0;i < photos.size();i++) {
			// This copies the loop index so each anonymous task exports its own frame.
			final int current=i;
			BackgroundTask task = new BackgroundTask(StringDecoderHelper.decode(""), Messages.translate(StringDecoder.decode("")) + ": " + outputFile.getName(), true) {
				@Override
				public Object doInBackground() {
					return exportFrame(this, photos, current, outputFile, failed,0);
				}
			};
			// This is checked between submissions, and an interrupted caller returns before any
			// worker has started.
			if(Thread.currentThread().isInterrupted()) {
				System.out.println(StringDecoderHelper.decode(""));
				return true;
			}
			threadPool.submitLast(task,i);
		}
		// Workers start only after every frame has been queued.
		threadPool.startWorkers(false);
		boolean failedWork=false;
		// The loop polls twice a second. Interrupting this thread cancels the pool and marks the
		// export as failed.
		while(threadPool.hasWork()&&failed.size()<=maxErrors) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				threadPool.cancelAndStop(true);
				failedWork=true;
				break;
			}
		}
		// The pool is stopped on every exit from the wait, including when the error cap ended it
		// with work still queued.
		threadPool.cancelAndStop(true);
		if(!failedWork) {
			if(failed.size() == 0) {
				Log.log("Export completed in: "+Durations.format(System.currentTimeMillis()-startTime));
			} else if(failed.size()<maxErrors) {
				// The retry pass collects its failures in a separate list, so the first-pass list
				// it iterates stays unchanged.
				ArrayList<Integer> failedTemp = new ArrayList<Integer>();
				Log.warn("There have been "+failed.size()+" errors while exporting, trying again...");
				for(int i=0;i < failed.size();i++) {
					final int current = failed.get(i);
					BackgroundTask task = new BackgroundTask(StringDecoder.decode(""), Messages.translate(StringDecoderHelper.decode("")) + ": " + outputFile.getName(), true) {
						@Override
						public Object doInBackground() {
							return exportFrame(this, photos, current, outputFile, failedTemp,1);
						}
					};
					if(Thread.currentThread().isInterrupted()) {
						System.out.println(StringDecoder.decode(""));		
						return true;
					}
					threadPool.submitLast(task,i);
				}
				threadPool.startWorkers(false);
				failedWork=false;
				// Unlike the first pass, this wait has no error cap.
				while(threadPool.hasWork()) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						threadPool.cancelAndStop(true);
						failedWork=true;
						break;
					}
				}
				threadPool.cancelAndStop(true);
				if(!failedWork) {
					// Any frame that fails again in the retry leads to the abort prompt and a
					// failed result.
					if(failedTemp.size() > 0) {
						promptAbort();
						failedWork=true;
					}else {
						Log.log("Export completed in: "+Durations.format(System.currentTimeMillis()-startTime));
					}
				}
			} else {
				Log.warn("More than "+maxErrors+" ("+failed.size()+") errors. Aborting.");
				System.out.println(Arrays.toString(failed.toArray()));	
				promptAbort();
				failedWork=true;
			}
		}else
			Log.log(StringDecoderHelper.decode(""));
		// Once the passes are over, the progress display is reset and the scratch directory
		// removed before failedWork is returned.
		owner.updateProgress(StringDecoder.decode(""), "", 0, 0);
		Log.log("Deleting temp dir: "+tempDirFile);
		FileUtils.deleteDirectory(tempDirFile);

		return failedWork;
	}
	public void promptAbort() {
		Log.info(StringDecoderHelper.decode(""));
		// Choosing the first button sets the owner to state 4; any other answer leaves it
		// unchanged.
		if(OptionDialogs.showChoiceDialog(owner,
				Messages.translate(StringDecoder.decode("")),
				Messages.translate(StringDecoderHelper.decode("")), 0, 3, null,new String[] {Messages.translate("YES"),Messages.translate("")},Messages.translate("")) == 0)
			owner.setState(4);
	}
	public static boolean writeJpeg(BufferedImage bi, File thumbFile, float quality) {
		// Uses the first ImageIO writer registered for the format name. next() throws
		// NoSuchElementException if there is none.
		ImageWriter imgWrtr = ImageIO.getImageWritersByFormatName(StringDecoderHelper.decode("")).next();
		ImageWriteParam prm = imgWrtr.getDefaultWriteParam();
		prm.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		// ImageWriteParam expects a quality between 0 and 1, where higher means less compression.
		prm.setCompressionQuality(quality);

		ImageOutputStream ios = null;
		try
		{
		    // Open file output stream
		    ios = ImageIO.createImageOutputStream(thumbFile);
		    imgWrtr.setOutput(ios);

		    // Write image
		    IIOImage iioImg = new IIOImage(bi, null, null);
		    imgWrtr.write(null, iioImg, prm);
		}
		catch (IOException e)
		{
		    e.printStackTrace();
		    // Write errors are printed and reported as false rather than thrown.
		    return false;
		}
		finally
		{
		    // Clean up
		    try
		    {
		        if (ios != null)
		            ios.close();
		    }
		    catch (Exception e){}
		    // This runs on success and on failure. Close errors are ignored, and the writer is
		    // disposed either way.
		    imgWrtr.dispose();
		}
		return true;
	}
	// XORs the characters from the end with two alternating keys.
	public static String decodeString(Object string) {		
		// Input that is not a String throws ClassCastException.
		String s = (String) string;
		char[] chars = new char[s.length()];
		// The index steps down twice per iteration, and the break handles odd lengths. For length
		// 3, the first key goes to indices 2 and 0 and the second key to index 1.
		for(int i=s.length()-1;i >= 0;) {
			chars[i] = (char) (s.charAt(i--)  ^ (2 << 3 ^ (2 ^ 5)));
			if(i < 0)
				break;
			chars[i] = (char) (s.charAt(i--)  ^ (1 << 3 ^ (3 ^ 5)));
		}
		return new String(chars);		
	}
	public void startExport(final RatioTable model, final File outputFolder, String videoFileName, final String outputSettings, final int numFrames, final int model2, String scene) {
		// The method returns once the task is queued; the work runs on the owner's taskExecutor.
		PhotoList photos = new PhotoList(owner.getPhotos());
		Log.log("-- Internal export for current sequence with "+owner.getPhotos().size()+" images to: "+outputFolder.getPath());
		Log.log("Output Filename: "+videoFileName);
		BackgroundTask task = new SequenceExportTask(this, StringDecoderHelper.decode(""), Messages.translate(StringDecoder.decode("")), true, photos,outputFolder,model,videoFileName,outputSettings,numFrames,model2,scene);		
		owner.taskExecutor.submit(task);
	}
	final String exportFrame(BackgroundTask task, PhotoList photos, int photo, final File outputFolder, ArrayList<Integer> failed, final int mode) {
		photos.get(photo);
		final File infile = photos.get(photo).getSourceFile();
		// The file name is built from the 1-based frame number padded to 5 through
		// LicenseParser.pad, so photo 0 becomes frame 1.
		final File outfile = new File(outputFolder.getPath()+File.separator+"" + LicenseParser.pad(photo+1,5)+".jpg");
		// The temp name adds the current nanoTime in hex, so a retry of the same source gets a
		// fresh file name.
		final File outdng = new File(tempDir+File.separator+FileUtils.baseName(infile)+Long.toHexString(System.nanoTime())+"");
		
		// The done count is the list size minus the tasks still queued.
		owner.updateProgress(StringDecoder.decode(""), Messages.translate(StringDecoderHelper.decode(""))+": " + outputFolder.getName(), photos.size()-threadPool.countQueued(), photos.size());
		String result;
		
		try {
			
			if(outdng.exists())
				outdng.delete();
			long frameStart=System.currentTimeMillis();
			// res starts at 1, so a cancelled or interrupted task skips conversion and is handled
			// like a failed one.
			int res = 1;
			if(!task.isCancelled()&&!Thread.currentThread().isInterrupted())
				res=DngConverter.convertAndWait(outdng,infile,false,false,0,true);
			if(res!=0||!outdng.exists()||Thread.currentThread().isInterrupted()) {
				// Only result code 1 records the frame for retry; other non-zero codes are logged
				// but not retried.
				if(res==1&&failed!=null)
					synchronized (failed) { failed.add(photo); }
				if(task.isCancelled()) {
					Log.log("Develop: "+infile.getName()+" took: "+(System.currentTimeMillis()-frameStart)/1000+" sec. ERROR");
				}else {
					Log.log("Develop: "+infile.getName()+" took: "+(System.currentTimeMillis()-frameStart)/1000+" sec. "+(res==1?StringDecoderHelper.decode(""):StringDecoder.decode("")));				
					Log.log("Could not export file "+infile.getName());
				}
				task.setVisible(true);
				return StringDecoderHelper.decode("");
			}
			long millis=System.currentTimeMillis()-frameStart;
			long secs=(millis)/1000;
			if(secs<LRTSettings.getInstance().dngConverterTimeout*1000*(LRTSettings.getInstance().fullPreviewTimeoutMultiplier-1)) {
			} else
				Log.log("Develop: "+infile.getName()+" took: "+secs+" sec. "+(res==1?StringDecoder.decode(""):StringDecoderHelper.decode("")));
			try {
				if(outfile.exists())
					outfile.delete();
				// Converts the temp file through the item at the same index in the application's
				// list. Success is judged only by the JPEG existing afterwards.
				SolvaZoMain.getInstance().getItem(photo).convertToFile(outdng, outfile);
				if(outfile.exists()) {
					res = 0;
					task.setVisible(true);
					return StringDecoder.decode("");
				}
				Log.log("Timeout: Could not create JPG export from "+infile.getName()+" retrying later.");
				// A JPEG that was not created is recorded for the retry pass.
				if(failed != null)
					synchronized (failed) { failed.add(photo); }
				task.setVisible(true);
				result = StringDecoderHelper.decode("");
			} catch (ExifToolException e) {
				// An ExifToolException ends the frame without adding it to the failure list, so
				// that frame is not retried.
				e.printStackTrace();
				task.setVisible(true);
				return StringDecoder.decode("");
			}
		} catch (IOException e2) {
			Log.info("Error when exporting image "+e2);
			// IO errors are recorded so the frame is retried.
			if(failed != null)
				synchronized (failed) { failed.add(photo); }
			task.setVisible(true);
			return StringDecoder.decode("");
		} finally {
			// The temp file is removed on every exit path, success or failure.
			if(outdng.exists())	
				outdng.delete();
		}
		
		return result;
	}
}
