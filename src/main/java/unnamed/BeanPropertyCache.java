/*
 * Caches per-key values of one named property, reading and writing them through a Session opened
 * for that property and always passing the same Lock accessor to it. A lookup uses a CacheEntry
 * already held in the identity map when there is one, and adjusts its counter by -1 first.
 * Otherwise it resolves the key, binds it into the store, executes the store and clears the
 * binding in a finally block. Keys can pass through an optional KeyResolver, and keys that
 * resolver lacks become a private marker object. Helper methods hook entries onto ListenerHost
 * carriers or onto JavaBeans through introspection, and fireChange turns entry updates into
 * ChangeEvent2 notifications.
 */
package unnamed;

import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;

public final class BeanPropertyCache<S, V> extends PropertyBase<S, V> {
    // Returned for keys the delegate cannot resolve.
    private static final Object NULL_MARKER = new Object();
    /**
     * Opened once in the constructor; every read or write binds a key into it first and sets the
     * binding back to null afterwards.
     */
    private final Session store;
    private final Lock accessor = new SimpleLock();
    /**
     * Null when the cache is built through forProperty, and keys are then bound unchanged.
     */
    private KeyResolver<S, ?> delegate;
    /**
     * An IdentityHashMap finds an entry only by the same key instance, not by equals; touch adds
     * entries and remove2 drops them.
     */
    private IdentityHashMap<S, CacheEntry> entries = new IdentityHashMap<>();

    /**
     * Fires only when the key has listeners and either the value or the validity differs. The
     * validity counts as changed when the passed flag differs from the entry's current validity,
     * and the event then reports that current validity. For example, new value 5 against a stored
     * 5 with a flag equal to isValid returns without firing.
     */
    private void fireChange(boolean validityChanged, Object newValue, CacheEntry entry) {
        StateListener[] nodes = nodesFor((S)CacheEntry.getKey(entry));
        if (nodes == null || nodes.length == 0) {
            return;
        }
        // Both values are normalized here, so the marker never reaches an event.
        newValue = nullIfMarker(newValue);
        Object oldValue = nullIfMarker(CacheEntry.getValue(entry));
        boolean valueChanged = differs(newValue, oldValue);
        boolean validityFlag = validityChanged != CacheEntry.isValid(entry);
        if (!valueChanged && !validityFlag) {
            return;
        }
        ChangeEvent2 event = new ChangeEvent2(this, CacheEntry.getKey(entry),
                                             valueChanged, newValue, oldValue,
                                             validityFlag, CacheEntry.isValid(entry));
        fire(event);
    }

    @Override
    public V get(S key) {
        CacheEntry entry = entries.get(key);
        V result;
        if (entry != null) {
            // Every cached path adjusts the entry by -1 before reading it, and isPresent,
            // containsKey, put and getValueType do the same.
            CacheEntry.adjust(entry, -1);
            if (CacheEntry.getValue(entry) == NULL_MARKER) {
                throw new UnsupportedOperationException(Strings2.text(""));
            } else {
                return (V)CacheEntry.getValue(entry);
            }
        } else {
            try {
                store.bind(resolveKey(key, true));
                Result outcome = store.execute(accessor, false);
                if (outcome.getStatus() == Status.ERROR) {
                    warn(com.drew.imaging.png.aUX.H(""), Strings2.text(""));
                    throw new UnsupportedOperationException(com.drew.imaging.png.aUX.H(""));
                } else {
                    result = (V)outcome.getValue();
                }
            } catch (StoreException ex) {
                throw new CacheException(Strings2.text("") + store +
                                         com.drew.imaging.png.aUX.H("") + key, ex);
            } finally {
                // Clearing the binding in finally stops a failed call from leaving the store bound
                // to this key for the next call.
                store.bind(null);
            }
            return result;
        }
    }

    @Override
    public String toString() {
        return getClass().getName() + com.drew.imaging.png.aUX.H("") + store +
               Strings2.text("");
    }

    /**
     * True for String and the eight boxed primitive types, whose equals compares by value; the
     * assert means callers must not pass null.
     */
    private static boolean isSimpleValue(Object obj) {
        assert obj != null;
        return obj instanceof String ||
               obj instanceof Byte ||
               obj instanceof Character ||
               obj instanceof Boolean ||
               obj instanceof Short ||
               obj instanceof Integer ||
               obj instanceof Long ||
               obj instanceof Float ||
               obj instanceof Double;
    }

    /**
     * Static bridge to the private detachListener, so entry code can undo a binding.
     */
    public static void removeListener(BeanPropertyCache cache, ListenerKey binding, CacheEntry entry) {
        cache.detachListener(binding, entry);
    }

    /**
     * Finds the PropertyChangeListener event set of the target's class and calls its remove method
     * reflectively. When the class has no such event set or remove method, the call goes only to
     * warn.
     */
    private static void removeBeanListener(Object target, PropertyChangeListener listener) {
        EventSetDescriptor eventDesc = findPropertyChangeEvent(target);
        Method removeMethod = null;
        if (eventDesc == null || (removeMethod = eventDesc.getRemoveListenerMethod()) == null) {
            warn(Strings2.text(""),
                 com.drew.imaging.png.aUX.H(""));
        } else {
            invokeMethod(removeMethod, target, listener);
        }
    }

    // Warnings are discarded.
    private static void warn(String message, String details) {
    }

    /**
     * The same reference always counts as equal. Otherwise only a non-null simple value is
     * compared with equals, and any other object counts as unequal even when equal. For example,
     * two Integer 3 objects are equal, while two equal lists are not.
     */
    private static boolean isEqualValue(Object original, Object changed) {
        if (original == changed) {
            return true;
        } else if (original == null) {
            return false;
        } else if (isSimpleValue(original)) {
            return original.equals(changed);
        } else {
            return false;
        }
    }

    @Override
    public final void remove2(S key) {
        CacheEntry entry = entries.remove(key);
        if (entry != null) {
            CacheEntry.dispose(entry);
        }
    }

    public static final <S, V> BeanPropertyCache<S, V> forProperty(String property) {
        return new BeanPropertyCache<>(null, property);
    }

    /**
     * Registers the entry as a listener on the carrier named in the binding and records a
     * ListenerKey, so each carrier and property pair is attached once. A key still held in the
     * entry's pending set is moved into the bindings without a second attach call.
     */
    private void attachListener(ListenerBinding binding, CacheEntry target) {
        Object carrier = binding.getFirst();
        Object propRef = binding.getSecond();
        // Nothing happens unless there is a carrier and the property reference is a String.
        if (carrier == null || !(propRef instanceof String)) {
            return;
        }
        String propName = (String)propRef;
        if (carrier instanceof ListenerHost) {
            ListenerKey listenerKey = new ListenerKey(carrier, propName);
            if (!CacheEntry.getBindings(target).contains(listenerKey)) {
                if (!CacheEntry.getPending(target).remove(listenerKey)) {
                    ((ListenerHost)carrier).attach(target);
                }
                CacheEntry.getBindings(target).add(listenerKey);
            }
        } else if (!(carrier instanceof Map)) {
            carrier = resolveProperty(carrier, propName);
            ListenerKey listenerKey = new ListenerKey(carrier, propName);
            if (!CacheEntry.getBindings(target).contains(listenerKey)) {
                if (!CacheEntry.getPending(target).remove(listenerKey)) {
                    // The entry must also be a PropertyChangeListener here, or the cast fails.
                    addBeanListener(carrier, (PropertyChangeListener)target);
                }
                CacheEntry.getBindings(target).add(listenerKey);
            }
        }
    }

    /**
     * Any null counts as a difference, so two nulls are reported as changed; only two equal
     * non-null values count as the same.
     */
    private static boolean differs(Object value1, Object value2) {
        return value1 == null || value2 == null || !value1.equals(value2);
    }

    /**
     * Only the marker object is replaced, and a real null passes through unchanged.
     */
    private static Object nullIfMarker(Object value) {
        return value == NULL_MARKER ? ChangeEvent2.NULL_VALUE : value;
    }

    public static Lock getAccessor(BeanPropertyCache cache) {
        return cache.accessor;
    }

    /**
     * Works like removeBeanListener but uses the event set's add method.
     */
    private static void addBeanListener(Object target, PropertyChangeListener listener) {
        EventSetDescriptor eventDesc = findPropertyChangeEvent(target);
        Method addMethod = null;
        if (eventDesc == null || (addMethod = eventDesc.getAddListenerMethod()) == null) {
            warn(Strings2.text(""),
                 com.drew.imaging.png.aUX.H(""));
        } else {
            invokeMethod(addMethod, target, listener);
        }
    }

    /**
     * Falls back to the base object when the property value is null, so a non-null base always
     * yields a non-null carrier.
     */
    private Object resolveProperty(Object base, String property) {
        Object carrier = null;
        carrier = BeanAccess.getProperty(base, property);
        return carrier == null ? base : carrier;
    }

    public static void attachTo(BeanPropertyCache cache, ListenerBinding binding, CacheEntry entry) {
        cache.attachListener(binding, entry);
    }

    @Override
    public boolean isPresent(S key) {
        CacheEntry entry = entries.get(key);
        if (entry != null) {
            CacheEntry.adjust(entry, -1);
            return CacheEntry.isValid(entry);
        }
        boolean result;
        try {
            store.bind(resolveKey(key, true));
            Result outcome = store.execute(accessor, false);
            if (outcome.getStatus() == Status.ERROR) {
                warn(com.drew.imaging.png.aUX.H(""), Strings2.text(""));
                return false;
            }
            result = !store.exists(accessor);
            if (!result) {
                warn(com.drew.imaging.png.aUX.H(""),
                     Strings2.text(""));
                return false;
            } else {
                return true;
            }
        } catch (StoreException ex) {
            throw new CacheException(com.drew.imaging.png.aUX.H("") + store +
                                     Strings2.text("") + key, ex);
        } finally {
            store.bind(null);
        }
    }

    /**
     * Without a delegate, the key is returned as it is, null included. With one, a key the
     * delegate lacks yields the marker, while a key mapped to null yields null, so callers can
     * tell the two cases apart. allowWarnings only decides whether warn is called.
     */
    private Object resolveKey(S key, boolean allowWarnings) {
        if (delegate == null) {
            if (key == null && allowWarnings) {
                warn(com.drew.imaging.png.aUX.H(""),
                     Strings2.text(""));
            }
            return key;
        } else {
            if (!delegate.containsKey(key)) {
                if (allowWarnings) {
                    warn(com.drew.imaging.png.aUX.H(""),
                         Strings2.text(""));
                }
                return NULL_MARKER;
            }
            Object resolved = delegate.get(key);
            if (resolved == null) {
                if (allowWarnings) {
                    warn(com.drew.imaging.png.aUX.H(""),
                         Strings2.text(""));
                }
                return null;
            }
            return resolved;
        }
    }

    @Override
    public boolean containsKey(S key) {
        CacheEntry entry = entries.get(key);
        if (entry != null) {
            CacheEntry.adjust(entry, -1);
            return CacheEntry.isLoaded(entry);
        }
        try {
            store.bind(resolveKey(key, true));
            Result outcome = store.execute(accessor, false);
            if (outcome.getStatus() == Status.ERROR) {
                warn(com.drew.imaging.png.aUX.H(""), Strings2.text(""));
                return false;
            }
            return true;
        } catch (StoreException ex) {
            throw new CacheException(com.drew.imaging.png.aUX.H("") + store +
                                     Strings2.text("") + key, ex);
        } finally {
            store.bind(null);
        }
    }

    /**
     * Calls the method reflectively and wraps each of the three reflective failures in
     * CacheException with the method and the target. An exception thrown by the invoked method
     * arrives as InvocationTargetException.
     */
    private static Object invokeMethod(Method method, Object target, Object... args) {
        Exception cause = null;
        try {
            return method.invoke(target, args);
        } catch (IllegalArgumentException ex) {
            cause = ex;
        } catch (IllegalAccessException ex) {
            cause = ex;
        } catch (InvocationTargetException ex) {
            cause = ex;
        }
        throw new CacheException(Strings2.text("") + method +
                                 com.drew.imaging.png.aUX.H("") + target, cause);
    }

    @Override
    public void put(S key, V value) {
        CacheEntry entry = entries.get(key);
        if (entry != null) {
            CacheEntry.adjust(entry, -1);
            if (!CacheEntry.isValid(entry)) {
                throw new UnsupportedOperationException(Strings2.text(""));
            }
            try {
                // Busy is set before binding and reset in finally, so it is false again even when
                // the assignment throws.
                CacheEntry.setBusy(entry, true);
                store.bind(resolveKey(key, false));
                store.assign(accessor, value);
            } catch (StoreException ex) {
                throw new CacheException(com.drew.imaging.png.aUX.H("") + store +
                                         Strings2.text("") + key, ex);
            } finally {
                CacheEntry.setBusy(entry, false);
                store.bind(null);
            }
            // The value is read before clearValue so it can still be passed on after the entry is
            // emptied.
            Object oldValue = CacheEntry.getValue(entry);
            CacheEntry.clearValue(entry);
            fireChange(CacheEntry.isValid(entry), oldValue, entry);
        } else {
            try {
                store.bind(resolveKey(key, true));
                Result outcome = store.execute(accessor, false);
                if (outcome.getStatus() == Status.ERROR) {
                    warn(com.drew.imaging.png.aUX.H(""), Strings2.text(""));
                    throw new UnsupportedOperationException(com.drew.imaging.png.aUX.H(""));
                }
                if (store.exists(accessor)) {
                    warn(Strings2.text(""),
                         com.drew.imaging.png.aUX.H(""));
                    throw new UnsupportedOperationException(Strings2.text(""));
                }
                store.assign(accessor, value);
            } catch (StoreException ex) {
                throw new CacheException(com.drew.imaging.png.aUX.H("") + store +
                                         Strings2.text("") + key, ex);
            } finally {
                store.bind(null);
            }
        }
    }

    @Override
    public final void touch(S key) {
        CacheEntry entry = entries.get(key);
        if (entry == null) {
            entry = new CacheEntry(this, key, null);
            entries.put(key, entry);
        }
    }

    /**
     * Undoes attachListener for a recorded ListenerKey. Hosts detach the entry, Map targets are
     * skipped, and any other object loses the bean listener.
     */
    private void detachListener(ListenerKey binding, CacheEntry entry) {
        Object carrier = binding.target();
        if (carrier instanceof ListenerHost) {
            ((ListenerHost)carrier).detach(entry);
        } else if (!(carrier instanceof Map)) {
            removeBeanListener(carrier, (PropertyChangeListener)entry);
        }
    }

    /**
     * Returns the first event set whose listener type is exactly PropertyChangeListener, or null
     * when the class has none.
     */
    private static EventSetDescriptor findPropertyChangeEvent(Object target) {
        assert target != null;
        BeanInfo info = introspect(target);
        EventSetDescriptor[] events = info.getEventSetDescriptors();
        for (EventSetDescriptor descriptor : events) {
            if (descriptor.getListenerType() == PropertyChangeListener.class) {
                return descriptor;
            }
        }
        return null;
    }

    /**
     * IGNORE_ALL_BEANINFO makes the Introspector use reflection alone and ignore any BeanInfo
     * classes; an IntrospectionException becomes CacheException naming the class.
     */
    private static BeanInfo introspect(Object target) {
        assert target != null;
        BeanInfo result = null;
        Class clazz = target.getClass();
        try {
            result = Introspector.getBeanInfo(clazz, Introspector.IGNORE_ALL_BEANINFO);
        } catch (IntrospectionException ex) {
            throw new CacheException(com.drew.imaging.png.aUX.H("") + clazz.getName(),
                                     ex);
        }
        return result;
    }

    public static KeyResolver getDelegate(BeanPropertyCache cache) {
        return cache.delegate;
    }

    public static Session getStore(BeanPropertyCache cache) {
        return cache.store;
    }

    public static Object nullMarker() {
        return NULL_MARKER;
    }

    public static final <S, V> BeanPropertyCache<S, V> forDelegate(KeyResolver<S, ?> delegate, String property) {
        return new BeanPropertyCache<>(delegate, property);
    }

    /**
     * Returns what resolveKey returns for the key, which is the resolved key, the marker or null,
     * and not a cached value.
     */
    public static Object getValue(BeanPropertyCache cache, Object key, boolean allowWarnings) {
        return cache.resolveKey(key, allowWarnings);
    }

    /**
     * Lets entry code call fireChange with its own validity flag and new value.
     */
    public static void updateEntry(BeanPropertyCache cache, boolean validityChanged, Object newValue, CacheEntry entry) {
        cache.fireChange(validityChanged, newValue, entry);
    }

    public static void logWarning(String message, String details) {
        warn(message, details);
    }

    /**
     * Rejects a null or empty property name. It then opens the store for that property with the
     * accessor and value type Object. A StoreException while opening becomes CacheException naming
     * the property.
     */
    private BeanPropertyCache(KeyResolver<S, ?> delegate, String property) {
        if (property == null || property.length() == 0) {
            throw new IllegalArgumentException(com.drew.imaging.png.aUX.H(""));
        }
        try {
            this.store = new SessionFactory().open(accessor, property, Object.class);
        } catch (StoreException ex) {
            throw new CacheException(Strings2.text("") + property, ex);
        }
        this.delegate = delegate;
    }

    @Override
    public Class<? extends V> getValueType(S key) {
        Class<? extends V> dataType = null;
        CacheEntry entry = entries.get(key);
        if (entry != null) {
            CacheEntry.adjust(entry, -1);
            if (!CacheEntry.isValid(entry)) {
                throw new UnsupportedOperationException(com.drew.imaging.png.aUX.H(""));
            }
            dataType = CacheEntry.getValueType(entry);
        } else {
            try {
                store.bind(resolveKey(key, true));
                Result outcome = store.execute(accessor, false);
                if (outcome.getStatus() == Status.ERROR) {
                    warn(Strings2.text(""), com.drew.imaging.png.aUX.H(""));
                    throw new UnsupportedOperationException(Strings2.text(""));
                }
                if (store.exists(accessor)) {
                    warn(com.drew.imaging.png.aUX.H(""),
                         Strings2.text(""));
                    throw new UnsupportedOperationException(com.drew.imaging.png.aUX.H(""));
                }
                dataType = (Class<? extends V>)store.typeOf(accessor);
            } catch (StoreException ex) {
                throw new CacheException(Strings2.text("") + store +
                                         com.drew.imaging.png.aUX.H("") + key, ex);
            } finally {
                store.bind(null);
            }
        }
        return dataType;
    }
}
