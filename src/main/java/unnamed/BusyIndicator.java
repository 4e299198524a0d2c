package unnamed;

import java.awt.Component;

/** The component that BusyCursorTask shows the busy cursor on. */
public class BusyIndicator {
    public final Component component;

    public BusyIndicator(Component component) {
        // The component is kept as given.
        this.component = component;
    }
}
