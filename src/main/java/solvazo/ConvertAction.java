/*
 * Starts conversion of a folder taken from the file chooser UI's popup, but only when the license
 * manager reports both a license and the converter feature. Otherwise it shows a translated notice
 * instead.
 */
package solvazo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import unnamed.DataPoint;
import unnamed.FileTreeChooserUI;
import unnamed.Obfuscated;

class ConvertAction implements ActionListener
{
	final MainWindow app;
	
	ConvertAction(MainWindow app)
	{
		this.app = app;
	}
	
    public void actionPerformed(ActionEvent e) 
    {
    	if(SolvaZoMain.licenseManager.isLicensed() && SolvaZoMain.licenseManager.isDngConverterEnabled())
		{
			// The chooser's UI must be a FileTreeChooserUI for this cast to succeed.
			FileTreeChooserUI fc = (FileTreeChooserUI) app.fileChooser.getUI();
	        File folder = fc.getPopupFile();
	        // All three trailing flags are passed to the conversion manager as false.
	        app.conversionManager.startConversion(DataPoint.decode(""), folder, false, false, false);
		}
		else
		{
			//show info here.
			app.showNotice(Messages.translate(new Obfuscated(new long[]{}).toString()), null, true);
		}
    }
}
