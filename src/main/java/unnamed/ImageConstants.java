package unnamed;

public interface ImageConstants extends FileHelperMarker,
        ReadableMarker, WritableMarker, SizedMarker, PrintableMarker {

    public static final int CODE_32771 = 32771;
    public static final int CODE_4 = 4;
    public static final int CODE_4B = 4;
    public static final int CODE_3 = 3;
    public static final int CODE_1 = 1;
    public static final int CODE_32773 = 32773;
    public static final int CODE_8 = 8;
    public static final int CODE_2 = 2;
    public static final int CODE_1B = 1;
    public static final int CODE_6 = 6;
    public static final int CODE_2B = 2;
    public static final int CODE_12 = 12;
    public static final int CODE_5 = 5;
    public static final int CODE_73 = 73;
    public static final int CODE_4C = 4;
}
