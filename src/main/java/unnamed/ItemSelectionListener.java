/*
 * Reacts to a check item being toggled: selecting it either warns the user through a message
 * dialog or shows an entry in the row panel, and deselecting it hides an entry.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;
import solvazo.Messages;

/**
 * This class is the item listener implementation.
 */
public class ItemSelectionListener implements ItemListener {

    public final RowPanelContainer panel;
    public final MainWindow owner;

    public ItemSelectionListener(RowPanelContainer panel, MainWindow owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        CheckItem comboItem = (CheckItem) itemEvent.getItem();
        if (comboItem.isSelected()) {
            // With fewer than 10 items in the owner window, a dialog is shown and the panel is
            // left unchanged; from 10 upward, the entry is shown.
            if (owner.getItems().size() < 10) {
                MessageDialogs.showMessage(owner,
                        Messages
                                .translate(SelectionTexts.decode("")),
                        Messages
                                .translate(HintTexts.decode("")),

                        1);
            } else {
                panel.showEntry(SelectionTexts.decode(""));
            }
        } else {
            panel.hideEntry(HintTexts.decode(""));
        }
    }
}
