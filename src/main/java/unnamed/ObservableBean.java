/*
 * Handles change events for one property name through a PropertyChangeSupport that is created only
 * when the first listener is added. Each add and remove records whether any listeners existed,
 * makes the change, then checks again. It calls onFirstListenerAdded on the change from none to
 * some listeners and onLastListenerRemoved on the change from some to none; both hooks are empty
 * here for subclasses to override. Named methods act only when the given name equals the stored
 * one.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class ObservableBean {
	private PropertyChangeSupport support;
	public final String propertyName;
	/**
	 * Fires a change event.
	 *
	 * @param a
	 * @param b
	 */
	public final void fireChange(Object a, Object b){
		// Until a listener has been added, support is null and events are silently dropped;
		// PropertyChangeSupport also skips firing when both values are equal and non-null.
		if (support == null) {// do we have listener?
			return;
		}
		support.firePropertyChange(propertyName, a,
				b);
	}

	/**
	 *
	 * @param propName
	 */
	public ObservableBean(String propName)
	{
		assert propName != null;
		// Interning lets the named methods compare an interned argument with == instead of equals.
		this.propertyName = propName.intern();
	}

	public void onLastListenerRemoved() {
	}

	public final void removeListener(PropertyChangeListener a) {
		if (a == null || support == null) {
			return;
		}
		// The count is taken before removal so the hook fires only on the change to zero
		// listeners, not on every removal.
		boolean hasListeners = this.hasListeners();
		support.removePropertyChangeListener(a);
		if (hasListeners && !this.hasListeners()) {
			onLastListenerRemoved();
		}
	}

	public void onFirstListenerAdded() {
	}

	public final PropertyChangeListener[] getListeners(String a){
		PropertyChangeListener[] result = new PropertyChangeListener[0];
		if (support != null && a != null  && a.intern() == this.propertyName) {
			result = support.getPropertyChangeListeners(a);
		}
		return result;
	}

	public final boolean hasListeners(){
		boolean hasListeners = false;
		if (support != null) {
			// The no-argument lookup returns general and named listeners together, so both hooks
			// see the total count.
			hasListeners = support.getPropertyChangeListeners().length > 0;
		}
		return hasListeners;
	}

	public final PropertyChangeListener[] getAllListeners() {
		if (support == null) {
			return new PropertyChangeListener[0];
		}
		return support.getPropertyChangeListeners();
	}

	public final void addListener(PropertyChangeListener a)
	{
		if (a == null) {
			return;
		}
		// This is read before support exists, so on the very first add it is false and the hook
		// runs.
		boolean hasListeners = this.hasListeners();
		if (support == null) {
			support = new PropertyChangeSupport(this);
		}
		support.addPropertyChangeListener(a);
		if (!hasListeners) {
			onFirstListenerAdded();
		}
	}

	public final void addNamedListener(String a, PropertyChangeListener b)
	{
		if (b == null || a == null  || a.intern() != this.propertyName) {
			return;
		}
		boolean hasListeners = this.hasListeners();
		if (support == null) {
			support = new PropertyChangeSupport(this);
		}
		support.addPropertyChangeListener(a , b);
		if (!hasListeners) {
			onFirstListenerAdded();
		}
	}

	public final void removeNamedListener(String a, PropertyChangeListener b) {
		if (b == null || support == null || a == null  || a.intern() != this.propertyName) {
			return;
		}
		boolean hasListeners = this.hasListeners();
		support.removePropertyChangeListener(a , b);
		if (hasListeners && !this.hasListeners()) {
			onLastListenerRemoved();
		}
	}
}
