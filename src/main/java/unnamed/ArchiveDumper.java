/*
 * Command-line dump of a POI file system. main opens the file named by the first argument, wraps
 * it in a Source, prints a banner and turns on verbose mode. It then dumps each Timeline context
 * under a numbered heading. decode is a static helper that XORs characters back to front with two
 * alternating keys.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;

import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class ArchiveDumper {
	
	/**
	 * Main method
	 */
	public static void main(String[] args) throws IOException {
		POIFSFileSystem dfr = (new POIFSFileSystem(new FileInputStream(args[0])));
		Source dr= new Source(dfr);
		System.out.println(BannerText.decode(""));
		dr.setVerbose(true);

        // Headings count from 1 while getContext is zero-based, hence i-1.
        for (int i = 1; i <= dr.getContextCount(); i++) {
        	System.out.println(NumericArrays.decode("") + i + "");
        	Timeline  aSet = dr.getContext(i-1);
        	aSet.dump(true);
        }
	}
	
	/**
	 * Decodes a string by XOR-ing its characters from the end, alternating two keys.
	 */
	public static String decode(Object encoded) {
		int spare = 5 << 3 ^ 2;
		String text = (String) encoded;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 2;
		int firstKey = (3 ^ 5) << 3 ^ 2;
		// The last character always takes firstKey, and the keys alternate from there; e.g. for
		// length 3, indices 2, 1, 0 get first, second, first.
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (text.charAt(i) ^ firstKey);
			i--;
			if (i < 0) {
				break;
			}
			chars[i] = (char) (text.charAt(i) ^ secondKey);
			i--;
		}
		return new String(chars);
	}
	
}
