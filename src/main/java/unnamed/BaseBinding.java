package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a property of a target object up to date with a property of a source object, as its
 * {@link UpdateMode} says: bound, it copies the source's value to the target, follows the source
 * (READ, READ_WRITE) and writes the target's changes back (READ_WRITE). Its listeners hear it bound,
 * synced and unbound.
 */
public abstract class BaseBinding<SS, SV, TS, TV> implements Driver {

    private final UpdateMode mode;
    private final SS source;
    private final KeyResolver<SS, SV> sourceProperty;
    private final TS target;
    private final KeyResolver<TS, TV> targetProperty;
    private final String name;
    private final List<DriverListener> listeners = new ArrayList<>();
    private boolean bound;

    /**
     * Kept in fields so unbind removes the same instances that bind added.
     */
    private final StateListener sourceListener = event -> {
        if (event.isValueChanged()) {
            refreshTarget();
        }
    };

    private final StateListener targetListener = event -> {
        if (event.isValueChanged()) {
            saveSource();
        }
    };

    protected BaseBinding(UpdateMode mode, SS source, KeyResolver<SS, SV> sourceProperty, TS target,
                          KeyResolver<TS, TV> targetProperty, String name) {
        this.mode = mode;
        this.source = source;
        this.sourceProperty = sourceProperty;
        this.target = target;
        this.targetProperty = targetProperty;
        this.name = name;
    }

    /** The target object. */
    public final TS getKey() {
        return target;
    }

    /** The target's property. */
    public final KeyResolver<TS, TV> getProperty() {
        return targetProperty;
    }

    public void bind() {
        if (bound) {
            // Binding twice throws, with the name as message ("null" when there is none).
            throw new IllegalStateException(String.valueOf(name));
        }
        // Set before listeners are added and told, so they see it bound.
        bound = true;
        // READ_ONCE copies once below and never follows the source.
        if (mode != UpdateMode.READ_ONCE) {
            sourceProperty.addBeanListener(source, sourceListener);
        }
        if (mode == UpdateMode.READ_WRITE) {
            targetProperty.addBeanListener(target, targetListener);
        }
        // Iterates over a copy so a listener may add or remove listeners meanwhile.
        for (DriverListener l : new ArrayList<>(listeners)) {
            l.driverActivated(this);
        }
        // The first copy runs after activation is announced, so its update comes after.
        refreshTarget();
    }

    public void unbind() {
        if (!bound) {
            throw new IllegalStateException(String.valueOf(name));
        }
        // Cleared first, mirroring bind.
        bound = false;
        if (mode != UpdateMode.READ_ONCE) {
            sourceProperty.removeBeanListener(source, sourceListener);
        }
        if (mode == UpdateMode.READ_WRITE) {
            targetProperty.removeBeanListener(target, targetListener);
        }
        for (DriverListener l : new ArrayList<>(listeners)) {
            l.driverDeactivated(this);
        }
    }

    // copies the source's value to the target where the one can be read and the other written
    private void refreshTarget() {
        // Skips quietly when either side is not ready, leaving the target as it was.
        if (sourceProperty.containsKey(source) && targetProperty.isPresent(target)) {
            targetProperty.put(target, (TV) sourceProperty.get(source));
            synced();
        }
    }

    private void saveSource() {
        if (targetProperty.containsKey(target) && sourceProperty.isPresent(source)) {
            sourceProperty.put(source, (SV) targetProperty.get(target));
            synced();
        }
    }

    private void synced() {
        for (DriverListener l : new ArrayList<>(listeners)) {
            l.driverUpdated(this);
        }
    }

    public String getName() {
        return name;
    }

    public boolean isDisposed() {
        // Never disposed; unbind only detaches.
        return false;
    }

    public boolean isAttachable() {
        // True exactly between bind and unbind.
        return bound;
    }

    public void initialize() {
        // initialize binds and refresh unbinds; either out of turn throws IllegalStateException.
        bind();
    }

    public void refresh() {
        unbind();
    }

    public void addListener(DriverListener listener) {
        // Duplicates are kept, so a listener added twice hears each event twice.
        listeners.add(listener);
    }

    public void removeListener(DriverListener listener) {
        listeners.remove(listener);
    }
}
