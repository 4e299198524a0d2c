/*
 * Adds a folder to the owner's restrictedFoldersModel. It takes the chooser's selected file or, if
 * none is selected, the text typed in the chooser's first text field, strips it with
 * LRTSettings.stripPrefix and hides the dialog. If there is neither, it shows a message and the
 * dialog stays open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

// Adds the folder chosen in the file chooser (or typed into its text field) to the owner's folder list
public class AddFolderListener implements ActionListener {
    public final JDialog dialog;
    public final JFileChooser chooser;
    public final SettingsPanel owner;

    public AddFolderListener(SettingsPanel owner, JFileChooser chooser, JDialog dialog) {
        this.owner = owner;
        this.chooser = chooser;
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if(this.chooser.getSelectedFile() != null) {
            this.owner.restrictedFoldersModel.addElement(LRTSettings.stripPrefix(this.chooser.getSelectedFile().getPath()));
            this.dialog.setVisible(false);
        }
        else {
            JTextField tf = owner.findFirstTextField(chooser);
            // Typed text must be longer than one character; a blank field, a single character or a
            // missing text field goes to the message branch.
            if((tf != null) && (tf.getText().length() > 1)) {
                this.owner.restrictedFoldersModel.addElement(LRTSettings.stripPrefix(tf.getText()));
                this.dialog.setVisible(false);
            }
            else
                SolvaZoMain.mainWindow.showMessage("", Separators.decode(""));
        }
    }
}
