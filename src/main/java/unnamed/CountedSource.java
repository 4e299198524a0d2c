/*
 * A Node that also reports a count of its own.
 */
package unnamed;

public interface CountedSource extends Node {
        
        public int getCount();
}
