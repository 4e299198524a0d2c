/*
 * Text area with a popup menu for cut, copy and paste, whose labels are translated, and with the
 * three actions also bound to keystrokes through the input and action maps. The cut item runs
 * through CutActionListener, while the copy and paste items reuse the action objects behind the
 * key bindings. setEditable keeps cut and paste enabled only while the text can be edited, and
 * copySelection is a static helper that writes to the system clipboard.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

import solvazo.Messages;

public class EditPopupTextArea extends JTextArea {

    public JPopupMenu popupMenu;
    public JMenuItem cutItem;
    public JMenuItem copyItem;
    public JMenuItem pasteItem;

    /**
     * Creates a JTextArea with a PopupMenu
     */
    public EditPopupTextArea() {
        cutItem = new JMenuItem(Messages.translate(UiTextStrings.decode("")));
        copyItem = new JMenuItem(Messages.translate(StoreException.decode("")));
        pasteItem = new JMenuItem(Messages.translate(UiTextStrings.decode("")));

        popupMenu = new JPopupMenu();
        popupMenu.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

        AbstractAction copyAction = new DelegatingAction(this, StoreException.decode(""));
        AbstractAction cutAction = new CutAction(this, UiTextStrings.decode(""));
        AbstractAction pasteAction = new PasteAction(this, StoreException.decode(""));

        this.getInputMap().put(KeyStroke.getKeyStroke(UiTextStrings.decode("")), StoreException.decode(""));
        this.getActionMap().put(UiTextStrings.decode(""), copyAction);

        this.getInputMap().put(KeyStroke.getKeyStroke(StoreException.decode("")), UiTextStrings.decode(""));
        this.getActionMap().put(StoreException.decode(""), pasteAction);

        this.getInputMap().put(KeyStroke.getKeyStroke(UiTextStrings.decode("")), StoreException.decode(""));
        this.getActionMap().put(UiTextStrings.decode(""), cutAction);

        cutItem.addActionListener(new CutActionListener(this));
        popupMenu.add(cutItem);

        copyItem.addActionListener(copyAction);
        popupMenu.add(copyItem);

        pasteItem.addActionListener(pasteAction);
        popupMenu.add(pasteItem);

        this.setComponentPopupMenu(popupMenu);
    }

    @Override
    public void setEditable(boolean value) {
        super.setEditable(value);
        // The null checks let the call pass before the constructor has created the items; copy
        // stays enabled because it does not change the text.
        if (cutItem != null)
            cutItem.setEnabled(value);
        if (pasteItem != null)
            pasteItem.setEnabled(value);
    }

    /**
     * Copies the selected text, or the whole text if nothing is selected, to the system clipboard.
     */
    public static void copySelection(JTextArea src) {
        
        final String selected = src.getSelectedText();
        // Falls back to the whole text when the selection is null or empty; if that is empty too
        // nothing is copied and the clipboard keeps its contents. The null owner means no callback
        // when ownership is lost.
        final String securityObject = selected == null || selected.isEmpty() ? src.getText() : selected;
        if (securityObject != null && !securityObject.isEmpty()) {
            StringSelection cnt = new StringSelection(securityObject);
            Clipboard setcb = Toolkit.getDefaultToolkit().getSystemClipboard();
            setcb.setContents(cnt, null);
        }
    }

}
