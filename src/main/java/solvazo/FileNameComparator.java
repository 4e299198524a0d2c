package solvazo;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by name with case-sensitive String comparison, so B.jpg sorts before a.jpg.
 */
class FileNameComparator implements Comparator<File> {

    FileNameComparator(MainWindow d) {
    }

    @Override
    public int compare(File o1, File o2) {
        return o1.getName().compareTo(o2.getName());
    }
}
