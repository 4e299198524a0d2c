package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is a container for a list of TypedItem objects.
 *
 */
public class ItemList2 {

    public static final int CODE_MIN = Integer.MIN_VALUE;

    public static final int CODE_ZERO = 0;

    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;
    public static final int CODE_THREE = 3;

    public static final int CODE_FOUR = 4;
    public static final int CODE_FIVE = 5;

    public static final int CODE_SIX = 6;
    public static final int CODE_ONE_ALT = CODE_ONE;

    /**
     * the container for the list
     */
    private List items;



    /**
     * initialize the empty list
     */
    public ItemList2() {
        items = new ArrayList(CODE_FIVE);
    }

    /**
     * add an item to the list
     * @param item the item to add
     */
    public void add(TypedItem item) {
        items.add(item);
    }

    /**
     * print out the items in the list, starting with the second one
     */
    @Override
    public String toString() {
        StringBuffer str = new StringBuffer();
        for (int i = CODE_ONE; i < size() ; i++) {
            str.append(get(i));
            if (i < size()-CODE_ONE) {
                int nexttype = get(i+CODE_ONE).getType();
                if (nexttype == CODE_ONE || nexttype == CODE_TWO) {
                    str.append('/');
                }
            }
        }
        return str.toString();
    }

    /**
     * return the items at the specified position in the list
     * @param i the position
     * @return the item
     */
    public TypedItem get(int i) {
        return (TypedItem) items.get(i);
    }

    public static String decode(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] ac = new char[length];

        // Keys applied alternately, starting with the last character.
        int secondKey = ((2 ^ 5) << 4) ^ ((2 << 2) ^ 3);
        int firstKey = ((3 ^ 5) << 4) ^ 1;

        for (int i = length - 1; i >= 0; ) {
            ac[i] = (char) (s.charAt(i) ^ firstKey);
            i--;
            if (i < 0)
                break;
            ac[i] = (char) (s.charAt(i) ^ secondKey);
            i--;
        }
        return new String(ac);
    }

    /**
     * return the number of items in the list
     * @return the size of the list
     */
    public int size() {
        return items.size();
    }
}
