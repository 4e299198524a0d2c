/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package unnamed;

final public class ProcessingException2 extends Exception
{
    public ProcessingException2(String message) {
        super(message);
    }
}
