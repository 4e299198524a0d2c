package unnamed;

/**
 * A {@link StateListener} under the name a list binding's handler gives its method.
 */
public interface ListChangeListener extends StateListener {

    void handle(ChangeEvent2 event);

    /**
     * A default, so a handler implements only handle and onChange reaches it.
     */
    default void onChange(ChangeEvent2 event) {
        handle(event);
    }
}
