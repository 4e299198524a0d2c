/*
 * Orders File objects so that directories come before plain files, while two directories or two
 * plain files fall back to File's natural path ordering.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public class FileDirectoryFirstComparator implements Comparator {
    
    @Override
    public int compare(Object o1, Object o2) {
        
        File file1 = (File) o1, file2 = (File) o2;

        if (file1.isDirectory() && !file2.isDirectory()) {
            
            return -1;
        } else if (!file1.isDirectory() && file2.isDirectory()) {
            
            return 1;
        } else return file1.compareTo(file2);
    }
}
