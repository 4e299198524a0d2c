/*
 * Reacts to a toggle in the options panel. When the toggle is selected, it activates the main
 * window. If the window holds fewer than 10 items, it shows a translated message and stops.
 * Otherwise it hides every entry, clears the enable and invert boxes and shows one entry. When the
 * toggle is deselected, it hides an entry.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import solvazo.MainWindow;
import solvazo.Messages;

public class ItemSelectionListener2 implements ItemListener {

    public final MainWindow viewer;
    public final OptionsPanel owner;

    public ItemSelectionListener2(final OptionsPanel owner,
            final MainWindow viewer) {
        this.owner = owner;
        this.viewer = viewer;
    }

    @Override
    public void itemStateChanged(final ItemEvent event) {
        if (((StyledToggleButton) event.getItem()).isSelected()) {

            if (!viewer.isActive()) {
                viewer.setActive(true);
            }
            // With 9 items the message appears and the panel is left unchanged; with 10 the code
            // goes on to rearrange the entries.
            if (viewer.getItems().size() < 10) {
                OptionDialogs.showMessage(
                        viewer,
                        Messages
                                .translate(com.drew.imaging.ico.NUL
                                        .H("")),
                        Messages
                                .translate(DialogText.decodeString("")),
                        1);
                return;
            }

            owner.hideAll();
            owner.enableBox.setSelected(false);
            owner.invertBox.setSelected(false);

            owner.showEntry(com.drew.imaging.ico.NUL
                    .H(""));
            
        } else {
            owner.hideEntry(DialogText.decodeString(""));
        }
    }

}
