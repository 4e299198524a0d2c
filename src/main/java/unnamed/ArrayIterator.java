/*
 * Walks any Java array, primitive arrays included, through reflection, boxing each element as it
 * is returned; removal is not supported.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * 遍历一个java语言数组的{@link Iterator}.
 */
public class ArrayIterator implements Iterator<Object> {

    /** Current index. */

    private int index;

    /**
     * 数组包含要迭代的数据。
     */
    private final Object array;

    /**
     *构造器.
     * @param array 要迭代的数组object。
     */
    public ArrayIterator(final Object array) {
        index = 0;
        // Objects that are not arrays are rejected here; a null argument fails at getClass with
        // NullPointerException instead.
        if (!array.getClass().isArray()) {
            throw new IllegalArgumentException(NullText2.decode((Object) ""));
        }
        this.array = array;
    }

    
    public boolean hasNext() {
        return index < Array.getLength(array);
    }

    
    public Object next() {
        // Past the end, Array.get throws ArrayIndexOutOfBoundsException.
        return Array.get(array, index++);
    }

    
    public void remove() {
        throw new UnsupportedOperationException(SeparatorStrings.decode(""));
    }

}
