package unnamed;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

/**
 * A dialog to pick one file: its action button, which closes it, can be pressed while exactly one file
 * is selected ({@link FileSelectionListener}); the caller reads the choice from its file chooser.
 */
public class FileSelectionDialog extends JDialog {

    public final JFileChooser fileChooser = new JFileChooser();
    public final JButton actionButton = new JButton();

    public FileSelectionDialog(Window owner) {
        super(owner);
        // Multi-selection stays on so the listener sees how many files are chosen and can keep the
        // button off unless there is exactly one.
        fileChooser.setMultiSelectionEnabled(true);
        // The chooser's own buttons are hidden; the action button below takes their place.
        fileChooser.setControlButtonsAreShown(false);
        fileChooser.addPropertyChangeListener(JFileChooser.SELECTED_FILES_CHANGED_PROPERTY,
                new FileSelectionListener(this));
        // Stays disabled until the listener sees one file selected.
        actionButton.setEnabled(false);
        // Pressing only hides the dialog; the caller reads the chooser afterwards.
        actionButton.addActionListener(e -> setVisible(false));
        getContentPane().add(fileChooser, BorderLayout.CENTER);
        getContentPane().add(actionButton, BorderLayout.SOUTH);
        pack();
    }
}
