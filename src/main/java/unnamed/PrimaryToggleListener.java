package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import solvazo.MainWindow;

/** A toggle of the time-lapse options panel, in its siblings' form: on, it shows its time-lapse settings alone; off, it hides it. */
public class PrimaryToggleListener implements ItemListener {
	public final TimelapseOptionsPanel owner;
	public final MainWindow window;

	public PrimaryToggleListener(TimelapseOptionsPanel owner, MainWindow window) {
		this.owner = owner;
		this.window = window;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		if (owner.primaryToggle.isSelected()) {
			// Everything is hidden first, so the time-lapse settings are the only entry shown.
			owner.hideAll();
			// The sibling toggles are turned off, so only this one stays selected.
			owner.labelToggle.setSelected(false);
			owner.secondaryToggle.setSelected(false);
			owner.showEntry(PanelStrings.H(""));
		} else {
			owner.hideEntry(PanelStrings.H(""));
		}
	}
}
