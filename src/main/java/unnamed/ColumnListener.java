package unnamed;

/**
 * Hears the edits of a table cell through a {@link Column}: the names a table model uses for what a
 * {@link DriverListener} hears.
 */
public interface ColumnListener extends DriverListener {

    /**
     * Each default forwards to the DriverListener method under its table name, so implementing the
     * DriverListener methods is enough.
     */
    default void editStarting(Column column) {
        driverActivated(column);
    }

    default void valueChanging(Column column, ChangeEvent2 event) {
        eventDispatched(column, event);
    }

    default void editSucceeded(Column column) {
        driverUpdated(column);
    }

    default void editFailed(Column column, DriverCommand failure) {
        commandSent(column, failure);
    }

    default void editFinished(Column column) {
        driverDeactivated(column);
    }
}
