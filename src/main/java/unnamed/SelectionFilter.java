/*
 * Accepts only IntConstant values, subclasses included, and the EmptyValue.INSTANCE object; null
 * and all other values are rejected.
 */
package unnamed;

public final class SelectionFilter implements Matcher3 {

    public boolean accepts(Value p) {
        if (p instanceof IntConstant) {
            return true;
        }
        if (p == EmptyValue.INSTANCE) {
            return true;
        } else {
            return false;
        }
    }
}
