package unnamed;

import java.util.List;

/**
 * A visitor that simply creates a copy of a {@link Header} and appends it to the bound list.
 */
public final class CopyingListSink implements Visitor {

  private final List<ByteWriter> _items;

  /**
   * @param items
   *            the list receiving the copies
   */
  public CopyingListSink(final List<ByteWriter> items) {
    _items = items;
  }

  public void visit(final Header result) {
    _items.add((ByteWriter) result.clone());
  }
}
