/*
 * Orders PhotoRecords by file name with a case-insensitive String comparison, so names that differ
 * only in case compare as equal.
 */
package solvazo.photo;

import java.util.Comparator;

class NameComparator implements Comparator<PhotoRecord> {

    @Override
    public int compare(PhotoRecord x, PhotoRecord y) {
        return x.getFileName().compareToIgnoreCase(y.getFileName());
    }

}
