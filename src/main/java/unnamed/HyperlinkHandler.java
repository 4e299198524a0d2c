package unnamed;

import java.awt.Desktop;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens a link that is clicked in a message in the browser.
 */
public class HyperlinkHandler implements HyperlinkListener {

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e) {
		// Hover enter and exit events are ignored, as are links whose URL could not be formed.
		if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || e.getURL() == null)
			return;
		try {
			if (Desktop.isDesktopSupported())
				Desktop.getDesktop().browse(e.getURL().toURI());
		} catch (Exception ex) {
			// Failures, including a URL that is not a valid URI, are only printed.
			System.err.println(ex.getMessage());
		}
	}
}
