/*
 * Combo box model on top of ListModelBase that tracks one selected item and its index and forwards
 * the base class's change hooks to Swing ListDataListeners. An insertion into an empty list
 * selects the first element, and a removal that covers the selection moves it to a neighbour.
 * setItems replaces the contents and resets the selection before announcing a full change.
 * Listeners sit in a copy-on-write list, so they may be added or removed during notification.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public final class SelectableListModel extends ListModelBase implements ComboBoxModel {
    private final List<ListDataListener> listeners;
    public final Host model;
    private Object selectedItem = null;
    private int selectedIndex = -1;

    public Object getSelectedItem() {
        return selectedItem;
    }

    @Override
    public void fireContentsChanged() {
        // Type 0 is ListDataEvent.CONTENTS_CHANGED.
        notifyListeners(0, size());
    }

    private void notifyListeners(int startIndex, int endIndex) {
        ListDataEvent e = new ListDataEvent(this, 0, startIndex, endIndex);
        // Listeners are called from last added to first.
        for (int i = listeners.size() - 1; i >= 0; --i) {
            listeners.get(i).contentsChanged(e);
        }
    }

    public void addListDataListener(ListDataListener l) {
        listeners.add(l);
    }

    public void setSelectedItem(Object index) {
        if ((selectedItem != null && !selectedItem.equals(index)) ||
                selectedItem == null && index != null) {
            selectedItem = index;
            // Listeners are told before selectedIndex is recomputed, so during the callback it
            // still holds the previous position.
            notifyListeners(-1, -1);

            selectedIndex = -1;
            if (index != null) {
                // selectedIndex becomes the position of the first equal element, or stays -1 if
                // the item is not in the list.
                for (int i = 0, n = size(); i < n; i++) {
                    if (index.equals(getElementAt(i))) {
                        selectedIndex = i;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void fireIntervalAdded(int index, int len) {
        assert (len > 0);
        ListDataEvent event = new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, index, index + len - 1);
        for (int i = listeners.size() - 1; i >= 0; --i) {
            listeners.get(i).intervalAdded(event);
        }
        // A size equal to len means the list was empty before this insertion.
        if (size() == len && selectedItem == null) {
            setSelectedItem(getElementAt(0));
        }
    }

    public Object getElementAt(int i) {
        return elementAt(i);
    }

    public void removeListDataListener(ListDataListener l) {
        listeners.remove(l);
    }

    public int getSize() {
        return size();
    }

    @Override
    public void fireIntervalRemoved(int index, int len) {
        assert (len > 0);
        ListDataEvent evt = new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, index, index + len - 1);
        for (int i = listeners.size() - 1; i >= 0; --i) {
            listeners.get(i).intervalRemoved(evt);
        }
        if (selectedIndex >= index && selectedIndex < index + len) {
            if (size() == 0) {
                setSelectedItem(null);
            } else {
                // Example: removing 2 elements at index 3 while index 4 is selected selects the
                // element now at index 2.
                setSelectedItem(getElementAt(Math.max(index - 1, 0)));
            }
        }
    }

    @Override
    public void fireContentsChangedAt(int index) {
        notifyListeners(index, index);
    }

    @Override
    public void intervalContentsChanged(int start, int end) {
    }

    public SelectableListModel(Host model) {
        super();
        this.model = model;
        this.listeners = new CopyOnWriteArrayList<ListDataListener>();
    }

    @Override
    public ModelListener[] getListeners() {
        ModelListener[] modelListeners = new ModelListener[0];
        return modelListeners;
    }

    public void setItems(List<?> items, boolean keepSelection) {
        super.replaceItems(items, false);
        // The old selection survives only when keepSelection is true and selectedIndex is -1,
        // meaning the item was not found in the list.
        if (!keepSelection || selectedIndex != -1) {
            selectedItem = null;
            selectedIndex = -1;
        }
        if (size() > 0) {
            if (selectedItem == null) {
                selectedIndex = 0;
                selectedItem = getElementAt(selectedIndex);
            }
        } else {
            if (selectedIndex != -1) {
                selectedIndex = -1;
                selectedItem = null;
            }
        }
        // One contents-changed event covers both the new items and the new selection.
        fireContentsChanged();
    }
}
