package unnamed;

/**
 * Remaps entries of a source through an ElementMapper, using the given row and column index arrays.
 */
public class PairedIndexRemap extends AbstractIndexOperation
{
    public final Grid mapper;
    public final int[] rowIndices;
    public final int[] colIndices;

    public PairedIndexRemap(final Grid mapper, final FieldElement source, final int[] rowIndices,
            final int[] columnIndices)
    {
        super(source);
        this.mapper = mapper;
        this.rowIndices = rowIndices;
        this.colIndices = columnIndices;
    }

    @Override
    public FieldElement entryAt(final int columnIndex, final int rowIndex, final FieldElement target)
    {
        return mapper.getEntry(rowIndices[columnIndex], colIndices[rowIndex]);
    }
}
