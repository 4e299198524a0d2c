/*
 * Holds one Function2 fixed at construction and returns it from getSource.
 */
package unnamed;

public class SourceHolder3 implements VectorLike {
    private final Function2 source;

    public SourceHolder3(Function2 source) {
        this.source = source;
    }

    public Function2 getSource() { return this.source; }

}
