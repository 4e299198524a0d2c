package solvazo.photo;

import java.util.Comparator;

import unnamed.SortText;

class KeyValueComparator implements Comparator<PhotoRecord> {

    @Override
    public int compare(PhotoRecord x, PhotoRecord y) {

        String o1 = (String) x.getValueByKey(SortText.decode(""));
        String o2 = (String) y.getValueByKey(ReferencePoints.xorDecode(""));

        if (o1 == null) {
            o1 = "";
        }
        if (o2 == null) {
            o2 = "";
        }

        // prevent sorting issues, force sorting by name if the values are equal
        if (o1.equals(o2)) {
            o1 = "";
            o2 = "";
        }

        // force filename sorting if a value is missing
        if ((o1.length() == 0) || (o2.length() == 0)) {
            o1 = x.getFileName();
            o2 = y.getFileName();
        }

        return o1.compareToIgnoreCase(o2);

    }

}
