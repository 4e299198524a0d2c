/*
 * Interface of integer constants plus an array of names. As interface fields they are all public,
 * static and final, and any implementing class can use them. The constants number most values from
 * 0 to 58, and two pairs of names share a value. NAMES is filled once, when the interface is
 * initialized, by alternating calls to two helpers, and tokenImage refers to that same array
 * rather than a copy.
 */
package unnamed;

public interface ParserHooks {
    /**
     * TAG_0 and TAG_0A are equal, as are TAG_1 and TAG_1A, so a switch over these values cannot
     * list both names of a pair as separate cases.
     */
    int TAG_0 = 0;
    int TAG_0A = 0;
    int TAG_1 = 1;
    int TAG_1A = 1;
    int TAG_2 = 2;
    int TAG_3 = 3;
    /**
     * No constants exist for 4 through 8, and numbering resumes at 9.
     */
    int TAG_9 = 9;
    int TAG_10 = 10;
    int TAG_11 = 11;
    int TAG_12 = 12;
    int TAG_13 = 13;
    int TAG_14 = 14;
    int TAG_15 = 15;
    int TAG_16 = 16;
    int TAG_17 = 17;
    int TAG_18 = 18;
    int TAG_19 = 19;
    int TAG_20 = 20;
    int TAG_21 = 21;
    int TAG_22 = 22;
    int TAG_23 = 23;
    int TAG_24 = 24;
    int TAG_25 = 25;
    int TAG_26 = 26;
    int TAG_27 = 27;
    int TAG_28 = 28;
    int TAG_29 = 29;
    int TAG_30 = 30;
    int TAG_31 = 31;
    int TAG_32 = 32;
    int TAG_33 = 33;
    int TAG_34 = 34;
    int TAG_35 = 35;
    int TAG_36 = 36;
    int TAG_37 = 37;
    int TAG_38 = 38;
    int TAG_39 = 39;
    int TAG_40 = 40;
    int TAG_41 = 41;
    int TAG_42 = 42;
    int TAG_43 = 43;
    int TAG_44 = 44;
    int TAG_45 = 45;
    int TAG_46 = 46;
    int TAG_47 = 47;
    int TAG_48 = 48;
    int TAG_49 = 49;
    int TAG_50 = 50;
    int TAG_51 = 51;
    int TAG_52 = 52;
    int TAG_53 = 53;
    int TAG_54 = 54;
    int TAG_55 = 55;
    int TAG_56 = 56;
    int TAG_57 = 57;
    int TAG_58 = 58;

    /**
     * The array reference is final but its elements are not, so an element written through NAMES
     * or tokenImage is seen through both.
     */
    String[] NAMES = new String[]{
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode(""), TagNamesB.decode(""),
            StringUtils.decode("")
    };

    // the token images under the name the parser uses
    String[] tokenImage = NAMES;
}
