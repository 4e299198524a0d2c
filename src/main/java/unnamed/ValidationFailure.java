/*
 * Checked exception that carries only a message string.
 */
package unnamed;

public final class ValidationFailure extends Exception {

    public ValidationFailure(String message) {
        super(message);
    }
}
