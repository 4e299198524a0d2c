/*
 * Shares integer constants with implementing types, which can use them without qualification. As
 * compile-time constants they are inlined into the classes that use them, so changing a value
 * requires recompiling those classes. UNKNOWN_COLOURSPACE, NO_IPR and PRECEDENCE are all 0, and
 * METHOD_ENUMERATED and APPROXIMATION are both 1, so a bare value alone cannot tell these
 * constants apart.
 */
package unnamed;

// Box tags are four ASCII characters packed into an int.
public interface Constants3 {
    public static final int COLOUR_SRGB = 16;
    public static final int TAG_JP = 1783636000;
    public static final int COLOUR_GREY = 17;
    public static final int UNKNOWN_COLOURSPACE = 0;
    public static final int TAG_JP2 = 1785737760;
    public static final int TAG_IHDR = 1768449138;
    public static final int NO_IPR = 0;
    public static final int COLOUR_SYCC = 18;
    public static final int TAG_JP2C = 1785737827;
    public static final int PRECEDENCE = 0;
    public static final int TAG_RES = 1919251232;
    public static final int TAG_XML = 2020437024;
    public static final int COMPRESSION_TYPE = 7;
    public static final int TAG_RESC = 1919251299;
    public static final int TAG_DP2I = 1685074537;
    public static final int TAG_FTYP = 1718909296;
    public static final int TAG_UUID = 1970628964;
    public static final int METHOD_ENUMERATED = 1;
    public static final int TAG_UINF = 1969843814;
    public static final int TAG_CMAP = 1668112752;
    public static final int TAG_CDEF = 1667523942;
    public static final int TAG_BPCC = 1651532643;
    public static final int HEADER_VERSION = 256;
    public static final int TAG_JP2H = 1785737832;
    public static final int TAG_URL = 1970433056;
    public static final int APPROXIMATION = 1;
    public static final int TAG_RESD = 1919251300;
    public static final int TAG_PCLR = 1885564018;
    public static final int TAG_UCST = 1969451892;
    public static final int TAG_COLR = 1668246642;
}
