/*
 * Callback that takes one int; an implementation may fail with WriteException.
 */
package unnamed;

public interface IntAction {

    public abstract void invoke(int s) throws WriteException;
}
