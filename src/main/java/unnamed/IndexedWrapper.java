/*
 * Adapts a TagRecord2 to TreeItem by passing the readiness, children, label and emptiness queries
 * to it. createNode builds an IndexNode from the index given at construction.
 */
package unnamed;

public final class IndexedWrapper implements TreeItem {
  private final TagRecord2 delegate;
  private final int index;

  public boolean isReady() {
    return this.delegate.isValid();
  }

  public Effect[] getChildren() {
    return this.delegate.getEntries();
  }

  public String getLabel() {
    return this.delegate.getValueText();
  }

  public IndexedWrapper(final TagRecord2 delegate, final int index) {
    this.delegate = delegate;
    this.index = index;
  }

  public IndexNode createNode() {
    return new IndexNode(this.index);
  }

  public boolean isEmpty() {
    return this.delegate.isFlagSet2();
  }

  public boolean isActive() {
    return this.delegate.isValid();
  }
}
