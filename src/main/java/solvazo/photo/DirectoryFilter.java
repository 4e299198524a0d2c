/*
 * Accepts only directories whose names do not begin with a dot, through one shared instance that
 * is created the first time getInstance is called.
 */
package solvazo.photo;

import java.io.File;
import java.io.FileFilter;

public class DirectoryFilter implements FileFilter {

    private static DirectoryFilter instance = null;

    @Override
    public boolean accept(File f) {

        // A null entry is rejected rather than causing a NullPointerException.
        if (f == null) {
            return false;
        }

		// Plain files are rejected whatever their name is.
		if (f.isDirectory()) {
            if (!f.getName().startsWith(".")) {
                return true;
            }
        } 
		
        return false;
	}

    public static DirectoryFilter getInstance() {
        if (instance == null) {
            instance = new DirectoryFilter();
        }
        return instance;
    }
}
