package unnamed;

import java.awt.Cursor;

/** The cursors that the busy indicator shows. */
public final class Cursors {
    /**
     * The system wait cursor, made once and shared by all callers.
     */
    public static final Cursor BUSY = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
}
