package unnamed;

import java.util.List;

/**
 * The list of elements that a list, table or combo box binding shows: one list, whatever the source
 * object; it can be read and written only while the binding's component is there (enabled). Its
 * listeners (kept for the source null) hear each change as a {@link ChangeEvent3}.
 */
public final class ListProperty<S> extends PropertyBase<S, List> {

    private boolean enabled;
    private boolean ignore;
    private List list;

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        // A switch either way drops the list. Enabling goes from EMPTY to null, and disabling goes
        // from the old list to EMPTY.
        List old = list;
        this.enabled = enabled;
        list = null;
        fire(new ChangeEvent3(this, true, enabled ? ChangeEvent2.EMPTY : old,
                enabled ? null : ChangeEvent2.EMPTY, true, enabled, true));
    }

    public boolean isEnabled() {
        return enabled;
    }

    // the names the table and list bindings use
    public void setSelected(boolean enabled) {
        setEnabled(enabled);
    }

    public boolean isSelected() {
        return isEnabled();
    }

    public void perform(S source, List list) {
        setValues(source, list);
    }

    /** Sets the list; its listeners are told to pass the change over. */
    public void setValues(S source, List list) {
        // The flag marks the event that put fires as coming from setValues. The finally clears it
        // even when put throws, for example while disabled.
        ignore = true;
        try {
            put(source, list);
        } finally {
            ignore = false;
        }
    }

    public void setValue(S source, StateListener listener) {
        addBeanListener(source, listener);
    }

    public void unsetValue(S source, StateListener listener) {
        removeBeanListener(source, listener);
    }

    public List get(S source) {
        // Reading or writing while disabled throws. containsKey and isPresent report the same
        // state.
        if (!enabled) {
            throw new UnsupportedOperationException();
        }
        return list;
    }

    public void put(S source, List list) {
        if (!enabled) {
            throw new UnsupportedOperationException();
        }
        // Only the same instance is skipped. An equal but distinct list still fires an event.
        if (this.list == list) {
            return;
        }
        List old = this.list;
        this.list = list;
        fire(new ChangeEvent3(this, true, old, list, false, true, ignore));
    }

    public boolean containsKey(S source) {
        return enabled;
    }

    public boolean isPresent(S source) {
        return enabled;
    }

    public Class<? extends List> getValueType(S source) {
        return List.class;
    }

    public void touch(S source) {
    }

    public void remove2(S source) {
    }
}
