/*
 * Runnable that writes a captured frame's image into the target directory under the frame file's
 * own name; an IOException is printed and swallowed, so the task still ends normally.
 */
package unnamed;

import com.twelvemonkeys.image.ConvolveWithEdgeOp;

import java.io.File;
import java.io.IOException;

import solvazo.ProjectManager;

public class FileSaveTask implements Runnable {
	public final CapturedFrame entry;
	public final ImageWriter2 saver;
	public final File targetDir;
	
	@Override
	public void run() {
		String extension = ProjectManager
			.decodeString("");
		
		if(FileUtils.getFileExtension(entry.getFile()).toLowerCase().contains(ConvolveWithEdgeOp.H(""))) {
			extension = ProjectManager
				.decodeString("");
		}
		
		try {
			// The output path uses only targetDir and the source file's name, so frames whose
			// files share a name map to the same output file.
			saver.write(entry.getImage(),
			    new File(
			        targetDir.getPath() + File.separator
			            + entry.getFile().getName()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public FileSaveTask(ImageRenderer2 renderer, CapturedFrame entry,
			ImageWriter2 saver, File targetDir) {
		this.entry = entry;
		this.saver = saver;
		this.targetDir = targetDir;
	}
}
