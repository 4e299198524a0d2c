/*
 * Exposes the text of the holder's HeaderRecord as a string property: get returns an empty string
 * while no record exists, and the first set creates a record with the text and stores it in the
 * holder.
 */
package unnamed;

/**
 * Adapter class to map a parameter to a text-based property.
 */
public final class TextValueAdapter extends StringProperty implements StringSetter {
    private final ValueHolder holder;

    public String get() {
        HeaderRecord record = holder.getRecord();
        if (record == null) {
            return "";
        }
        return record.getText();
    }

    public TextValueAdapter(ValueHolder holder) {
        this.holder = holder;
    }

    public void set(String text) {
        HeaderRecord record = holder.getRecord();
        if (record == null) {
            record = new HeaderRecord(text);
            holder.setRecord(record);
        }
        else {
            record.setText(text);
        }
    }
}
