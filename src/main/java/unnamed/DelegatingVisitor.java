/*
 * Copies each visited element into sink with its row and column swapped: the value at (2, 5) lands
 * at (5, 2).
 */
package unnamed;

/**
 * 把访问到的每个元素以交换后的行列下标写入{@code sink}的访问器.
 */
public class DelegatingVisitor extends ValueHolder2 {

    /**来源对象*/
    public final Grid source;

    /**写入目标*/
    public final Grid sink;

    
    public DelegatingVisitor(final Grid source,
                      final FieldElement zero,
                      final Grid sink) {
        super(zero);
        this.source = source;
        this.sink   = sink;
    }

    
    @Override
    public void store(final int i, final int j, final FieldElement value) {
        sink.setEntry(j, i,value);
    }

}
