package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The button that shows the time range and weekdays: opens their editor. */
public class SummaryButtonListener implements ActionListener {
    public final TimelapseSettingsPanel target;

    public SummaryButtonListener(TimelapseSettingsPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards the click unchanged; the panel does all the work.
        target.onEditTimeRange(e);
    }
}
