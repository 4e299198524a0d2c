/*
 * Exposes the text of the holder's StringRecord as a string property. Reading gives an empty
 * string while no record exists, the first write creates and attaches a record, and later writes
 * edit it in place.
 */
package unnamed;

public final class TextHolder extends StringProperty implements Labelled {

    private final ValueHolder holder;

    public TextHolder(ValueHolder holder) {
        this.holder = holder;
    }

    @Override
    public String getText() {
        StringRecord record = this.holder.getRecord();
        return record == null ? "" : record.getText();
    }

    @Override
    public void setText(String text) {
        StringRecord record = this.holder.getRecord();
        if (record == null) {
            record = new StringRecord(text);
            this.holder.setRecord(record);
        } else {
            record.setText(text);
        }

    }
}
