/*
 * Listener for message-bundle events: one callback each for a bundle being added, removed, changed
 * or reloaded.
 */
package unnamed;

import java.util.EventListener;

/**
 * Receives notifications about message bundles.
 */
public interface ChangeListener2 extends EventListener {

    void bundleAdded(MessageBundle event);

    void bundleRemoved(MessageBundle event);

    void bundleChanged(MessageBundle event);

    void bundleReloaded(MessageBundle event);
}
