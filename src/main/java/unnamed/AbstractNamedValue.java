/*
 * Declares the contract for serializable values that expose a label and a validity check and
 * define equality and hashing by value.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractNamedValue implements Serializable {
    public abstract String getLabel();

    @Override
    public abstract boolean equals(Object p0);
    public abstract boolean isValid();
    @Override
    public abstract int hashCode();
}
