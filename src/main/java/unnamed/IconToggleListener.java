package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import solvazo.MainWindow;

/** The icon toggle of the time-lapse options panel (its icon shows on/off): on, its entry shows beside the others; off, it hides. */
public class IconToggleListener implements ItemListener {
	public final TimelapseOptionsPanel owner;
	public final MainWindow window;

	public IconToggleListener(TimelapseOptionsPanel owner, MainWindow window) {
		this.owner = owner;
		this.window = window;
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		// Only SELECTED shows the entry, and DESELECTED hides it; both branches pass the same key,
		// so they address one entry.
		if (event.getStateChange() == ItemEvent.SELECTED)
			owner.showEntry(PanelStrings.H(""));
		else
			owner.hideEntry(PanelStrings.H(""));
	}
}
