/*
 * Filters directory entries by name. It rejects dot-prefixed names and, when a prefix is set,
 * names that do not start with it (case-sensitive). Otherwise it accepts a name only if the
 * extension of the lowercased name is in the inherited extensionList.
 */
package solvazo.photo;

import java.io.File;
import java.io.FilenameFilter;

import unnamed.FileUtil;

public class ImageNameFilter extends MyImageFileFilter implements FilenameFilter {

    private static ImageNameFilter instance = null;
    

    private String prefix = null;

    public ImageNameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File fl, String string) {

        if (string.startsWith(".")) {
            return false;
        }

        // A null prefix, as used by getInstance, means no prefix restriction.
        if (prefix != null) {

            if (!string.startsWith(prefix)) {
                return false;
            }
        }

        // The name is lowercased before the extension is taken, so the list entries must be
        // lowercase to match.
        return extensionList.contains(FileUtil.getExtension(string.toLowerCase()));

    }

    public static ImageNameFilter getInstance() {
        if (instance == null) {
            instance = new ImageNameFilter(null);
        }
        return instance;
    }
}
