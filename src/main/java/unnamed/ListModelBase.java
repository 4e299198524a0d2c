package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The elements that a list model shows, with its columns (a value per element). Where the elements
 * are an {@link ObservableList}, its changes are handed to the model's fire methods.
 */
public abstract class ListModelBase implements ListListener {

    private List<?> elements = Collections.emptyList();

    /** The columns. */
    public abstract ModelListener[] getListeners();

    public abstract void fireContentsChanged();

    public abstract void fireIntervalAdded(int index, int length);

    public abstract void fireIntervalRemoved(int index, int length);

    public abstract void fireContentsChangedAt(int index);

    /** The value of a column of a row changed. */
    public abstract void intervalContentsChanged(int row, int column);

    /**
     * Moves this model's listening from the old list to the new one, so a list no longer shown
     * stops firing into the model. A null list stands for no elements, so size() gives 0.
     */
    public void replaceItems(List<?> items, boolean sendAllChanged) {
        if (elements instanceof ObservableList) {
            ((ObservableList) elements).removeListener(this);
        }
        elements = items == null ? Collections.emptyList() : items;
        if (elements instanceof ObservableList) {
            ((ObservableList) elements).addListener(this);
        }
        // Without sendAllChanged the views hear nothing here, and the caller must fire.
        if (sendAllChanged) {
            fireContentsChanged();
        }
    }

    public final int size() {
        return elements.size();
    }

    public final Object elementAt(int index) {
        return elements.get(index);
    }

    public final int columnCount() {
        return getListeners().length;
    }

    public final Object valueAt(int row, int column) {
        // The column's listener turns the row's element into the value. The column must be below
        // columnCount().
        return getListeners()[column].valueFor(elementAt(row));
    }

    public final void changed(ObservableList list, int index, int count) {
        fireIntervalAdded(index, count);
    }

    /**
     * The length of the removed interval is the number of removed elements.
     */
    public final void changed(ObservableList list, int index, List removed) {
        fireIntervalRemoved(index, removed.size());
    }

    public final void changed(ObservableList list, int index, Object old) {
        fireContentsChangedAt(index);
    }

    public final void changed(ObservableList list, int index) {
        fireContentsChangedAt(index);
    }
}
