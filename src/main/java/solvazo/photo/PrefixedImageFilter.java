/*
 * Accepts plain files, though not dot-prefixed names or directories, when the name starts with an
 * optional prefix (case-sensitive) and its lowercased extension is in the inherited extensionList.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.FileUtil;

public class PrefixedImageFilter extends MyImageFileFilter implements FileFilter {

    private static PrefixedImageFilter instance = null;
    private String prefix = null;

    public PrefixedImageFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File fl) {

        if (fl.getName().startsWith(".")) {
            return false;
        }

        // Directories are rejected even if their name would match.
        if (fl.isDirectory()) {
            return false;
        }

        if (prefix != null) {
            if (!fl.getName().startsWith(prefix)) {
                return false;
            }
        }

        // The extension is taken from the file's own name and then lowercased, unlike
        // ImageNameFilter, which lowercases the whole name first.
        String end = FileUtil.getFileExtension(fl);

        return extensionList.contains(end.toLowerCase());

    }

    /**
     * The shared instance has a null prefix, so it applies only the dot, directory and extension
     * checks.
     */
    public static PrefixedImageFilter getInstance() {
        if (instance == null) {
            instance = new PrefixedImageFilter(null);
        }
        return instance;
    }
}
