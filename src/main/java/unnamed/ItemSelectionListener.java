package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;
import solvazo.Messages;

/**
 * This class is the item listener implementation.
 */
public class ItemSelectionListener implements ItemListener {

    public final StatusPanel panel;
    public final MainWindow owner;

    public ItemSelectionListener(StatusPanel panel, MainWindow owner) {
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void itemStateChanged(ItemEvent itemEvent) {
        CheckItem comboItem = (CheckItem) itemEvent.getItem();
        if (comboItem.isSelected()) {
            if (owner.getItems().size() < 10) {
                MessageDialogs.show(owner,
                        Messages
                                .translate(SelectionTexts.decode("")),
                        Messages
                                .translate(HintTexts.decode("")),

                        1);
            } else {
                panel.showWarning(SelectionTexts.decode(""));
            }
        } else {
            panel.showHint(HintTexts.decode(""));
        }
    }
}
