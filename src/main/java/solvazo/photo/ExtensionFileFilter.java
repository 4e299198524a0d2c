/*
 * Accepts a file when its lowercased name ends with any of four suffixes supplied by FilterText
 * and FormatText, after an initial name-prefix check that can reject it. Directories are not
 * treated separately, and one shared instance is created lazily by getInstance.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FilterText;
import unnamed.FormatText;

public class ExtensionFileFilter implements FileFilter {

    private static ExtensionFileFilter instance = null;

    @Override
    public boolean accept(File f) {

        if (f.getName().startsWith("")) {
            return false;
        }

        // Lowercasing the name makes the match ignore case only to the extent that the decoded
        // suffixes are themselves lowercase.
        if (!(f.getName().toLowerCase().endsWith(FilterText.decode(""))
                || f.getName().toLowerCase().endsWith(FormatText.decode(""))
                || f.getName().toLowerCase().endsWith(FilterText.decode(""))
                || f.getName().toLowerCase().endsWith(FormatText.decode("")))
                ) {
            return false;
        }

        return true;
    }

    /**
     * Created on the first call and reused after that; the filter keeps no per-call state.
     */
    public static ExtensionFileFilter getInstance() {
        if (instance == null) {
            instance = new ExtensionFileFilter();
        }
        return instance;
    }
}
