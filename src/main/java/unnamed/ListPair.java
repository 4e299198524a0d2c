/*
 * Immutable holder that pairs two lists so they can be passed or returned together.
 */
package unnamed;

import java.util.List;

public class ListPair { 
    public final List first;
    public final List second;

    public ListPair(List first, List second) {
        this.first = first;
        this.second = second;
    }
}
