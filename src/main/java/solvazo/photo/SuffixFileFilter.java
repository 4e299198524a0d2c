/*
 * A file filter that lower-cases each name and accepts it when it ends with a decoded extension,
 * unless the name starts with a fixed prefix. getInstance returns one lazily created shared
 * filter.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.ExtensionDecoder;

public class SuffixFileFilter implements FileFilter {

    @Override
    public boolean accept( File f) {
        if (f.getName().startsWith(""))
            return false;
        // Lower-casing makes the extension test case-insensitive for the name.
        return f.getName().toLowerCase().endsWith(ExtensionDecoder.decode(""));
    }

    private static SuffixFileFilter instance = null;

    public static SuffixFileFilter getInstance() {
        if (instance == null) {
            instance = new SuffixFileFilter();
        }
        return instance;
    }
}
