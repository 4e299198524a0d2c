package unnamed;

import java.util.List;

/**
 * A binding that shows a source list in a component that its target property gives: the list goes to
 * an enabled {@link ListProperty} while the component is there; a handler follows the component and the
 * elements.
 */
public abstract class ElementsBinding<E, SS, TS, C> extends BaseBinding<SS, List<E>, TS, List> {

    final KeyResolver<TS, ? extends C> component;
    final ListProperty<TS> elements;

    protected ElementsBinding(UpdateMode mode, SS source, KeyResolver<SS, List<E>> sourceProperty, TS target,
                              KeyResolver<TS, ? extends C> component, String name) {
        // NONE is replaced by DEFAULT, so the binding always updates in some mode.
        super(mode == UpdateMode.NONE ? UpdateMode.DEFAULT : mode, source, sourceProperty, target,
                new ListProperty<>(), name);
        this.component = component;
        // getProperty is the ListProperty made in the super call, hence the cast.
        this.elements = (ListProperty<TS>) getProperty();
    }

    /** The listener of the component and the elements. */
    protected abstract StateListener handler();

    /** Lets the component go. */
    protected abstract void release();

    /** Whether the value is a component to show the list in. */
    static boolean isShown(Object value) {
        return value != null && value != ChangeEvent2.EMPTY;
    }

    @Override
    public void bind() {
        // The list is enabled only when the component is set and neither null nor
        // ChangeEvent2.EMPTY, before any listener is added.
        elements.setEnabled(isShown(component.isSet(getKey()) ? component.getValue(getKey()) : null));
        // handler() is called again in unbind; it must give the same listener each time for
        // removal to match.
        component.addListener(getKey(), handler());
        elements.addBeanListener(null, handler());
        super.bind();
    }

    @Override
    public void unbind() {
        // Undoes bind in reverse: listeners off, list disabled, component released, then the base
        // unbinds.
        elements.removeBeanListener(null, handler());
        component.removeListener(getKey(), handler());
        elements.setEnabled(false);
        release();
        super.unbind();
    }
}
