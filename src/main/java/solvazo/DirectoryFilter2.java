/*
 * A FileFilter whose answer is evalFile.isDirectory() alone; the constructor stores no state.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter2 implements FileFilter {
	/**
	 * Only accepts Directories
	 * 
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	public boolean accept(File evalFile) {
		return evalFile.isDirectory();
	}
	DirectoryFilter2(MainWindow mw){
	}
}
