package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * The list model of a {@link ChooserPanel}: its elements, as a JList shows them.
 */
public final class NameListModel extends ListModelBase implements ListModel {

    private final List<ListDataListener> listeners = new CopyOnWriteArrayList<>();
    public final ChooserPanel owner;

    public NameListModel(ChooserPanel owner) {
        this.owner = owner;
    }

    public void setItems(List<?> items, boolean sendAllChanged) {
        replaceItems(items, sendAllChanged);
    }

    public ModelListener[] getListeners() {
        return new ModelListener[0];
    }

    public int getSize() {
        return size();
    }

    public Object getElementAt(int index) {
        return elementAt(index);
    }

    public void addListDataListener(ListDataListener l) {
        listeners.add(l);
    }

    public void removeListDataListener(ListDataListener l) {
        listeners.remove(l);
    }

    private void tell(int type, int from, int to) {
        ListDataEvent event = new ListDataEvent(this, type, from, to);
        for (ListDataListener l : listeners) {
            if (type == ListDataEvent.INTERVAL_ADDED) {
                l.intervalAdded(event);
            } else if (type == ListDataEvent.INTERVAL_REMOVED) {
                l.intervalRemoved(event);
            } else {
                l.contentsChanged(event);
            }
        }
    }

    public void fireContentsChanged() {
        tell(ListDataEvent.CONTENTS_CHANGED, 0, Math.max(size() - 1, 0));
    }

    public void fireIntervalAdded(int index, int length) {
        tell(ListDataEvent.INTERVAL_ADDED, index, index + length - 1);
    }

    public void fireIntervalRemoved(int index, int length) {
        tell(ListDataEvent.INTERVAL_REMOVED, index, index + length - 1);
    }

    public void fireContentsChangedAt(int index) {
        tell(ListDataEvent.CONTENTS_CHANGED, index, index);
    }

    public void intervalContentsChanged(int row, int column) {
        fireContentsChangedAt(row);
    }
}
