/*
 * Parses a whitespace-separated option string into ProgressionEntry lists and stores them in the
 * inherited module spec as the default or per tile. A token beginning with 't' selects tiles and
 * first stores the entries collected so far. Any other token is a name, mapped to a type code by
 * codeForName, and is followed by up to five numbers that fill the current entry. When the string
 * is null or yields no entries, a single default entry is built from a name chosen by whether the
 * write parameters carry ROIs. After parsing, a default is ensured, either built the same way or
 * taken from tile-component (0, 0).
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

import java.util.StringTokenizer;
import java.util.Vector;

public class RoiSpecParser extends jj2000.j2k.ModuleSpec {
    /**
     * Compares exactly and case-sensitively and returns a code from 0 to 4. Any other name gives
     * -1, which every caller turns into an IllegalArgumentException.
     */
    private int codeForName(String p_imageType) {
        int type;
        if (p_imageType.equals(MessageBundle.decode(""))) {
            type = 1;
        } else if (p_imageType.equals(TextBundle.decode(""))) {
            type = 0;
        } else if (p_imageType.equals(MessageBundle.decode(""))) {
            type = 3;
        } else if (p_imageType.equals(TextBundle.decode(""))) {
            type = 4;
        } else if (p_imageType.equals(MessageBundle.decode(""))) {
            type = 2;
        } else {
            type = -1;
        }

        return type;
    }

    /**
     * p_d and p_a size the two dimensions of the spec. p_a caps the first and fifth fields,
     * maxLevel caps the second, and params.getMax() + 1 bounds the third and fourth.
     */
    public RoiSpecParser(int p_d, int p_a, int maxLevel, jj2000.j2k.IntegerSpec params, byte specType, J2KImageWriteParamJava p_xCoord, String p_quality) {
        super(p_d, p_a, specType);

        // Keeps the raw string, null included.
        this.specified = p_quality;
        String str = p_quality;

        if (p_quality == null) {
            int imageType = -1;

            // With no string, the default depends only on whether ROIs are set.
            if (null == p_xCoord.getROIs()) {
                imageType = this.codeForName(MessageBundle.decode(""));
            } else {
                imageType = this.codeForName(TextBundle.decode(""));
            }
            if (imageType == -1) {
                String message = MessageBundle.decode("");
                message = message + str + "";

                throw new IllegalArgumentException(message);
            }

            ProgressionEntry[] specs = new ProgressionEntry[1];
            // The default entry uses zeros and the upper bounds p_a, params.getMax() + 1 and
            // maxLevel.
            specs[0] = new ProgressionEntry(imageType, 0, p_a, 0, params.getMax() + 1, maxLevel);

            setDefault(specs);
            return;
        }

        // Do argument parsing
        StringTokenizer st = new StringTokenizer(str);
        String curTok;
        int mode = 0; // 0: default entries, 2: tile entries
        boolean[] tileArr = null; // Selected tiles when mode is 2
        Vector specList = new Vector(); // Collected entries
        ProgressionEntry cSpec = null; // Current entry
        // observeVal is true while numbers are expected, and valIdx says which of the five fields
        // the next number fills.
        boolean observeVal = false;
        int valIdx = 0;
        int val;

        // Go through arguments
        while (st.hasMoreTokens()) {

            curTok = st.nextToken();
            // Look at first character
            switch (curTok.charAt(0)) {
                // Tile specification
                case 't':
                    // If specifications are defined then use them
                    if (specList.size() > 0) {
                        // The last entry's first, second and third fields are set to their upper
                        // bounds here, overriding any values read for it.
                        cSpec.first = p_a;
                        cSpec.second = maxLevel;
                        cSpec.third = params.getMax() + 1;

                        // Compose entries to an array
                        ProgressionEntry[] specs = new ProgressionEntry[specList.size()];
                        specList.copyInto(specs);

                        // Store entries according to mode
                        if (mode == 0) { // Default entries
                            setDefault(specs);
                        } else if (mode == 2) { // Tile entries
                            // Every tile whose flag is set in tileArr gets the same entry array.
                            for (int t = tileArr.length - 1; t >= 0; t--) {
                                if (tileArr[t]) {
                                    setTileDef(t, specs);
                                }
                            }
                        }
                    }

                    // Drop collected entries and stop reading values
                    specList.removeAllElements();
                    // The next name sets valIdx back to 0, so -1 is never used as a field index: a
                    // number right after a tile token goes to codeForName and fails.
                    valIdx = -1;
                    observeVal = false;

                    // Store mode information and tile indexes
                    tileArr = parseIdx(curTok, nTiles);
                    mode = 2;
                    continue;
                default:

            }

            // If observing value then read it
            if (observeVal) {
                // Get value
                try {
                    // A non-numeric token where a number is expected, such as a second name before
                    // the fifth number, ends parsing with an IllegalArgumentException.
                    val = new Integer(curTok);
                } catch (NumberFormatException e) {
                    String message = TextBundle.decode("");
                    message = message + str;

                    throw new IllegalArgumentException(message);
                }

                // Set current parameter and turn off observing when number was read
                switch (valIdx) {
                    case 0:
                        // Accepts 0 through params.getMax() + 1 inclusive. Anything else is
                        // rejected rather than clamped, and the fifth field is handled the same
                        // way against p_a.
                        if (val < 0 || val > (params.getMax() + 1)) {
                            throw new IllegalArgumentException(MessageBundle.decode(""));
                        }
                        cSpec.fourth = val;
                        break;
                    case 1:
                        if (val < 0 || val > p_a) {
                            throw new IllegalArgumentException(TextBundle.decode(""));
                        }
                        cSpec.fifth = val;
                        break;
                    // The second, third and first fields are clamped at the top instead of
                    // rejected, e.g. a value 9 with maxLevel 5 is stored as 5.
                    case 2:
                        if (val < 0) {
                            throw new IllegalArgumentException(MessageBundle.decode(""));
                        } else if (val > maxLevel) {
                            val = maxLevel;
                        }
                        cSpec.second = val;
                        break;
                    case 3:
                        if (val < 0) {
                            throw new IllegalArgumentException(TextBundle.decode(""));
                        } else if (val > (params.getMax() + 1)) {
                            val = (params.getMax() + 1);
                        }
                        cSpec.third = val;
                        break;
                    case 4:
                        if (val < 0) {
                            throw new IllegalArgumentException(MessageBundle.decode(""));
                        } else if (val > p_a) {
                            val = p_a;
                        }
                        cSpec.first = val;
                        break;
                    default:
                        break;
                }

                // Update index to next value and turn flag on/off
                if (valIdx < 4) {
                    valIdx++;
                    observeVal = true;
                } else if (valIdx == 4) {
                    valIdx = 0;
                    observeVal = false;
                } else
                // This should really never happen!
                {
                    throw new Error(TextBundle.decode("") + str);
                }

                // Continue to next token, skipping initial steps
                continue;
            }

            // A name starts a new entry with default ranges. Its numbers then override the fourth,
            // fifth, second, third and first fields in that order.
            if (!observeVal) {
                int type = this.codeForName(curTok);
                if (type == -1) {
                    String message = MessageBundle.decode("");
                    message += curTok;
                    message += "";

                    throw new IllegalArgumentException(message);
                }
                observeVal = true;
                valIdx = 0;

                if (specList.size() == 0) {
                    // Default spec values
                    cSpec = new ProgressionEntry(type, 0, p_a, 0, params.getMax() + 1, maxLevel);
                } else {
                    // Same default values for following entries
                    cSpec = new ProgressionEntry(type, 0, p_a, 0, params.getMax() + 1, maxLevel);
                }

                // Entries keep the order in which their names appear.
                specList.addElement(cSpec);
            }
        }

        // If no specification is found then use defaults
        if (0 == specList.size()) {
            int imageType = -1;

            if (null == p_xCoord.getROIs()) {
                imageType = this.codeForName(TextBundle.decode(""));
            } else {
                imageType = this.codeForName(MessageBundle.decode(""));
            }

            if (imageType == -1) {
                String message = TextBundle.decode("");
                message = message + str + "";

                throw new IllegalArgumentException(message);
            }
            ProgressionEntry[] specs = new ProgressionEntry[1];
            specs[0] = new ProgressionEntry(imageType, 0, p_a, 0, params.getMax() + 1, maxLevel);

            setDefault(specs);
            return;
        }

        // If specifications are defined then use them
        if (true) {
            // The last entry is closed and stored exactly as at a tile token.
            cSpec.first = p_a;
            cSpec.second = maxLevel;
            cSpec.third = params.getMax() + 1;

            // Compose entries to an array
            ProgressionEntry[] specs = new ProgressionEntry[specList.size()];
            specList.copyInto(specs);

            // Store entries according to mode
            if (mode == 0) { // Default entries
                setDefault(specs);
            } else if (mode == 2) { // Tile entries
                for (int t = tileArr.length - 1; t >= 0; t--) {
                    if (tileArr[t]) {
                        setTileDef(t, specs);
                    }
                }
            }
        }

        // Without a default entry, count the tile-component pairs still marked 0
        if (null == getDefault()) {
            int count = 0;

            // If any pair is unmarked, a default is built so that pair has a value. Only when
            // every pair is marked is an existing value promoted instead.
            for (int ty = p_d - 1; ty >= 0; ty--) {
                for (int tx = p_a - 1; tx >= 0; tx--) {
                    if (specValType[ty][tx] == 0) {
                        count++;
                    }

                }
            }
            if (count != 0) {
                int object = -1;

                if (null == p_xCoord.getROIs()) {
                    object = this.codeForName(MessageBundle.decode(""));
                } else {
                    object = this.codeForName(TextBundle.decode(""));
                }

                if (object == -1) {
                    String message = MessageBundle.decode("");
                    message += str;
                    message += "";

                    throw new IllegalArgumentException(message);
                }

                // Create default entry
                ProgressionEntry[] specs = new ProgressionEntry[1];
                specs[0] = new ProgressionEntry(object, 0, p_a, 0, params.getMax() + 1, maxLevel);
                setDefault(specs);
            } else {
                // Use the value of the first tile-component as default
                setDefault(getTileCompVal(0, 0));

                // Reset the marks of that value and drop its entry
                switch (specValType[0][0]) {
                    // Mark 1 is looked for in column 0 across all rows, where each such mark is
                    // reset and compDef[0] dropped. Mark 2 is looked for in row 0 and is reset
                    // along with tileDef[0]. Mark 3 touches only the single pair.
                    case 1:
                        for (int ty = p_d - 1; ty >= 0; ty--) {
                            if (specValType[ty][0] == 1) {
                                specValType[ty][0] = 0;
                            }
                        }

                        compDef[0] = null;
                        break;
                    case 2:
                        for (int tx = p_a - 1; tx >= 0; tx--) {
                            if (specValType[0][tx] == 2) {
                                specValType[0][tx] = 0;
                            }
                        }

                        tileDef[0] = null;
                        break;
                    case 3:
                        specValType[0][0] = 0;

                        tileCompVal.put(TextBundle.decode(""), null);

                }
            }

        }
    }

    /**
     * Only p_mode 1 is accepted. Any other value throws an Error after the superclass has been
     * built.
     */
    public RoiSpecParser(int p_d, int p_a, byte p_mode) {
        super(p_d, p_a, p_mode);

        if (p_mode != 1) {
            throw new Error(TextBundle.decode(""));
        }

    }

}
