package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import com.twelvemonkeys.util.convert.ConversionException;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Specification holding a pair of power-of-two values (a primary and a secondary one) for every tile
 * and component. The values are parsed from an option string in which 't' and 'c' tokens select the
 * tiles and components that the following value pairs apply to.
 */
public class CodingOptionsParser extends jj2000.j2k.ModuleSpec {
    private static final String EMPTY_TEXT = "";

    /**
     * The specification whose value, minus the requested level, indexes the value lists
     */
    private jj2000.j2k.IntegerSpec source;

    /**
     * Constructs an instance of this class with the default values and then applies the values
     * given in the option string.
     *
     * @param nt The number of tiles
     * @param nc The number of components
     * @param ns The specification type
     * @param img Image source module (not used)
     * @param src The specification used to index the value lists
     * @param param The writer parameters (not used)
     * @param code The option string, or null to keep the default values
     */
    public CodingOptionsParser(final int nt, final int nc, final byte ns, ImageSource img,
            jj2000.j2k.IntegerSpec src, J2KImageWriteParamJava param, String code) {
        // call the super-class constructor
        super(nt, nc, ns);
        source = src;

        // Set to 1 when the current token was already read and must be parsed again
        int wasalpha = 0;

        // Set default values for both value lists
        Vector[] values = new Vector[2];
        values[0] = new Vector();
        values[0].addElement(new Integer(65535));
        values[1] = new Vector();
        values[1].addElement(new Integer(65535));
        setDefault(values);

        // If arguments is null then returns, there is nothing to parse
        if (code == null) {
            return;
        }

        int val; // An extracted primary value
        int extraVal; // An extracted secondary value
        Vector[] pv; // The primary and secondary values of the current specification
        StringTokenizer stk; // Used to parse the string
        String token = null; // An extracted token
        // 0: all tiles and components, 1: selected components, 2: selected tiles,
        // 3: selected tile-component pairs
        int nullseen = 0;
        boolean[] row = null; // The selected tiles
        boolean[] col = null; // The selected components
        boolean last = false;

        // Now we start parsing

        // 't' tokens select tiles and 'c' tokens select components. When both are
        // given, the following values apply to each selected tile-component pair.
        stk = new StringTokenizer(code);
        extran:
        while (stk.hasMoreTokens() || wasalpha != 0) {
            if (last) {
                break;
            }

            // Reset vector
            pv = new Vector[2];

            // If has not an alphabetic char
            if (wasalpha == 0) {
                token = stk.nextToken();
            }

            // If there was an alphabetic char, don't change
            // token
            wasalpha = 0;

            // switch to set properly the mask of the component or tile matrix
            // and the wasalpha
            switch (token.charAt(0)) {
                case 'c':
                    if (nullseen == 2) {
                        nullseen = 3;
                    } else {
                        nullseen = 1;
                    }
                    col = parseIdx(token, nComp);
                    continue extran;

                case 't':
                    if (nullseen == 1) {
                        nullseen = 3;
                    } else {
                        nullseen = 2;
                    }
                    row = parseIdx(token, nTiles);
                    continue extran;

                default:

                    if (!Character.isDigit(token.charAt(0))) {
                        throw new IllegalArgumentException(com.drew.imaging.png.aUX.H(EMPTY_TEXT) + token);
                    }

                    pv[0] = new Vector();
                    pv[1] = new Vector();

                    // Put values
                    do {
                        try {
                            val = new Integer(token).intValue();
                            try {
                                token = stk.nextToken();
                            } catch (final NoSuchElementException e) {
                                throw new IllegalArgumentException(ConversionException.H(EMPTY_TEXT));
                            }

                            extraVal = new Integer(token).intValue();
                            // Both values must be powers of two
                            if ((val != (1 << jj2000.j2k.util.MathUtil.log2(val)))
                                    || (extraVal != (1 << jj2000.j2k.util.MathUtil.log2(extraVal)))) {
                                throw new IllegalArgumentException(com.drew.imaging.png.aUX.H(EMPTY_TEXT));
                            }
                        } catch (final NumberFormatException e) {
                            throw new IllegalArgumentException(ConversionException.H(EMPTY_TEXT) + token
                                    + com.drew.imaging.png.aUX.H(EMPTY_TEXT));
                        }

                        pv[0].addElement(new Integer(val));
                        pv[1].addElement(new Integer(extraVal));

                        if (stk.hasMoreTokens()) {
                            token = stk.nextToken();
                            if (Character.isDigit(token.charAt(0))) {
                                continue;
                            }
                            wasalpha = 1;
                            break;
                        }

                        last = true;
                        break;

                    } while (true);

                    if (nullseen == 0) {
                        // Set parameter to all tile-component
                        setDefault(pv);
                    } else if (nullseen == 2) {
                        for (int r = row.length - 1; r >= 0; r--) {
                            if (row[r]) {
                                setTileDef(r, pv);
                            }
                        }
                    } else if (nullseen == 1) {
                        for (int c = col.length - 1; c >= 0; c--) {
                            if (col[c]) {
                                setCompDef(c, pv);
                            }
                        }
                    } else {
                        // Values for the selected tile-component pairs
                        for (int r = row.length - 1; r >= 0; r--) {
                            for (int c = col.length - 1; c >= 0; c--) {

                                if (row[r] && col[c]) {

                                    setTileCompVal(r, c, pv);
                                }
                            }
                        }
                    }

                    // Initialize some values for next loop
                    nullseen = 0;
                    row = null;
                    col = null;
            }
        }
    }

    /**
     * Constructs a CodingOptionsParser object without parsing any values.
     */
    public CodingOptionsParser(int nt, int nc, byte ns, jj2000.j2k.IntegerSpec src) {
        super(nt, nc, ns);

        // redefine the source array
        source = src;
    }

    /**
     * Returns the primary value for the given tile and component (-1 selects the default for that
     * dimension). The value list is indexed by the source value minus val; its last value is
     * returned when the list is shorter.
     */

    public int primaryValue(int nTiles, int nComponent, int val) {
        int pvaltmp = -1; // the source value
        Vector[] pv;
        int index;


        if (!(nTiles == -1) && !(nComponent == -1)) {
            pvaltmp = ((Integer) (source.getTileCompVal(nTiles, nComponent))).intValue();
            pv = (Vector[]) getTileCompVal(nTiles, nComponent);
        } else if (!(nTiles == -1) && nComponent == -1) {
            pvaltmp = ((Integer) (source.getTileDef(nTiles))).intValue();
            pv = (Vector[]) getTileDef(nTiles);
        } else if (nTiles == -1 && !(nComponent == -1)) {
            pvaltmp = ((Integer) (source.getCompDef(nComponent))).intValue();
            pv = (Vector[]) getCompDef(nComponent);
        } else {
            pvaltmp = ((Integer) (source.getDefault())).intValue();
            pv = (Vector[]) getDefault();
        }

        index = pvaltmp - val;
        if (pv[0].size() > index) {
            return ((Integer) pv[0].elementAt(index)).intValue();
        }
        return ((Integer) pv[0].elementAt(pv[0].size() - 1)).intValue();

    }

    /**
     * Returns the secondary value for the given tile and component (-1 selects the default for that
     * dimension). The value list is indexed by the source value minus val; its last value is
     * returned when the list is shorter.
     */

    public int secondaryValue(int nTiles, int nComponent, int val) {
        int pvaltmp = -1; // the source value
        Vector[] pv;
        int index;

        if (!(nTiles == -1) && !(nComponent == -1)) {
            pvaltmp = ((Integer) (source.getTileCompVal(nTiles, nComponent))).intValue();
            pv = (Vector[]) getTileCompVal(nTiles, nComponent);
        } else if (!(nTiles == -1) && nComponent == -1) {
            pvaltmp = ((Integer) (source.getTileDef(nTiles))).intValue();
            pv = (Vector[]) getTileDef(nTiles);
        } else if (nTiles == -1 && !(nComponent == -1)) {
            pvaltmp = ((Integer) (source.getCompDef(nComponent))).intValue();
            pv = (Vector[]) getCompDef(nComponent);
        } else {
            pvaltmp = ((Integer) (source.getDefault())).intValue();
            pv = (Vector[]) getDefault();
        }

        index = pvaltmp - val;
        if (pv[1].size() > index) {
            return ((Integer) pv[1].elementAt(index)).intValue();
        }
        return ((Integer) pv[1].elementAt(pv[1].size() - 1)).intValue();
    }
}
