package unnamed;

import java.util.List;

/**
 * Is told of the changes of an {@link ObservableList}.
 */
public interface ListListener {

    /** {@code count} elements were added at {@code index}. */
    void changed(ObservableList list, int index, int count);

    /** The elements {@code removed} were taken away from {@code index}. */
    void changed(ObservableList list, int index, List removed);

    /** The element at {@code index} was replaced; it was {@code old}. */
    void changed(ObservableList list, int index, Object old);

    /** The element at {@code index} changed inside. */
    void changed(ObservableList list, int index);
}
