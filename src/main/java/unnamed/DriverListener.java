package unnamed;

/**
 * Hears what a {@link Driver} does: turns active or inactive, is updated, gets a change on either side,
 * or has a command sent.
 */
public interface DriverListener {

    void driverActivated(Driver driver);

    void driverDeactivated(Driver driver);

    void driverUpdated(Driver driver);

    void commandSent(Driver driver, DriverCommand command);

    /**
     * eventReceived is for changes coming in, eventDispatched for changes going out.
     */
    void eventReceived(Driver driver, ChangeEvent2 event);

    void eventDispatched(Driver driver, ChangeEvent2 event);
}
