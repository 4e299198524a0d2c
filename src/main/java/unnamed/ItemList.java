package unnamed;

/**
 * List of {@link TimedKeyframe} items.
 */
public class ItemList extends KeyframeList {

    /** Creates the list from four values passed on to {@link KeyframeList}. */
    public ItemList(final int focus, final int position, final int focusSmoothness, final int positionSmoothness) {
           super(focus, position, focusSmoothness, positionSmoothness);
    }

    /** Creates and populates the list from a stream holding a count
     * followed by that many items.
     * @param stream the list data.
     */
    public ItemList(final Reader2 stream) {
           super();
           final int counter = stream.readInt();
           for (int i=0; i < counter; i++) {
               items.add(new TimedKeyframe(stream));
           }
    }

    /** Constructs an empty list. */
    public ItemList() {
    }

}
