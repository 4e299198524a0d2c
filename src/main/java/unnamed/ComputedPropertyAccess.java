package unnamed;

/**
 * The marker type of {@link StateChangeListener}'s constructor that its {@link ComputedProperty} calls.
 */
final class ComputedPropertyAccess {

    /**
     * Never instantiated; the type only tells that constructor apart.
     */
    private ComputedPropertyAccess() {
    }
}
