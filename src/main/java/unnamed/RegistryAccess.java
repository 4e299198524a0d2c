package unnamed;

/**
 * The marker type of {@link ListenerBroadcaster}'s constructor that its {@link ComponentRegistry} calls.
 */
final class RegistryAccess {

    /**
     * Private, so no code outside this class can make an instance.
     */
    private RegistryAccess() {
    }
}
