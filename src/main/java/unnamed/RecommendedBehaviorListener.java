package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import solvazo.MainWindow;

/** A button of the time-lapse options panel: besides its action, it brings the panel back to rest (groups hidden, toggles off). */
public class RecommendedBehaviorListener implements ActionListener {
	public final TimelapseOptionsPanel owner;
	public final MainWindow window;

	public RecommendedBehaviorListener(TimelapseOptionsPanel owner, MainWindow window) {
		this.owner = owner;
		this.window = window;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// The same update runs for every button this listener is added to.
		owner.onUpdate();
	}
}
