/*
 * Checks that TextHolder makes a StringRecord in its ValueHolder on the first setText and writes
 * later values into that same record, and that TextValueAdapter stores and returns a string
 * through its own holder.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class TextHolderTest {

    /** A holder of one record, as a value factory makes it. */
    private static final class Holder implements ValueHolder {
        /**
         * Keeps whatever record it is given; getRecord casts it unchecked to the caller's type.
         */
        BaseRecord record;

        @SuppressWarnings("unchecked")
        public <R extends BaseRecord> R getRecord() {
            return (R) record;
        }

        public void setRecord(BaseRecord record) {
            this.record = record;
        }
    }

    @Test
    void textMakesTheRecordOnceThenSetsIt() {
        Holder holder = new Holder();
        TextHolder text = new TextHolder(holder);
        // While the holder has no record yet, the text reads as the empty string.
        assertEquals("", text.getText());
        text.setText("a");
        BaseRecord made = holder.record;
        text.setValue("b");
        // setValue must reuse the record made by setText rather than replace it.
        assertSame(made, holder.record);
        assertEquals("b", ((StringRecord) holder.record).getText());

        TextValueAdapter header = new TextValueAdapter(new Holder());
        header.set("h");
        assertEquals("h", header.get());
    }
}
