/*
 * Declares iteration state, a name, arguments and an untyped Iterator.
 */
package unnamed;

import java.util.Iterator;

public interface Enumerable {

    boolean hasNext();

    String getName();

    Object[] getArgs();

    Iterator iterator();

}
