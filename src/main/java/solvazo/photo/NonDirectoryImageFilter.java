/*
 * A file filter that accepts only regular files whose name ends with a decoded suffix and does not
 * start with a fixed prefix. getInstance hands out one lazily created shared filter.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FilterDecoder;

public class NonDirectoryImageFilter extends MyImageFileFilter implements FileFilter {

    private static NonDirectoryImageFilter instance = null;

    @Override
    public boolean accept( File f) {
        // The name prefix is tested first, so such names are rejected before the file system is
        // asked whether the entry is a directory.
        if (f.getName().startsWith("")) {
            return false;
        }
        if (f.isDirectory()) {
            return false;
        }
        if (f.getName().endsWith(FilterDecoder.decode(""))) {
            return true;
        }
        return false;
    }

    public static NonDirectoryImageFilter getInstance() {
        if (instance == null) {
            instance = new NonDirectoryImageFilter();
        }
        return instance;
    }
}
