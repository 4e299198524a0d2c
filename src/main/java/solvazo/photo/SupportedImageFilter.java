/*
 * Accepts non-directory files whose lowercased name ends with one of several suffixes, or whose
 * unchanged name starts with a given text, through one shared instance created lazily.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

import unnamed.SuffixText;

public class SupportedImageFilter implements FileFilter {

    /**
     * Reads the instance field declared at the end of the class; its null initializer runs during
     * class initialization, before any call can reach this method.
     */
    public static SupportedImageFilter getInstance() {
        if (instance == null) {
            instance = new SupportedImageFilter();
        }
        return instance;
    }

    @Override
    public boolean accept(File file) {

        if (!"".isEmpty() && file.getName().startsWith("")) {
            return false;
        }

        // Directories are rejected before any name test.
        if (file.isDirectory()) {
            return false;
        } else {
            // The suffix tests use the lowercased name, while the final prefix test uses the name
            // as it is, so that one is case-sensitive.
            if (!(file.getName().toLowerCase().endsWith("")
                    || file.getName().toLowerCase().endsWith(com.drew.imaging.png.aUX.H(""))
                    || file.getName().toLowerCase().endsWith("")
                    || file.getName().toLowerCase().endsWith(SuffixText.decode(""))
                    || file.getName().toLowerCase().endsWith(com.drew.imaging.png.aUX.H(""))
                    || file.getName().startsWith(SuffixText.decode("")))
                    ) {
                return false;
            }
        }

        return true;
    }

    private static SupportedImageFilter instance = null;
}
