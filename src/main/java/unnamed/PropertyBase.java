package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * A property that keeps its listeners per source: it starts following a source when the first listener
 * comes (touch) and stops when the last goes (remove2).
 */
public abstract class PropertyBase<S, V> extends KeyResolver<S, V> {

    /**
     * Sources are keyed by identity, so two equal but distinct sources get separate listener
     * lists.
     */
    private final IdentityHashMap<S, List<StateListener>> listeners = new IdentityHashMap<>();

    /** Starts following the source. */
    public abstract void touch(S source);

    /** Stops following the source. */
    public abstract void remove2(S source);

    public final void addBeanListener(S source, StateListener listener) {
        List<StateListener> list = listeners.get(source);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(source, list);
            // touch runs only for a source's first listener, after its list is already in the map.
            touch(source);
        }
        list.add(listener);
    }

    public final void removeBeanListener(S source, StateListener listener) {
        List<StateListener> list = listeners.get(source);
        // remove2 runs only when the last listener leaves; removing an unknown listener does
        // nothing.
        if (list != null && list.remove(listener) && list.isEmpty()) {
            listeners.remove(source);
            remove2(source);
        }
    }

    /** The listeners of the source. */
    public final StateListener[] nodesFor(S source) {
        List<StateListener> list = listeners.get(source);
        // Returns a new array, so a listener may add or remove listeners while fire walks it.
        return list == null ? new StateListener[0] : list.toArray(new StateListener[0]);
    }

    /** Tells the listeners of the event's source. */
    public final void fire(ChangeEvent2 event) {
        for (StateListener listener : nodesFor((S) event.getKey())) {
            listener.onChange(event);
        }
    }
}
