package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Map wrapper that notifies registered listeners when entries are added, changed or removed.
 */
public final class ObservableMap<K, V> extends AbstractMap<K, V> implements ListenerHost<K, V> {

  private List<FieldVisitor> listeners;

  private Map<K, V> delegate;

  private Set<Map.Entry<K, V>> entrySetCache;

  /**
   * Constructs an ObservableMap instance wrapping the given delegate.
   *
   * @param delegate the wrapped Map.
   */
  public ObservableMap(Map<K, V> delegate) {

    // Sets the delegate map
    this.delegate = delegate;
    this.listeners = new CopyOnWriteArrayList<FieldVisitor>();
  }

  /**
   * Add the given listener to this instance.
   *
   * @param listener the listener to add.
   */
  public void addListener(FieldVisitor listener) {
    listeners.add(listener);
  }

  /**
   * Remove the given listener from this instance.
   *
   * @param listener the listener to remove.
   */
  public void removeListener(FieldVisitor listener) {
    listeners.remove(listener);
  }

  /**
   * Returns the wrapped map of the given instance.
   */
  public static Map getDelegate(ObservableMap map) {
    return map.delegate;
  }

  /**
   * {@inheritDoc}
   */
  public boolean containsKey(Object key) {
    return delegate.containsKey(key);
  }

  /**
   * {@inheritDoc}
   */
  public boolean containsValue(Object value) {
    return delegate.containsValue(value);
  }

  /**
   * {@inheritDoc}
   */
  public V get(Object key) {
    return delegate.get(key);
  }

  /**
   * {@inheritDoc}
   */
  public V put(K key, V value) {

    // Act according to this instance having or not the specified key
    if (this.containsKey(key)) {
      // Perform requested operation, getting the replacee in the process
      V nReplacee = delegate.put(key, value);

      // Notify
      for (FieldVisitor l : listeners) {
        l.entryChanged(this, key, nReplacee);
      }

      return nReplacee;

    } else {
      // Perform requested operation
      V nReplacee = delegate.put(key, value);

      // Notify
      for (FieldVisitor l : listeners) {
        l.entryAdded(this, key);
      }

      return nReplacee;
    }
  }

  /**
   * {@inheritDoc}
   */
  public V remove(Object key) {

    V nReplacee = null;

    if (this.containsKey(key)) {
      // Perform requested operation, getting the replacee in the process
      nReplacee = delegate.remove(key);

      // Notify
      for (FieldVisitor l : listeners) {
        l.entryRemoved(this, key, nReplacee);
      }
    }

    return nReplacee;
  }

  /**
   * {@inheritDoc}
   */
  public void putAll(Map<? extends K, ? extends V> other) {
    // Load all entries from the given map
    for (K k : other.keySet()) {
      this.put(k, other.get(k));
    }

  }

  /**
   * {@inheritDoc}
   */
  public void clear() {

    // Remove through the key set so that listeners are notified
    for (Iterator<K> i = keySet().iterator(); i.hasNext();) {
      i.next();
      i.remove();
    }

  }

  /**
   * {@inheritDoc}
   */
  public int size() {
    return delegate.size();
  }

  /**
   * {@inheritDoc}
   */
  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  /**
   * {@inheritDoc}
   */
  public Set<Map.Entry<K, V>> entrySet() {

    if (entrySetCache == null) {
      entrySetCache = new ObservableEntrySet<K, V>(this, null);
    }

    return entrySetCache;
  }
}
