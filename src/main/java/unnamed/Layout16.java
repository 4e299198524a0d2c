package unnamed;

public class Layout16 {

    public final byte firstByte;

    public final byte secondByte;

    public final int thirdValue;

    public final int fourthValue;

    public final int fifthValue;

    public final int sixthValue;

    public final int seventhValue;

    public final int eighthValue;

    public final int ninthValue;

    public final int tenthValue;

    public final int eleventhValue;

    public final int twelfthValue;

    public final int thirteenthValue;

    public final int fourteenthValue;

    public final int fifteenthValue;

    public final int sixteenthValue;

    public Layout16(final byte firstByte, final byte secondByte, final int thirdValue, 
           final int fourthValue, 
           final int fifthValue, final int sixthValue, final int seventhValue, 
           final int eighthValue, 
           final int ninthValue, final int tenthValue, final int eleventhValue, 
           final int twelfthValue, 
           final int thirteenthValue, final int fourteenthValue, final int fifteenthValue, 
           final int sixteenthValue) {
        this.firstByte = firstByte;
        this.secondByte = secondByte;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.seventhValue = seventhValue;
        this.eighthValue = eighthValue;
        this.ninthValue = ninthValue;
        this.tenthValue = tenthValue;
        this.eleventhValue = eleventhValue;
        this.twelfthValue = twelfthValue;
        this.thirteenthValue = thirteenthValue;
        this.fourteenthValue = fourteenthValue;
        this.fifteenthValue = fifteenthValue;
        this.sixteenthValue = sixteenthValue;
    }

    /**
     * Decodes the string by XOR-ing its characters, from the end, with two
     * alternating keys.
     */
    public static String unscramble(final Object in) {
        Object source = in;
        int spareKey = (3 ^ 5) << 4 ^ 4 << 1;
        String inString = (String) source;
        int length = inString.length();
        char[] temp = new char[length];
        int evenKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
        int oddKey = 5 << 3 ^ (2 ^ 5);
        int i = length - 1;
        while (i >= 0) {
            temp[i] = (char) (inString.charAt(i) ^ oddKey);
            i--;
            if (i < 0) {
                break;
            }
            temp[i] = (char) (inString.charAt(i) ^ evenKey);
            i--;
        }

        return new String(temp);
    }
}
