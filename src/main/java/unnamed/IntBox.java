/*
 * Immutable holder for one int value, set by the constructor.
 */
package unnamed;

public class IntBox {

    public final int value;

    public IntBox(int value) {
        this.value = value;
    }
}
