/*
 * Accepts files whose extension matches the decoded extension name, ignoring case. When that name
 * decodes to empty text, every file is rejected.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

import unnamed.ExtensionNames;
import unnamed.FileUtil;

class FileExtensionFilter implements FileFilter {

    FileExtensionFilter(SolvaZoMain d) {
    }

    public boolean accept(File pathname) {
        return !ExtensionNames.decodeString("").isEmpty() && FileUtil.getExtension(pathname).equalsIgnoreCase(ExtensionNames.decodeString(""));
    }
}
