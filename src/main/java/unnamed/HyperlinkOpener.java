/*
 * Opens activated hyperlinks through the desktop. Links whose scheme matches either of two decoded
 * names go to the browser, and all others go to the mail client. Other event types are ignored,
 * and conversion or launch failures are only printed.
 */
package unnamed;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HyperlinkOpener implements HyperlinkListener
{
	/**
	 * The panel argument is accepted but not kept.
	 */
	public HyperlinkOpener(LicensePanel licensePanel)
	{

	}

	@Override
	public void hyperlinkUpdate(HyperlinkEvent e)
	{
		if (e.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED))
		{
			URI uri;
			try
			{
				uri = e.getURL().toURI();
				if (uri.getScheme().equals(LinkTextDecoder.decode("")) || uri.getScheme().equals(PageTextDecoder.decode("")))
				{
					// uses system default (or preferred) browser to display the
					// page
					Desktop.getDesktop().browse(uri);
				}
				else
				{
					Desktop.getDesktop().mail(uri);
				}
			}
			catch (URISyntaxException ex)
			{
				ex.printStackTrace();
			}
			catch (IOException ex)
			{
				ex.printStackTrace();
			}
		}
	}
}
