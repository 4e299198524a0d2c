package solvazo;

import java.io.File;
import java.io.FileFilter;

import unnamed.ExtensionNames;
import unnamed.FileUtils;

class FileExtensionFilter implements FileFilter {

    FileExtensionFilter(SolvaZoMain d) {
    }

    public boolean accept(File pathname) {
        return FileUtils.getExtension(pathname).equalsIgnoreCase(ExtensionNames.decodeString(""));
    }
}
