package unnamed;

/**
 * The marker type of {@link ListEventHandler}'s constructor that its {@link ChooserPanel} calls.
 */
final class AccessTag {

    /**
     * Private, so code outside this class can pass only null where this type is asked for.
     */
    private AccessTag() {
    }
}
