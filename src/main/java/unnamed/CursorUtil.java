/*
 * Static helpers for busy feedback: wrapListener pairs a component with an ActionListener in a
 * CursorActionListener.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionListener;

public class CursorUtil
{

    private CursorUtil()
    {
    }

    public static ActionListener wrapListener(Component c, ActionListener listener)
    {
        ActionListener wrapped = new CursorActionListener(c, listener);
        return wrapped;
    }

    /**
     * Type 3 is AWT's WAIT_CURSOR and type 0 its DEFAULT_CURSOR.
     */
    public static final Cursor busyCursor = new Cursor(3);
    public static final Cursor waitCursor = new Cursor(0);
    public static final int MAX_DELAY = 50;

}
