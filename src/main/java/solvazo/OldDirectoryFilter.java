/*
 * Selects stale directories. A file passes only if it was last modified more than seven days
 * before the call, is a directory, and has a name that starts with the result of
 * CorruptDocumentException.H, which must be non-empty. Its name must also differ, ignoring case,
 * from the excluded directory's name.
 */
package solvazo;

import com.twelvemonkeys.io.ole2.CorruptDocumentException;

import java.io.File;
import java.io.FileFilter;
import java.util.Calendar;
import java.util.Date;

class OldDirectoryFilter implements FileFilter {
	final File excludedDir;

	OldDirectoryFilter(SolvaZoMain owner, File excludedDir) {
		this.excludedDir = excludedDir;
	}

	/**
	 * Prefixed directories older than a week, except the excluded one
	 * 
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	public boolean accept(File evalFile) {
		Calendar aWeekAgo = Calendar.getInstance();
		aWeekAgo.add(Calendar.DAY_OF_YEAR, -7);
		return new Date(evalFile.lastModified()).before(aWeekAgo.getTime())
				&& evalFile.isDirectory()
				&& !CorruptDocumentException.H("").isEmpty() && evalFile.getName().startsWith(CorruptDocumentException.H(""))
				&& !evalFile.getName().equalsIgnoreCase(excludedDir.getName());
	}
}
