/*
 * Relays each driver callback to every listener registered with a ComponentRegistry, and on
 * activation or deactivation first moves the driver between the registry's inactive and active
 * collections. Listeners are fetched through static ComponentRegistry accessors on each call; a
 * null listener collection makes a callback return without notifying anyone.
 */
package unnamed;

import java.util.Iterator;

/**
 * Forwards driver notifications to the listeners of a {@link ComponentRegistry}.
 */
public class ListenerBroadcaster implements DriverListener {

    private ListenerBroadcaster(ComponentRegistry componentRegistry) {
        this.owner = componentRegistry;
    }

    /**
     * Only the registry is kept; the access argument is not stored.
     */
    public ListenerBroadcaster(ComponentRegistry componentRegistry, RegistryAccess access) {
        this(componentRegistry);
    }

    public final ComponentRegistry owner;

    public void eventReceived(Driver driver, ChangeEvent2 event) {
        // A null collection returns early instead of failing on the iterator call below.
        if(ComponentRegistry.getListeners(owner) == null) {
            return;
        }
        // Listeners are called in the collection's iteration order; an exception thrown by one
        // stops the rest from being notified.
        Iterator<DriverListener> it = ComponentRegistry.getListeners(owner).iterator();
        while (it.hasNext())
            ((DriverListener) it.next()).eventReceived(driver, event);
    }

    public void eventDispatched(Driver driver, ChangeEvent2 event) {
        if(ComponentRegistry.getListeners(owner) == null) {
            return;
        }
        Iterator<DriverListener> it = ComponentRegistry.getListeners(owner).iterator();
        while (it.hasNext())
            ((DriverListener) it.next()).eventDispatched(driver, event);
    }

    /**
     * The driver moves from the active to the inactive collection before the null check, so the
     * move happens even with no listeners, and any listener called afterwards sees the driver
     * already moved.
     */
    public void driverDeactivated(Driver driver) {
        ComponentRegistry.getActiveDrivers(owner).remove(driver);
        ComponentRegistry.getInactiveDrivers(owner).add(driver);
        if(ComponentRegistry.getListeners(owner) == null) {
            return;
        }
        Iterator<DriverListener> it = ComponentRegistry.getListeners(owner).iterator();
        while (it.hasNext())
            ((DriverListener) it.next()).driverDeactivated(driver);
    }

    public void driverUpdated(Driver driver) {
        if(ComponentRegistry.getListeners(owner) == null) {
            return;
        }
        Iterator<DriverListener> it = ComponentRegistry.getListeners(owner).iterator();
        while (it.hasNext())
            ((DriverListener) it.next()).driverUpdated(driver);
    }

    /**
     * Mirror of driverDeactivated: removes from inactive, adds to active, then notifies.
     */
    public void driverActivated(Driver driver) {
        ComponentRegistry.getInactiveDrivers(owner).remove(driver);
        ComponentRegistry.getActiveDrivers(owner).add(driver);
        if(ComponentRegistry.getListeners(owner) == null) {
            return;
        }
        Iterator<DriverListener> it = ComponentRegistry.getListeners(owner).iterator();
        while (it.hasNext())
            ((DriverListener) it.next()).driverActivated(driver);
    }

    public void commandSent(Driver driver, DriverCommand command) {
        if(ComponentRegistry.getListeners(owner) == null) {
            return;
        }
        Iterator<DriverListener> it = ComponentRegistry.getListeners(owner).iterator();
        while (it.hasNext())
            ((DriverListener) it.next()).commandSent(driver, command);
    }
}
