package unnamed;

/**
 * The marker type of {@link EventHandler}'s constructor that its {@link ComboBoxBinding} calls.
 */
final class ComboBoxAccess {

    /**
     * Never instantiated; the type only tells that constructor apart.
     */
    private ComboBoxAccess() {
    }
}
