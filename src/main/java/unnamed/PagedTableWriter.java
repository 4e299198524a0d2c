package unnamed;

/**
 * This class writes a paged table.
 */
public final class PagedTableWriter {

   /**
    * Source for table elements.
    */
   private final Pool<Symbol> items;

   /**
    * Data depth.
    */
   private final int depth;

   /**
    * Span of the table.
    */
   private final int span;

   public int startIndex = 0;

   public int stopIndex = 0;

    /**
     * List of block offsets, filled while writing.
     */
    private final int[] offsets;

    /**
     * List of cached block offsets, filled while writing.
     */
    private final int[] cachedValues;

    public void write(final Visitor2 vistor) {
        //  block data depth
        vistor.writeInt(this.depth);
        //  span
        vistor.writeInt(this.span);

        //  table data
        for (int i=0;i<this.items.size();i++) {

            // at the first element of every block of 8, record the block offset
            if ((i % 8)==0) {

                final int blockOffset = vistor.nextInt();

                final int n = i / 8;
                if (n < 128) {
                    this.cachedValues[n] = blockOffset;
                    this.offsets[n] = blockOffset;
                }
            }

            // write element data
            final Symbol e = this.getElement(i);
            e.write(vistor);
        }
    }

   /**
    * Constructor.
    * @param items
    * to get items from
    * @param depth
    * block depth
    * @param span
    * span of the table
    */
   public PagedTableWriter(final Pool<Symbol> items, final int depth, final int span) {
      super();
      this.items = items;
      this.depth = depth;
      this.span = span;
        final int blockCount = Encoder.blockCount(items.size());
        this.cachedValues = new int[blockCount];
        this.offsets = new int[blockCount];
   }

    /**
     * Returns the element at the given index.
     */
    private Symbol getElement(final int index) {
        return PagedTableWriter.getElementAt(this.items, index);
    }

   /**
    * Read element at index from the given pool.
    */
   private static Symbol getElementAt(final Pool<Symbol> items, final int index) {
      return items.getElement(index);
   }

    public int[] getOffsets() {
        return this.offsets;
    }

    public int[] getCachedValues() {
        return this.cachedValues;
    }

}
