package unnamed;

import javax.swing.JComponent;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class FocusOnAddListener implements AncestorListener
{
    private boolean removeListener;

    /**
     *  Convenience constructor. The listener is only used once and then it is
     *  removed from the component.
     */
    public FocusOnAddListener()
    {
        this(true);
    }

    /**
     *  Constructor that controls whether this listener can be used once or
     *  multiple times.
     *
     *  @param removeListener when true this listener is only invoked once
     *                        otherwise, it can be used multiple times.
     */
    public FocusOnAddListener(boolean removeListener)
    {
        this.removeListener = removeListener;
    }

    @Override
    public void ancestorAdded(AncestorEvent e)
    {
        JComponent component = e.getComponent();
        component.requestFocusInWindow();

        if (removeListener)
            component.removeAncestorListener( this );
    }

    @Override public void ancestorRemoved(AncestorEvent e)   { }
    @Override public void ancestorMoved(AncestorEvent e)     { }
}
