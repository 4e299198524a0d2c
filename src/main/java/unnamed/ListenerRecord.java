/*
 * DataBlock2 record that can carry a Listener. The name-and-line constructor sets status 1 and
 * type 2, and the row constructor defers to the base parsing. reset does nothing, and isFinished
 * always reports false.
 */
package unnamed;

public class ListenerRecord extends DataBlock2 {

    private Listener listener = null;

    public void setListener(Listener listener2) {
        this.listener = listener2;
    }

    public ListenerRecord(String name, int lineNumber) {
        setName(name);
        setAttribute(lineNumber);
        setStatus((byte) 1);
        setType((byte) 2);
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean hasValidAttribute() {
        return super.hasValidAttribute();
    }

    public ListenerRecord(int lineNumber, byte[] row, int delimiter) {
        super(lineNumber, row, delimiter);
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    public Listener getListener() {
        return this.listener;
    }
}
