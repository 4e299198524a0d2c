/*
 * Checks that FileSelectionDialog enables its action button only while exactly one file is
 * selected.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class FileSelectionDialogTest {

    @Test
    void actionNeedsExactlyOneFile() {
        FileSelectionDialog dialog = new FileSelectionDialog(null);
        File a = new File("a.jpg");
        // One selected file enables the action.
        dialog.fileChooser.setSelectedFiles(new File[] {a});
        assertTrue(dialog.actionButton.isEnabled());
        // Two selected files disable it again.
        dialog.fileChooser.setSelectedFiles(new File[] {a, new File("b.jpg")});
        assertFalse(dialog.actionButton.isEnabled());
        dialog.dispose();
    }
}
