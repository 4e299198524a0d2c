package unnamed;

/**
 * The cached result of a formula cell, with the cells it read and the blank cells it used; it is cleared
 * when one of them changes.
 */
public final class ScopeKey extends InputEvent {

    private InputEvent[] inputs;
    private IndexSet blanks;

    /** Sets the cells that the formula read, and tells each of them. */
    public void setEvents(InputEvent[] newInputs) {
        // Unlinking from the old inputs first ensures a cell the formula no longer reads cannot
        // clear it.
        if (inputs != null) {
            for (InputEvent input : inputs) {
                input.removeConsumer(this);
            }
        }
        inputs = newInputs;
        // Null leaves the key linked to no cell.
        if (newInputs != null) {
            for (InputEvent input : newInputs) {
                input.addConsumer(this);
            }
        }
    }

    /** Keeps the formula's new result with what it read. */
    public void update(Value result, InputEvent[] newInputs, IndexSet usedBlanks) {
        updateValue(result);
        setEvents(newInputs);
        blanks = usedBlanks;
    }

    /** Drops the result and what it read. */
    public void reset() {
        setEvents(null);
        blanks = null;
        clearValue();
    }

    /** A blank cell got a value: where the formula used it, its result is cleared. */
    public void draw(GridPoint sheet, int row, int column, CommandSink sink) {
        // Only blank cells the formula used clear it. The result is reset before publishing, so
        // the cleared state is what goes out.
        if (blanks != null && blanks.contains(sheet, row, column)) {
            reset();
            publish(sink);
        }
    }
}
