/*
 * One lazily created filter for image files, built on the inherited extension lists. It rejects
 * names starting with a dot and directories. An altExtensionList extension is accepted only if no
 * sibling has the same base name with a suffix from the extensions array, while an extensionList
 * extension is accepted outright. Each acceptance sets matchFound and nothing resets it, so once
 * hideRaw is on every later call returns false.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileUtil;

public class RawImageFilter extends MyImageFileFilter implements FileFilter {
	private static RawImageFilter instance = null; // Singleton
	private boolean hideRaw = false;
	private boolean matchFound;

	private boolean hasSidecar(File arg0) {
		// Include only if absent sidecar file
		String rootName = FileUtil.getBaseName(arg0);
		boolean d = false;
		for (int i = 0; i < extensions.length; i++) {
			d = new File(arg0.getParent() + File.separator + rootName
					+ "." + extensions[i]).exists();
			if (d) {
				return true;
			}
		}
		return false;
	}

	public void setHideRaw(boolean hideRaw) {
		this.hideRaw = hideRaw;
	}

	public static RawImageFilter getInstance() {
		if (instance == null) {
			instance = new RawImageFilter();
		}
		return instance;
	}

	public boolean accept(File arg0) {
		if (this.hideRaw && matchFound) {
			return false;
		} else if (arg0.getName().startsWith(".")) {
			return false;
		} else if (arg0.isDirectory()) {
			return false;
		} else {
			String fileExtension = FileUtil.getExtension(arg0);
			if (altExtensionList.contains(fileExtension.toLowerCase())) {
				// only add to list if no duplicate
				if (hasSidecar(arg0)) {
					return false;
				}
				matchFound = true;
				return true;
			}
			if (extensionList.contains(fileExtension.toLowerCase())) {
				matchFound = true;
				return true;
			}
		}
		return false;
	}
	
	public RawImageFilter(){
		super();
		matchFound=false;
	}
}
