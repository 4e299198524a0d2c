/*
 * Presents the keys of a SimpleMap as a Set without copying them. Size, membership, removal and
 * clearing all act on the backing map, so changes through either side show in the other.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapKeySetView extends AbstractSet
{
  public final SimpleMap backingMap;

  public MapKeySetView(final SimpleMap backingMap)
  {
    this.backingMap = backingMap;
  }

  @Override
  public int size()
  {
    return this.backingMap.size;
  }

  @Override
  public Iterator iterator()
  {
    return new ElementIterator(this);
  }

  @Override
  public boolean contains(final Object o)
  {
    return this.backingMap.containsKey(o);
  }

  @Override
  public boolean remove(final Object o)
  {
    return backingMap.removeKey(o) != null;
  }

  @Override
  public void clear()
  {
    this.backingMap.clear();
  }
}
