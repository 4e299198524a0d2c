package unnamed;

import java.util.List;

import javax.swing.JList;

/**
 * Shows a source list in the JList that its target property gives, through a {@link NameListModel};
 * a {@link ListEventHandler} follows the list component and the elements.
 */
public final class ChooserPanel<E, SS, TS> extends ElementsBinding<E, SS, TS, JList> {

    /**
     * Made with the panel, so handler() always gives the same listener.
     */
    private final ListEventHandler handler = new ListEventHandler(this, null);
    private JList list;
    private NameListModel model;

    public ChooserPanel(UpdateMode mode, SS source, KeyResolver<SS, List<E>> sourceProperty, TS target,
                        KeyResolver<TS, ? extends JList> selector, String name) {
        super(mode, source, sourceProperty, target, selector, name);
    }

    /** The target object, that the list component is read from. */
    public TS getViewKey() {
        return getKey();
    }

    protected StateListener handler() {
        return handler;
    }

    /**
     * Releasing hands the list component back with an empty model.
     */
    protected void release() {
        updateSelection(this);
    }

    // what its ListEventHandler reads and sets
    static KeyResolver getSelector(ChooserPanel panel) {
        return panel.component;
    }

    static ListProperty getAction(ChooserPanel panel) {
        return panel.elements;
    }

    /** Whether the value is a list component to show the elements in. */
    static boolean isKnown(ChooserPanel panel, Object value) {
        return isShown(value);
    }

    /** Lets the list component go: it gets an empty model again. */
    static void updateSelection(ChooserPanel panel) {
        // Does nothing when no list is held, so it may run more than once.
        if (panel.list != null) {
            panel.list.setModel(new javax.swing.DefaultListModel());
            // Expects a model to be set whenever a list is; the items are cleared before both
            // references are dropped.
            panel.model.setItems(null, false);
            panel.list = null;
            panel.model = null;
        }
    }

    /** Clears the list component's selection before its elements change. */
    static void resetList(ChooserPanel panel) {
        // The list must be set, or this throws a NullPointerException.
        panel.list.clearSelection();
    }

    static JList getList(ChooserPanel panel) {
        return panel.list;
    }

    static void setList(ChooserPanel panel, JList list) {
        panel.list = list;
    }

    static NameListModel getListModel(ChooserPanel panel) {
        return panel.model;
    }

    static void setListModel(ChooserPanel panel, NameListModel model) {
        panel.model = model;
    }
}
