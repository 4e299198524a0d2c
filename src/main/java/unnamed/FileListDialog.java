/*
 * Dialog that lists file paths and lets the user open the selected file with the desktop's default
 * application, reveal it in its folder through the main window, or close the dialog. The
 * constructor builds the components, fills the list model from the given paths in order and
 * selects the first entry. The open button calls openSelectedFile directly, while the list, the
 * other buttons and the window get listener objects that receive this dialog. The file handlers
 * read the list's current selection and return at once when nothing is selected.
 */
package unnamed;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;

import solvazo.Log;
import solvazo.SolvaZoMain;
import solvazo.Messages;

public class FileListDialog extends JDialog {
   
    final void openSelectedFile(java.awt.event.ActionEvent evt) {
        if (fileList.getSelectedValue() == null) return;
        // A relative path string is resolved against the current working directory when the file
        // is checked and opened.
        File f = new File(fileList.getSelectedValue());
        // Opening is skipped silently when the file does not exist or the platform has no Desktop
        // support. An IOException from the launch is shown to the user through the main window and
        // also logged.
        if (f.exists() && Desktop.isDesktopSupported()) try {
            Desktop.getDesktop().open(f);
        } catch (IOException e) {
            SolvaZoMain.mainWindow.showError(Messages.translate(TextCodec.decode("")),
                  e.getMessage()
            );
            Log.logError(e.getMessage(), e);
        }
        }
    
    /**
     * Hides the dialog and then disposes it, so its native window resources are released.
     */
    final void closeDialog(java.awt.event.ActionEvent evt) {
        this.setVisible(false);
        this.dispose();
    }

    private javax.swing.JButton closeButton;
    private javax.swing.JScrollPane spareScrollPane;
    private javax.swing.JButton openButton;
    private javax.swing.JList<String> fileList;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JButton revealButton;
    private javax.swing.JScrollPane listScrollPane;

    /**
     * Creates every component, sets the translated texts, wires the listeners and builds the
     * GroupLayout. pack sizes the dialog to preferred sizes, but the constructor then replaces
     * that size with a fixed one.
     */
    private void initComponents() {

        spareScrollPane = new javax.swing.JScrollPane();
        messageLabel = new javax.swing.JLabel();
        listScrollPane = new javax.swing.JScrollPane();
        fileList = new javax.swing.JList<>();
        revealButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        openButton = new javax.swing.JButton();

        // Closing from the window frame disposes the dialog as well, the same end state as
        // closeDialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        messageLabel.setText(Messages.translate(
                TextCodec.decode("")));
        messageLabel.setToolTipText("");

        fileList.setModel(new DefaultListModel<>());
        fileList.addMouseListener(new FileListMouseListener(this));
        listScrollPane.setViewportView(fileList);

        revealButton.setText(Messages.translate(com.drew.lang.AUX.H("")));
        revealButton.addActionListener(new RevealButtonListener(this));

        closeButton.setText(Messages.translate(TextCodec.decode("")));
        closeButton.addActionListener(new CloseButtonListener(this));

        String label5 = com.drew.lang.AUX.H("");
        
        // The open button label joins the translated base text with a suffix chosen by whether the
        // system is Windows.
        openButton.setText(Messages.translate(label5) + " " + (SolvaZoMain.isWindows() ? TextCodec.decode("") : com.drew.lang.AUX.H("")));
        openButton.addActionListener(this::openSelectedFile);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
                getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the list stretches to the full width, the buttons sit right-aligned in one
        // row in the order open, close, reveal, and the label is left-aligned.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout
                                .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(listScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 680,
                                        Short.MAX_VALUE)

                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout
                                        .createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(openButton)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(closeButton)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(revealButton))
                                .addGroup(layout.createSequentialGroup().addComponent(messageLabel).addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap()));
        // Vertically, the label comes first, then the list, which takes any extra height, then the
        // button row aligned on the text baselines.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup().addContainerGap().addComponent(messageLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(listScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 152,
                                        Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(revealButton).addComponent(closeButton).addComponent(openButton))
                                .addContainerGap()));

        pack();
    }

    public FileListDialog(java.awt.Frame parent, boolean modal, String[] files, String fitVersion) {
        // The title is a translated text followed by the given fitVersion string.
        super(parent, Messages.translate(com.drew.lang.AUX.H(""))
                + ""
                + fitVersion + "", modal);
        initComponents();
        // Overrides the packed size with a fixed 600 by 350.
        this.setSize(new java.awt.Dimension(600, 350));
        // Paths are appended in array order; a null array fails here with a NullPointerException.
        for (int i = 0; i < files.length; i++) ((DefaultListModel) fileList.getModel()).addElement(files[i]);
        this.addWindowListener(new FileListWindowListener(this));
        // Selects the first path so the buttons act on it at once. With an empty array, index 0 is
        // past the model size and JList leaves the selection empty, so the handlers return early.
        fileList.setSelectedIndex(0);
    }

    final void onListMouseClick(java.awt.event.MouseEvent evt) {
        JList c = (JList) evt.getSource();
        // Only a double-click with button 1, the primary button, opens the file; the first click
        // of the pair has already set the selection that openSelectedFile reads.
        if (evt.getButton() == 1 && evt.getClickCount() == 2) openSelectedFile(null);
    }

    /**
     * Passes the selected path to the main window's showInFolder without checking that the file
     * exists, unlike openSelectedFile.
     */
    void showSelectedInFolder(java.awt.event.ActionEvent evt) {
        if (fileList.getSelectedValue() == null) return;
        File f = new File(fileList.getSelectedValue());
        SolvaZoMain.mainWindow.showInFolder(f.getPath());
    }
}
