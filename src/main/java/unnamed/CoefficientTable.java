/*
 * Holds a coefficient grid plus version numbers and a flags word. The type comes from the flags'
 * bits outside 5–7 and the priority from bits 5–7, and toString renders both with a dump of the
 * coefficients whose layout depends on the type.
 */
package unnamed;

/**
 * Holds a two dimensional array of coefficients
 * together with the raw flags they are described by.
 *
 */
public class CoefficientTable {

    public int majorVersion;
    public int minorVersion;
    public int rawFlags;
    public int[][] coefficients;

    private final TableOwner source;
    private int cachedPriority;
    private int cachedType;

    /**
     * Gets the type of the table, derived lazily from the raw flags.
     *
     * @return the type
     */
    public int getType() {
        // -1 is the not-yet-computed marker set by the constructor, and the result is cached, so
        // later changes to rawFlags are not reflected. Clearing bits 5–7 of rawFlags 0x41 gives
        // type 1.
        if (cachedType == -1) {
            cachedType = rawFlags & ~0xe0;
        }
        return cachedType;
    }

    public String toString() {
        String result = TableStrings.decode("") + majorVersion + LabelStrings.decode((Object) "")
                + TableStrings.decode("") + minorVersion + "\n";
        result += LabelStrings.decode((Object) "");
        int type = getType();
        if (type == 0) {
            result += TableStrings.decode("");
        } else if (type == 1) {
            result += LabelStrings.decode((Object) "");
        } else if (type == 2) {
            result += TableStrings.decode("");
        }
        result += LabelStrings.decode((Object) "") + getPriority() + "\n";
        if (type == 0) {
            result += TableStrings.decode("");
            for (int i = 0; i < coefficients.length; i++) {
                for (int j = 0; j < coefficients[i].length; j++) {
                    if (i == 0 && j == 0) {
                        // Type 0 entries hold a 5-bit field at bits 3–7. Only [0][0] and cells
                        // with both indices nonzero are printed, so the rest of row 0 and column 0
                        // are skipped.
                        int bits = coefficients[0][0] >> 3 & 31;
                        result += LabelStrings.decode((Object) "") + bits + "\n";
                    } else if (i != 0 && j > 0) {
                        int bits = coefficients[i][j] >> 3 & 31;
                        result += TableStrings.decode("") + i + LabelStrings.decode((Object) "") + j
                                + TableStrings.decode("") + bits + "\n";
                    }
                }
            }
        } else {
            result += LabelStrings.decode((Object) "");
            for (int i = 0; i < coefficients.length; i++) {
                for (int j = 0; j < coefficients[i].length; j++) {
                    if (i == 0 && j == 0) {
                        int bits = coefficients[0][0] >> 11 & 31;
                        // Bits 11–15 give an exponent and the low 11 bits a fraction m, so value =
                        // (1 + m/2048) / 2^bits; for bits 2 and m 1024 this is (-1.5)/(-4) =
                        // 0.375.
                        double value = (-1.0F - (coefficients[0][0] & 0x7ff) / 2048.0F) / (-1 << bits);
                        result += TableStrings.decode("") + bits + LabelStrings.decode((Object) "") + value + "\n";
                    } else if (i != 0 && j > 0) {
                        int bits = coefficients[i][j] >> 11 & 31;
                        double value = (-1.0F - (coefficients[i][j] & 0x7ff) / 2048.0F) / (-1 << bits);
                        result += TableStrings.decode("") + i + LabelStrings.decode((Object) "") + j
                                + TableStrings.decode("") + bits + LabelStrings.decode((Object) "") + value + "\n";
                    }
                }
            }
        }
        result += "\n";
        return result;
    }

    public CoefficientTable(TableOwner source) {
        this.source = source;
        cachedType = -1;
        cachedPriority = -1;
    }

    public int getPriority() {
        // Cached the same way as getType; rawFlags 0x41 gives (0x41 >> 5) & 7 = 2.
        if (cachedPriority == -1) cachedPriority = rawFlags >> 5 & 7;
        return cachedPriority;
    }
}
