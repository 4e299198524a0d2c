/*
 * Keeps the value of one source object as read through the owner's store and accessor, and keeps
 * it current by listening for changes. The property-change callbacks (propertyChange, update, set,
 * bind) all lead to handleChange, which refreshes only when the changed source and property match
 * a registered ListenerKey. onChange instead rebinds the handle before refreshing. After each
 * refresh, the old value and flag are handed with the entry to BeanPropertyCache.updateEntry. The
 * public static methods expose the private state as plain calls.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CacheEntry implements PropertyChangeListener, FieldVisitor, StateListener {
	public final BeanPropertyCache owner;
	/**
	 * Holds the listener set from before the running refresh, so the old keys can be released
	 * after new bindings are attached; it is null between refreshes.
	 */
	private Set<ListenerKey> pendingListeners;
	/**
	 * Set by refresh to whether the accessor is writable on the source, and false when the store
	 * reports UNAVAILABLE; isValid returns it.
	 */
	private boolean stale;
	private Object listenerHandle;
	/**
	 * Holds the last evaluated value, or BeanPropertyCache.nullMarker() after an UNAVAILABLE
	 * result; isLoaded compares against that marker.
	 */
	private Object currentValue;
	private Object source;
	/**
	 * While true, handleChange ignores every change notification; setBusy sets it.
	 */
	private boolean suspended;
	/**
	 * Holds the type from the store only when the value is writable, otherwise null.
	 */
	private Class<?> valueType;
	/**
	 * Holds the keys this entry is registered under; handleChange scans them and refresh replaces
	 * the set each time.
	 */
	private Set<ListenerKey> listeners;

	/**
	 * Returns the flag it was given, so the call can be used inside an expression.
	 */
	public static boolean setBusy(CacheEntry entry, boolean suspended) {
		entry.suspended = suspended;
		return suspended;
	}

	public void update(ListenerHost host, Object property, Object value) {
		if (property instanceof String) {
			this.handleChange((Object)host, (String)property);
		}

	}

	public static boolean isLoaded(CacheEntry entry) {
		return entry.hasChanged();
	}

	public static void clearValue(CacheEntry entry) {
		entry.refresh();
	}

	public static Set getPending(CacheEntry entry) {
		return entry.pendingListeners;
	}

	public static void adjust(CacheEntry entry, int mode) {
		entry.setMode(mode);
	}

	private void handleChange(Object changedSource, String propertyName) {
		if (this.suspended) {
			return;
		}

		// A null property name stands for any property of the source, so any key with a matching
		// source counts.
		if (propertyName != null) {
			propertyName = propertyName.intern();
		}

		// The loop stops at the first matching key, so one event causes at most one refresh
		// however many keys match.
		Iterator iterator = this.listeners.iterator();

		while(iterator.hasNext()) {
			ListenerKey key = (ListenerKey)iterator.next();
			// property names are interned, so identity comparison is intended
			if (key.getSource() == changedSource && (propertyName == null || key.getPropertyName() == propertyName)) {
				this.notifyChanged();
				break;
			}
		}
	}

	private void notifyChanged() {
		this.setMode(1);
		// The old flag and value are captured before refresh overwrites them, so updateEntry
		// receives the before state, and the after state through this.
		boolean oldStale = this.stale;
		Object oldValue = this.currentValue;
		this.refresh();
		BeanPropertyCache.updateEntry(this.owner, oldStale, oldValue, this);
	}

	private void setMode(int mode) {
	}

	public static Set getBindings(CacheEntry entry) {
		return entry.listeners;
	}

	public static Class getValueType(CacheEntry entry) {
		return entry.valueType;
	}

	public CacheEntry(BeanPropertyCache owner, Object source, CacheAccess context) {
		this(owner, source);
	}

	private void bindHandle() {
		// Reads the source's value through the owner with flag true; the constructor and onChange
		// call it before refresh.
		this.listenerHandle = BeanPropertyCache.getValue(this.owner, this.source, true);
	}

	public void onChange(ChangeEvent2 event) {
		// Events that do not report a changed value leave the entry untouched.
		if (!event.isValueChanged()) {
			return;
		}
		this.setMode(0);
		Object oldValue = this.currentValue;
		boolean oldStale = this.stale;
		this.bindHandle();
		this.refresh();
		BeanPropertyCache.updateEntry(this.owner, oldStale, oldValue, this);
	}

	public static boolean isValid(CacheEntry entry) {
		return entry.stale;
	}

	public void propertyChange(PropertyChangeEvent event) {
		this.handleChange(event.getSource(), event.getPropertyName());
	}

	private CacheEntry(BeanPropertyCache owner, Object source) {
		this.owner = owner;
		this.source = source;
		// Registers with the owner's delegate only when one exists; unbindAll repeats the same
		// check when unregistering.
		if (BeanPropertyCache.getDelegate(owner) != null) {
			BeanPropertyCache.getDelegate(owner).addBeanListener(source, this);
		}

		// The set must exist before refresh, which moves it into pendingListeners and iterates it.
		this.listeners = new HashSet<>(1);
		this.bindHandle();
		this.refresh();
	}

	private boolean hasChanged() {
		// True whenever the last refresh produced a real value rather than the UNAVAILABLE marker.
		return this.currentValue != BeanPropertyCache.nullMarker();
	}

	public static Object getValue(CacheEntry entry) {
		return entry.currentValue;
	}

	public void set(ListenerHost host, Object property) {
		if (property instanceof String) {
			this.handleChange((Object)host, (String)property);
		}

	}

	public static void dispose(CacheEntry entry) {
		entry.unbindAll();
	}

	private void refresh() {
		// Swapping in an empty set first keeps the old keys reachable through pendingListeners for
		// release at the end.
		this.pendingListeners = this.listeners;
		this.listeners = new HashSet<>(this.pendingListeners.size());
		List bindings = null;

		try {
			// The store evaluates against a target only for this call; the finally block clears
			// the target even when evaluation throws.
			BeanPropertyCache.getStore(this.owner).setTarget(BeanPropertyCache.getValue(this.owner, this.source, true));
			Result result = BeanPropertyCache.getStore(this.owner).evaluate(BeanPropertyCache.getAccessor(this.owner), true);
			// An UNAVAILABLE result logs a warning and records the null marker, not writable and
			// no type.
			if (result.getStatus() == Status.UNAVAILABLE) {
				BeanPropertyCache.logWarning(Password.decodeString(""), Strings3.decodeString(""));
				this.currentValue = BeanPropertyCache.nullMarker();
				this.stale = false;
				this.valueType = null;
			} else {
				this.currentValue = result.getValue();
				// The flag is true when the accessor isn't read-only, and the type is fetched only
				// in that case.
				this.stale = !BeanPropertyCache.getStore(this.owner).isReadOnly(BeanPropertyCache.getAccessor(this.owner));
				this.valueType = this.stale ? BeanPropertyCache.getStore(this.owner).getType(BeanPropertyCache.getAccessor(this.owner)) : null;
			}

			bindings = result.getBindings();
		} catch (StoreException exception) {
			// Store failures are rethrown as CacheException, with the store and the source in the
			// message and the original exception as cause.
			throw new CacheException(Password.decodeString("") + BeanPropertyCache.getStore(this.owner) + Strings3.decodeString("") + this.source, exception);
		} finally {
			BeanPropertyCache.getStore(this.owner).setTarget((Object)null);
		}

		// New bindings are attached before the previous keys are released.
		Iterator bindingIterator = bindings.iterator();

		while(bindingIterator.hasNext()) {
			ListenerBinding binding = (ListenerBinding)bindingIterator.next();
			BeanPropertyCache.attachTo(this.owner, binding, this);
		}

		Iterator pendingIterator = this.pendingListeners.iterator();

		while(pendingIterator.hasNext()) {
			ListenerKey key = (ListenerKey)pendingIterator.next();
			BeanPropertyCache.removeListener(this.owner, key, this);
		}

		// Reset to null, so the field is non-null only while a refresh runs.
		this.pendingListeners = null;
	}

	public void bind(ListenerHost host, Object property, Object value) {
		if (property instanceof String) {
			this.handleChange((Object)host, (String)property);
		}

	}

	public static Object getKey(CacheEntry entry) {
		return entry.source;
	}

	/**
	 * Afterwards listeners is null, so the entry must not be refreshed or notified of changes
	 * again.
	 */
	private void unbindAll() {
		Iterator iterator = this.listeners.iterator();

		while(iterator.hasNext()) {
			ListenerKey key = (ListenerKey)iterator.next();
			BeanPropertyCache.removeListener(this.owner, key, this);
		}

		if (BeanPropertyCache.getDelegate(this.owner) != null) {
			BeanPropertyCache.getDelegate(this.owner).removeBeanListener(this.source, this);
		}

		this.listenerHandle = null;
		this.listeners = null;
		this.currentValue = null;
	}
}
