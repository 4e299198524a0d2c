/*
 * Reads and writes the property at the end of a path of names, starting from each source, or from
 * a base resolver's value for it when a base is given. Every lookup goes through a resolver made
 * by one static lock and runs under that lock, so resolution is serialized across all chains.
 * Unfollowed sources are resolved afresh on each call. After touch, an ObserverChain entry answers
 * get, containsKey and isPresent until remove2 disposes it. Listeners go onto path objects through
 * ListenerHost or bean introspection, and fireChanged turns entry updates into ChangeEvent2
 * events.
 */
package unnamed;

import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * A property of source objects given by a chain of bean property names (a.b.c), read from the source
 * itself or from the value of a base property. While a source has listeners, an {@link ObserverChain}
 * follows every object along the chain and they hear each change of the value or of its writability.
 */
public final class PropertyChain<S, V> extends PropertyBase<S, V> {

    /**
     * This is an identity-compared marker. readValue passes it through, so one unreadable link
     * makes every later link unreadable too.
     */
    private static final Object NOREAD = new Object();
    /**
     * Shared by every chain: its flag records whether a resolver handled a lookup, so the reset,
     * lookup and check must all hold its monitor.
     */
    private static final SimpleLock LOCK = new SimpleLock();

    private final PropertyPath path;
    private final KeyResolver<S, ?> base;
    /**
     * Holds one entry per followed source, keyed by identity, present only between touch and
     * remove2.
     */
    private final IdentityHashMap<S, ObserverChain> entries = new IdentityHashMap<>();

    private PropertyChain(KeyResolver<S, ?> base, String path) {
        this.path = new PropertyPath(path);
        this.base = base;
    }

    public static <S, V> PropertyChain<S, V> forProperty(String path) {
        return new PropertyChain<>(null, path);
    }

    public static PropertyPath pathOf(PropertyChain chain) {
        return chain.path;
    }

    public static KeyResolver registryOf(PropertyChain chain) {
        return chain.base;
    }

    /** The marker of a value that can't be read. */
    public static Object unavailable() {
        return NOREAD;
    }

    // Warnings are discarded.
    public static void warn(String message, String details) {
    }

    /** The object that the source's chain starts from. */
    public static Object rootValue(PropertyChain chain, Object subject) {
        if (chain.base == null) {
            return subject;
        }
        // A base that lacks the source gives a null root, which readValue then reports as
        // unreadable.
        return chain.base.containsKey(subject) ? chain.base.get(subject) : null;
    }

    /** The property of the object, or the marker where it can't be read. */
    public static Object readValue(PropertyChain chain, Object object, String name) {
        if (object == null || object == NOREAD) {
            return NOREAD;
        }
        synchronized (LOCK) {
            // The flag is cleared first, and a value is kept only if the lookup set it again, so a
            // handled null is returned while an unhandled lookup gives the marker.
            LOCK.setFlagged(false);
            Object value = LOCK.createPrimary().getValue(LOCK, object, name);
            return LOCK.isFlagged() ? value : NOREAD;
        }
    }

    /** The object that the property can be written to, or null. */
    public static Object resolveFinal(PropertyChain chain, Object object, String name) {
        synchronized (LOCK) {
            // Null means read-only. The object must be readable, as isPresent ensures before
            // calling.
            return LOCK.createPrimary().isReadOnly(LOCK, object, name) ? null : object;
        }
    }

    /** The object that tells of changes of the property: an adapter where there is one. */
    public static Object observedObject(PropertyChain chain, Object object, String name) {
        Object adapter = BeanAccess.getProperty(object, name);
        return adapter == null ? object : adapter;
    }

    public static void addListener(PropertyChain chain, Object object, String name, ObserverChain entry) {
        // A ListenerHost takes the entry directly. Other objects go through introspection, and
        // null, the marker and maps get no listener.
        if (object instanceof ListenerHost) {
            ((ListenerHost) object).attach(entry);
        } else if (object != null && object != NOREAD && !(object instanceof Map)) {
            invokeListenerMethod(observedObject(chain, object, name), entry, true);
        }
    }

    public static void removeListener(PropertyChain chain, Object object, String name, ObserverChain entry) {
        if (object instanceof ListenerHost) {
            ((ListenerHost) object).detach(entry);
        } else if (object != null && object != NOREAD && !(object instanceof Map)) {
            invokeListenerMethod(observedObject(chain, object, name), entry, false);
        }
    }

    private static void invokeListenerMethod(Object target, PropertyChangeListener listener, boolean add) {
        try {
            // Only the first event set whose listener type is exactly PropertyChangeListener is
            // used, and a class without one stays unobserved.
            for (EventSetDescriptor d : Introspector.getBeanInfo(target.getClass()).getEventSetDescriptors()) {
                if (d.getListenerType() == PropertyChangeListener.class) {
                    Method m = add ? d.getAddListenerMethod() : d.getRemoveListenerMethod();
                    if (m != null) {
                        m.invoke(target, listener);
                    }
                    // Returns after the first matching set even when it lacks the wanted method.
                    return;
                }
            }
        } catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
            throw new CacheException(target.getClass().getName(), e);
        }
    }

    /** Tells the listeners of the entry's source of a change of its value or writability. */
    public static void fireChanged(PropertyChain chain, boolean oldWritable, Object oldValue, ObserverChain entry) {
        Object newValue = ObserverChain.currentOf(entry);
        boolean writable = ObserverChain.hasFinalOf(entry);
        // Uses null-safe equality: equal strings "a" before and after, with unchanged writability,
        // fire nothing.
        boolean valueChanged = oldValue != newValue && (oldValue == null || !oldValue.equals(newValue));
        if (!valueChanged && oldWritable == writable) {
            return;
        }
        // Unreadable values are sent as ChangeEvent2.EMPTY, so listeners never see the marker.
        chain.fire(new ChangeEvent2(chain, ObserverChain.subjectOf(entry), valueChanged,
                oldValue == NOREAD ? ChangeEvent2.EMPTY : oldValue, newValue == NOREAD ? ChangeEvent2.EMPTY : newValue,
                oldWritable != writable, writable));
    }

    // the object whose last property the chain reads, for the source
    private Object lastObject(S source) {
        Object object = rootValue(this, source);
        // Walks every name but the last: for a.b.c it reads a, then b, and leaves c to the caller.
        for (int i = 0; i < path.size() - 1; i++) {
            object = readValue(this, object, path.nameAt(i));
        }
        return object;
    }

    public V get(S source) {
        ObserverChain entry = entries.get(source);
        Object value = entry != null ? ObserverChain.currentOf(entry)
                : readValue(this, lastObject(source), path.finalName());
        if (value == NOREAD) {
            // An unreadable value throws instead of returning the marker, with the final name as
            // the message.
            throw new UnsupportedOperationException(path.finalName());
        }
        return (V) value;
    }

    public boolean containsKey(S source) {
        ObserverChain entry = entries.get(source);
        return entry != null ? ObserverChain.hasChanged(entry)
                : readValue(this, lastObject(source), path.finalName()) != NOREAD;
    }

    public boolean isPresent(S source) {
        ObserverChain entry = entries.get(source);
        if (entry != null) {
            return ObserverChain.hasFinalOf(entry);
        }
        // The property is writable only when the final object is readable and not read-only.
        Object object = lastObject(source);
        return object != null && object != NOREAD && resolveFinal(this, object, path.finalName()) != null;
    }

    public Class<? extends V> getValueType(S source) {
        if (!isPresent(source)) {
            throw new UnsupportedOperationException(path.finalName());
        }
        synchronized (LOCK) {
            return (Class<? extends V>) LOCK.createPrimary().getType(LOCK, lastObject(source), path.finalName());
        }
    }

    public void put(S source, V value) {
        if (!isPresent(source)) {
            throw new UnsupportedOperationException(path.finalName());
        }
        ObserverChain entry = entries.get(source);
        Object object = lastObject(source);
        if (entry != null) {
            // The entry is suspended only for the write and is resumed in the finally block even
            // when setValue throws.
            ObserverChain.setSuspended(entry, true);
        }
        try {
            synchronized (LOCK) {
                LOCK.createPrimary().setValue(LOCK, object, path.finalName(), value);
            }
        } finally {
            if (entry != null) {
                ObserverChain.setSuspended(entry, false);
            }
        }
        if (entry != null) {
            Object old = ObserverChain.currentOf(entry);
            ObserverChain.updateCurrentOf(entry);
            // The current writability is passed as the old one, so this call can report a value
            // change but never a writability change.
            fireChanged(this, ObserverChain.hasFinalOf(entry), old, entry);
        }
    }

    public void touch(S source) {
        // PropertyBase calls this for the first listener of a source.
        entries.put(source, new ObserverChain(this, source, null));
    }

    public void remove2(S source) {
        ObserverChain entry = entries.remove(source);
        // A source that was never touched has no entry to dispose.
        if (entry != null) {
            ObserverChain.disposeChain(entry);
        }
    }
}
