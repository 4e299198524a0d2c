/*
 * Parses a whitespace-separated option string into module settings per tile and per component.
 * Tokens starting with t or c choose index sets through parseIdx, and each numeric token stores
 * its value for the chosen scope: default, tile, component, or their intersection. After the loop,
 * if no default was given, one is either built from defaultSpec or taken from tile 0, component 0,
 * whose own entry is then folded into that default.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;
import com.twelvemonkeys.image.ConvolveWithEdgeOp;

import java.util.StringTokenizer;

public class J2kOptionParser extends jj2000.j2k.ModuleSpec {
    private String defaultSpec = "";

    public J2kOptionParser(int a, int a1, byte a2) {
        super(a, a1, a2);
    }

    public J2kOptionParser(int a, int a1, byte a2, J2KImageWriteParamJava a3, String options) {
        super(a, a1, a2);

        if (options == null) {
            setDefault(new Integer(defaultSpec));
            return;
        }

        StringTokenizer st = new StringTokenizer(options);
        // 0: default, 1: component spec seen, 2: tile spec seen, 3: both seen
        int state = 0;
        boolean[] st2 = null;
        boolean[] specInts = null;

        while (st.hasMoreTokens()) {
            String str = st.nextToken().toLowerCase();

            // Tokens are lower-cased first, so T and C select scopes just as t and c do.
            switch (str.charAt(0)) {
                case 't':
                    st2 = parseIdx(str, nTiles);
                    if (state == 1) state = 3;
                    else
                        state = 2;
                    break;
                case 'c':
                    specInts = parseIdx(str, nComp);
                    if (state == 2) state = 3;
                    else
                        state = 1;
                    break;
                default:
                    Integer spec;
                    try {
                        spec = new Integer(str);
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException(new StringBuffer().append(LayoutMessages.decodeString("")).append(str).toString());
                    }

                    // Only positive values pass; zero or a negative value raises
                    // IllegalArgumentException.
                    if (spec.floatValue() <= 0.0F) {
                        throw new IllegalArgumentException(new StringBuffer().append(ConvolveWithEdgeOp.H("")).append(spec).toString());
                    }

                    if (state == 0) {
                        setDefault(spec);
                    } else if (state == 2) {
                        for (int t = st2.length - 1; t >= 0; t--)
                            if (st2[t])
                                setTileDef(t, spec);
                    } else if (state == 1) {
                        for (int c = specInts.length - 1; c >= 0; c--)
                            if (specInts[c])
                                setCompDef(c, spec);
                    } else {
                        // When both scopes were given, only pairs flagged in both index sets
                        // receive the value.
                        for (int t = st2.length - 1; t >= 0; t--)
                            for (int c = specInts.length - 1; c >= 0; c--)
                                if (st2[t] && specInts[c])
                                    setTileCompVal(t, c, spec);
                    }
                    // The scope resets after every value, so each value applies only to the t/c
                    // tokens just before it. For example, t0 5 c1 3 7 gives tile 0 the 5 and
                    // component 1 the 3, and 7 becomes the default.
                    state = 0;
                    st2 = null;
                    specInts = null;
            }
        }

        if (getDefault() == null) {
            // Counts tile-component pairs whose specValType is still 0. Any such pair needs a
            // default, so one is then built from defaultSpec.
            int d = 0;
            for (int t = a - 1; t >= 0; t--)
                for (int c = a1 - 1; c >= 0; c--)
                    if (specValType[t][c] == 0)
                        d++;

            if (d != 0) {
                setDefault(new Integer(defaultSpec));
            } else {
                setDefault(getTileCompVal(0, 0));

                // If every pair was set explicitly, the value at tile 0, component 0 becomes the
                // default. Entries of the same kind (component 0's value, tile 0's value, or that
                // pair itself) are reset to type 0 so they read through the default.
                switch (specValType[0][0]) {
                    case 1:
                        for (int t = a - 1; t >= 0; t--)
                            if (specValType[t][0] == 1)
                                specValType[t][0] = 0;
                        compDef[0] = null;
                        break;
                    case 2:
                        for (int c = a1 - 1; c >= 0; c--)
                            if (specValType[0][c] == 2)
                                specValType[0][c] = 0;
                        tileDef[0] = null;
                        break;
                    case 3:
                        specValType[0][0] = 0;
                        tileCompVal.put(LayoutMessages.decodeString(""), null);
                    default:
                }
            }
        }
    }
}
