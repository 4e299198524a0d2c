package unnamed;

/**
 * The marker type of {@link ObserverChain}'s constructor that its {@link PropertyChain} calls.
 */
final class ChainOption {

    /**
     * The private constructor lets only this class make an instance.
     */
    private ChainOption() {
    }
}
