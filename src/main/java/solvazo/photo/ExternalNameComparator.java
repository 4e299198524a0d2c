/*
 * Orders PhotoRecords by file name, handing each comparison to one NameOrdering instance shared by
 * every comparator.
 */
package solvazo.photo;

import java.util.Comparator;

import unnamed.NameOrdering;

class ExternalNameComparator implements Comparator<PhotoRecord> {
    
            final static NameOrdering comparator = new NameOrdering();

            @Override
            public int compare(PhotoRecord x, PhotoRecord y) {
                return comparator.compareNames(x.getFileName(),y.getFileName());
            }
}
