/*
 * File filter that accepts plain files whose lower-cased, normalized name starts with the equally
 * normalized prefix and ends with one of two suffixes; directories are rejected.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FilterPatterns;
import unnamed.KeyLookup;

class PrefixFileFilter implements FileFilter {

	final String prefix;

	@Override
	public boolean accept(File pathname) {
		if (pathname.isDirectory())
			return false;

		// The same replacement is applied to the file name and the prefix, so startsWith compares
		// matching forms.
		String filename = pathname.getName().toLowerCase().replaceAll(FilterPatterns.decode((Object) ""), KeyLookup.decode(""));
		String expected = prefix.toLowerCase().replaceAll(FilterPatterns.decode((Object) ""), KeyLookup.decode(""));

		return (filename.startsWith(expected) && (filename.toLowerCase().endsWith(FilterPatterns.decode((Object) "")) || filename.toLowerCase().endsWith(KeyLookup.decode(""))));
	}

	PrefixFileFilter(MainWindow mainFrame, String prefix) {
		this.prefix = prefix;
	}

}
