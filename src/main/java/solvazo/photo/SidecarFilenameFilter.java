/*
 * Accepts a file name that does not start with a dot when its lowercased extension is in either
 * the alternate or the main extension list inherited from MyImageFileFilter. One shared instance
 * is created lazily. A private helper checks for a companion file with the first main extension.
 */
package solvazo.photo;

import java.io.File;
import java.io.FilenameFilter;

import unnamed.FileUtil;

/**
 * Lists all supported file formats
 */
public class SidecarFilenameFilter extends MyImageFileFilter implements FilenameFilter {

    private static SidecarFilenameFilter instance = null;

    public static SidecarFilenameFilter getInstance() {
        if (instance == null) {
            instance = new SidecarFilenameFilter();
        }
        return instance;
    }

    @Override
    public boolean accept(File fl, String string) {

        String end;

        if (string.startsWith(".")) {
            return false;
        } 
        // The extension is taken from the original name and lowercased afterwards, so it matches
        // only lowercase list entries.
        end = FileUtil.getExtension(string);

        // Both list checks return true, so testing the alternate list first does not change the
        // result.
        if (altExtensionList.contains(end.toLowerCase())) {
            return true;
        }

        if (extensionList.contains(end.toLowerCase())) {
            return true;
        }

        return false;
    }

    
    
    /**
     * Strips the extension from path and appends a dot and extensions[0]; since i is 0, it returns
     * false without touching the file system only when extensions is empty.
     */
    private boolean sidecarExists(String path) {
        int i = 0;
        String cleaned = FileUtil.removeExtension(path);
        
        // only the first known extension is checked
        if (i < extensions.length) {
            File f = new File(cleaned + "." + extensions[i]);
            return f.exists();
        }
        
        return false;
    }
}
