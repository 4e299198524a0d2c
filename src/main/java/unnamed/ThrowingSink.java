/*
 * Rejects every int: accept always throws a RejectedValueException that holds the value boxed as
 * an Integer.
 */
package unnamed;

public final class ThrowingSink implements IntHandler {
    public void accept(int legacyControlBits) throws RejectedValueException {
        throw new RejectedValueException(Integer.valueOf(legacyControlBits));
    }
}
