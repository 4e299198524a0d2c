/*
 * Button handler that appends the output field's text to the window under a label made from the
 * prefix and a random hex tag. Any failure is logged instead of thrown.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.FlagBase;
import unnamed.MessageText;
import unnamed.OutputTextField;

class TimestampedCopyListener implements ActionListener {
    final String prefix;
    final OutputTextField outputField;

    TimestampedCopyListener(MainWindow owner, String prefix, OutputTextField outputField) {
        this.prefix = prefix;
        this.outputField = outputField;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The tag is a random whole number below 65535 in upper-case hex: a random value of 0.5
        // gives 32767, shown as 7FFF.
        String timestamp = "" + Long.toHexString((long) (Math.random() * 65535.0D)).toUpperCase();

        try {
            MainWindow.appendText(FlagBase.decodeString(""), ("" + prefix + " " + timestamp), outputField.getText());
            return;
        } catch (Exception e2) {
            Log.logError(MessageText.decodeString(""), e2);
        }
    }
}
