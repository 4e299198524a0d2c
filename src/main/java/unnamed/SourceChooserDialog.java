/*
 * Dialog that embeds a ChooserDialog above OK and Cancel buttons and records in result which
 * button closed it: 0 for OK, and -1 for Cancel or when no choice has been made. The constructor
 * builds the layout and then swaps the inner panel's layout for a vertical box holding the
 * chooser, showing a wait cursor during setup. The getters forward to the chooser for the chosen
 * file or files. waitForSelection lets a thread other than the event thread block until the dialog
 * is hidden.
 */
package unnamed;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import solvazo.MainWindow;
import solvazo.Messages;

public class SourceChooserDialog extends JDialog
{
	
	public SourceChooserDialog(String title, Window parent, File currentDir)
    {
        super(parent);
        // result starts at -1, so closing the dialog without OK reads as no selection.
        result = -1;
        messageLabel = null;
        // The wait cursor set here brackets the setup below, and showDefaultCursor restores it.
        showWaitCursor();
        initComponents();
        ((JPanel)this.getContentPane()).setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // Overrides the size that pack chose in initComponents.
        setSize(new Dimension(800, 700));
        setTitle(title);
        chooser = new ChooserDialog(currentDir);
        // The BoxLayout replaces the GroupLayout that initComponents set on panel, so the chooser
        // stacks vertically inside it.
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 0));
        panel.add(chooser);
        showDefaultCursor();
        this.addWindowStateListener(new WindowCloseHandler(this));
    }

    final void onCancel(ActionEvent evt)
    {
        // Hides and disposes the dialog before setting result to -1, so result reads -1 afterwards
        // whatever it held.
        setVisible(false);
        dispose();
        result = -1;
    }

    public void closeChooser()
    {
        // Does nothing while the chooser is still null, as it is before the constructor creates
        // it.
        if (chooser != null)
        {
            chooser.chooseDirectoryOrFile();
        }
    }

    public void showWaitCursor()
    {
        // The cursor change is passed to MainWindow.runOnUi instead of being applied directly.
        MainWindow.runOnUi(new Runnable() {
            @Override
			public void run()
            {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            }
        });
    }

    public void showDefaultCursor()
    {
        MainWindow.runOnUi(new Runnable() {
            @Override
			public void run()
            {
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * Creates panel and both buttons, so it must run before anything in the constructor touches
     * panel.
     */
    private void initComponents()
    {
        panel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();

        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        // The fixed gaps give the still-empty panel a preferred size of 602 by 352.
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 602, Short.MAX_VALUE)
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 352, Short.MAX_VALUE)
        );

        okButton.setText(Messages.translate(UiTextStrings.decode("")));
        okButton.addActionListener(new OkActionListener(this));

        cancelButton.setText(Messages.translate(MessageText.decode("")));
        cancelButton.addActionListener(new CancelActionListener(this));

        GroupLayout dialogLayout = new GroupLayout(getContentPane());
        getContentPane().setLayout(dialogLayout);
        // Horizontally the panel stretches, while a growing gap pushes the buttons to the right.
        dialogLayout.setHorizontalGroup(
            dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(dialogLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, dialogLayout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        // Vertically the panel takes the spare height above an 18-pixel gap and the
        // baseline-aligned button row.
        dialogLayout.setVerticalGroup(
            dialogLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, dialogLayout.createSequentialGroup()
                .addComponent(panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(dialogLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(okButton)
                    .addComponent(cancelButton))
                .addContainerGap())
        );

        pack();
    }

    void onOk(ActionEvent evt)
    {
        // Reads the chooser's selection without keeping it; callers fetch files through the
        // getters.
        chooser.getSelectedFile();
        // Set before hiding, so a thread polling isVisible in waitForSelection already sees 0 once
        // the dialog is gone.
        result = 0;
        setVisible(false);
        dispose();
    }

    /** Returns once the dialog is closed (a modal one already is when setVisible returns). */
    public void waitForSelection()
    {
        // On the event thread the loop exits at once, since sleeping there would block event
        // handling; an interrupt also ends the wait early.
        while (isVisible() && !SwingUtilities.isEventDispatchThread())
        {
            try
            {
                Thread.sleep(50);
            }
            catch (InterruptedException e)
            {
                return;
            }
        }
    }

    /** Before the dialog is shown again: nothing is chosen yet. */
    public void reset()
    {
        result = -1;
    }

    /**
     * Returns the chooser's selected file, the same value as getSelectedFile.
     */
    public File getSelectedFolder()
    {
        return getSelectedFile();
    }

    public File[] getSelectedFolders()
    {
        return getSelectedFiles();
    }

    public int getResult()
    {
        return result;
    }

    public File[] getSelectedFiles()
    {
        return chooser.getSelectedFiles();
    }

    public void setMessage(String message)
    {
        if (messageLabel == null)
        {
            panel.add(new JLabel(message), MessageText.decode(""));
        }
        else
        {
            // Updates the existing label's text in place.
            messageLabel.setText(message);
        }
    }

    public File getSelectedFile()
    {
        return chooser.getSelectedFile();
    }

    public JLabel messageLabel;

    public ChooserDialog chooser=null;

    public MainWindow cursorController=null;

    private JPanel panel;

    private JButton okButton;

    private JButton cancelButton;

    /**
     * 0 after OK; -1 after Cancel, after construction and after reset.
     */
    public int result;
}
