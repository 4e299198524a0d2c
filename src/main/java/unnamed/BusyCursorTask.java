package unnamed;

import java.util.TimerTask;

public class BusyCursorTask extends TimerTask {
    /** Shows the busy cursor on the owner's component. */
    @Override
    public void run() {
        owner.component.setCursor(Cursors.BUSY);
    }

    public final BusyIndicator owner;

    public BusyCursorTask(BusyIndicator indicator) {
        owner = indicator;
    }
}
