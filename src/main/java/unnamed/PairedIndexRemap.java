package unnamed;

/**
 * Remaps entries of a source through an ElementMapper, using the given row and column index arrays.
 */
public class PairedIndexRemap extends AbstractIndexOperation
{
    public final ElementMapper mapper;
    public final int[] rowIndices;
    public final int[] colIndices;

    public PairedIndexRemap(final ElementMapper mapper, final Algebraic source, final int[] rowIndices,
            final int[] columnIndices)
    {
        super(source);
        this.mapper = mapper;
        this.rowIndices = rowIndices;
        this.colIndices = columnIndices;
    }

    @Override
    public Algebraic entryAt(final int columnIndex, final int rowIndex, final Algebraic target)
    {
        return mapper.mapAt(rowIndices[columnIndex], colIndices[rowIndex]);
    }
}
