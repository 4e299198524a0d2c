/*
 * One lazily created filter that rejects names starting with a dot. It accepts only files whose
 * lowercased name ends in .jpg or in the XorDecoderE string.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.XorDecoderE;

public class JpgFileFilter implements FileFilter {

	private static JpgFileFilter instance = null;

	public static JpgFileFilter getInstance() {
		if (instance == null) {
			instance = new JpgFileFilter();
		}
		return instance;
	}

	public boolean accept(File arg0) {
		if (arg0.getName().startsWith(".")) {
			return false;
		} else if (!arg0.getName().toLowerCase().endsWith(".jpg")
				&& !arg0.getName().toLowerCase()
						.endsWith(XorDecoderE.xorDecode(""))) {
			return false;
		}
		return true;
	}
}
