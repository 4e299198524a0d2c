package unnamed;

public abstract class Converter3<T> {

    public abstract ConversionResult convert(T source);

    // Decodes a string by XOR-ing its characters alternately with two keys, from the last one backwards.
    public static String toStringValue(Object input) {
        String string = (String) input;
        final int key = 0x41;
        final int key2 = 0x4C;
        char[] array = new char[string.length()];

        for (int index = array.length - 1; index >= 0; --index) {
            array[index] =
                (char) (string.charAt(index) ^ key);
            --index;
            if (index < 0) break;
            array[index] =
                (char) (string.charAt(index) ^ key2);
        }

        return new String(array);
    }

}
