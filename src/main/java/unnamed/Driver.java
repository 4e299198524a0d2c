package unnamed;

/**
 * A component that a {@link ComponentRegistry} holds: named, active (attachable) or not, started and
 * refreshed by the registry; it tells its {@link DriverListener}s when it turns active or inactive.
 */
public interface Driver {

    String getName();

    boolean isDisposed();

    /**
     * Active means attachable; listeners hear when this changes.
     */
    boolean isAttachable();

    void initialize();

    void refresh();

    void addListener(DriverListener listener);

    void removeListener(DriverListener listener);
}
