/*
 * Dispatcher whose createWindow ignores both arguments and always returns Literal.FALSE.
 */
package unnamed;

public final class EmptyResult extends AbstractDispatcher
{

    public Value createWindow(int recordId, int index)
    {
        return Literal.FALSE;
    }
}
