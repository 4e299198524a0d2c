/*
 * Checks a registry of named drivers with a recording test driver. Names must be unique, and
 * initAttached and refreshDetached reach drivers by their attachable flag. A registry listener
 * hears the news a driver sends through the listener the registry gave it, and removal detaches
 * that listener and forgets the name.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ComponentRegistryTest {

    /** A driver that records the registry's calls and hands its listener on. */
    static final class TestDriver implements Driver {
        final String name;
        final boolean active;
        final List<String> calls = new ArrayList<>();
        /**
         * Set by addListener so the test can raise events as the driver would; removeListener
         * clears it whichever listener is passed.
         */
        DriverListener listener;

        TestDriver(String name, boolean active) {
            this.name = name;
            this.active = active;
        }

        public String getName() {
            return name;
        }

        public boolean isDisposed() {
            return false;
        }

        public boolean isAttachable() {
            return active;
        }

        public void initialize() {
            calls.add("init");
        }

        public void refresh() {
            calls.add("refresh");
        }

        public void addListener(DriverListener l) {
            listener = l;
        }

        public void removeListener(DriverListener l) {
            listener = null;
        }
    }

    @Test
    void registrySortsDriversAndForwardsTheirNews() {
        ComponentRegistry registry = new ComponentRegistry();
        TestDriver a = new TestDriver("a", true);
        TestDriver b = new TestDriver("b", false);
        registry.addComponent(a);
        registry.addComponent(b);
        assertSame(b, registry.getComponent("b"));
        // A second driver named a is refused even though its flag differs, so the name alone
        // decides.
        assertThrows(IllegalArgumentException.class, () -> registry.addComponent(new TestDriver("a", false)));
        registry.initAttached();
        registry.refreshDetached();
        // a is attachable and gets only init; b is not and gets only refresh, so each call picks
        // drivers by that flag.
        assertEquals(List.of("init"), a.calls);
        assertEquals(List.of("refresh"), b.calls);

        List<Driver> heard = new ArrayList<>();
        registry.addListener(new DriverListener() {
            public void driverActivated(Driver d) { heard.add(d); }
            public void driverDeactivated(Driver d) { }
            public void driverUpdated(Driver d) { }
            public void commandSent(Driver d, DriverCommand c) { }
            public void eventReceived(Driver d, ChangeEvent2 e) { }
            public void eventDispatched(Driver d, ChangeEvent2 e) { }
        });
        b.listener.driverActivated(b);
        assertEquals(List.of(b), heard);
        // After b reports activation, a and b are both listed as active in the order they were
        // added, and none as inactive.
        assertEquals(List.of(a, b), ComponentRegistry.getActiveDrivers(registry));
        assertEquals(0, ComponentRegistry.getInactiveDrivers(registry).size());

        registry.removeComponent(a);
        // Removal must unregister from the driver, which the test driver shows by clearing its
        // listener field.
        assertEquals(null, a.listener);
        assertEquals(null, registry.getComponent("a"));
    }
}
