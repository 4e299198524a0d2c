/*
 * Reduces adding and membership checks to one abstract matches call: addItem discards its result,
 * while containsItem passes the shared ElementBuilder.FACTORY.
 */
package unnamed;

public abstract class AbstractMatcher<T> extends AbstractWritable<T> {
  public abstract boolean matches(Object item, ElementBuilder builder);
  
  @Override
  public final void addItem(Object item, ElementBuilder builder) {
    matches(item, builder);
  }
  
  public final boolean containsItem(Object item) {
    return matches(item, ElementBuilder.FACTORY);
  }
}
