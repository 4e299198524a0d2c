package unnamed;

import java.util.List;

/**
 * A list that tells its listeners of each change ({@link ObservableList}); the name
 * {@code ListSource} is something with contents here.
 */
public interface ListSource2<E> extends List<E> {

    /**
     * Each listener added here hears every change made to the list.
     */
    void addListener(ListListener listener);

    void removeListener(ListListener listener);
}
