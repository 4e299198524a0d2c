/*
 * File filter that accepts only directories, so plain files drop out of any listing it filters.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

class DirectoryFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory();
    }

    DirectoryFilter(ProjectManager owner) {
    }
}
