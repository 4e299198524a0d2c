package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import solvazo.MainWindow;

/** The options panel's invert toggle: like its gray and enable toggles, it shows its entry alone, or hides it. */
public class InvertSelectionListener implements ItemListener {
	public final OptionsPanel owner;
	public final MainWindow window;

	public InvertSelectionListener(OptionsPanel owner, MainWindow window) {
		this.owner = owner;
		this.window = window;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		if (owner.invertBox.isSelected()) {
			// Hiding comes first. Setting the other toggles off fires their item events, and only
			// then is the invert entry shown.
			owner.hideAll();
			owner.enableBox.setSelected(false);
			owner.grayBox.setSelected(false);
			owner.showEntry(PanelLabels.decode(""));
		} else {
			owner.hideEntry(PanelLabels.decode(""));
		}
	}
}
