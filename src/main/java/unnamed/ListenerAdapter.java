/*
 * Adapts DriverListener events to overridable hooks that do nothing by default; each driverX or
 * event method forwards to the matching onX method. The two event callbacks additionally call the
 * deprecated onTrigger or onLegacy only when the event reports isTriggered.
 */
package unnamed;

public abstract class ListenerAdapter implements DriverListener {
    public void onEventOff(Driver a, ChangeEvent2 a1) {
        // A non-triggered event does nothing here, so overriding onLegacy alone never sees it.
        if (a1.isTriggered()) {
            this.onLegacy(a);
        }

    }

    public void onPause(Driver a) {
    }

    public void onEvent(Driver a, ChangeEvent2 a1) {
        if (a1.isTriggered()) {
            this.onTrigger(a);
        }

    }

    public void onClose(Driver a) {
    }

    @Deprecated
    public void onTrigger(Driver a) {
    }

    public void onFocus(Driver a, DriverCommand a1) {
    }

    @Deprecated
    public void onLegacy(Driver a) {
    }

    public void onOpen(Driver a) {
    }

    // DriverListener's names for the same events
    public void driverActivated(Driver driver) {
        onOpen(driver);
    }

    public void driverDeactivated(Driver driver) {
        onClose(driver);
    }

    public void driverUpdated(Driver driver) {
        onPause(driver);
    }

    public void commandSent(Driver driver, DriverCommand command) {
        onFocus(driver, command);
    }

    public void eventReceived(Driver driver, ChangeEvent2 event) {
        onEvent(driver, event);
    }

    public void eventDispatched(Driver driver, ChangeEvent2 event) {
        onEventOff(driver, event);
    }
}
