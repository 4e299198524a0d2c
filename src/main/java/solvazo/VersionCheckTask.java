/*
 * Background check that compares the version parsed from the current file with the version
 * reported by the main object, after first loading version information. A non-positive parse
 * result for either version is logged as an error and ends the check early. When the latest
 * version is larger, or a debug setting forces it, both versions are logged and a yes/no dialog
 * offers to open a link. autoScroll is set true for the run and false on every exit path.
 */
package solvazo;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

import solvazo.settings.LRTSettings;

import unnamed.NameTable;
import unnamed.OptionDialog;
import unnamed.VersionText;

class VersionCheckTask extends SwingWorker<String, Void>
{
	final MainWindow app;
	
	VersionCheckTask(MainWindow app)
	{
		this.app = app;
	}
	
    @Override
    protected String doInBackground() 
    {
		SolvaZoMain.autoScroll = true;

	   	app.loadVersionInfo();
	   	
		// With no current file, the comparison is skipped and the code goes straight to
		// afterVersionCheck.
		if(SolvaZoMain.currentFile != null)
		{
	        long cur_version = app.parseVersion(SolvaZoMain.currentFile);
	        String new_version = app.main.getVersion().asString();
	        long lat_version = app.parseVersion(new_version);
	        if(cur_version <= 0)
				{
					Log.info(NameTable.decode(""));
					SolvaZoMain.autoScroll = false; 
					// This early return skips afterVersionCheck. The same holds for the return in
					// the next branch.
					return VersionText.decode(""); // error
				}
			else if(lat_version <= 0)
				{
					Log.log(NameTable.decode(""));
					SolvaZoMain.autoScroll = false; 
					return VersionText.decode(""); // error
				}
			
	        // This test always passes at this point, because both non-positive cases have already
	        // returned.
	        if(cur_version > 0 && lat_version > 0)
			{
				
				// For example, a current value of 100 and a latest value of 120 open the dialog.
				// Equal values, or a current value above the latest, only log that the
				// installation is up to date.
				if(lat_version > cur_version || LRTSettings.getInstance()._debug_AlwaysShowNewVersionDialog)
				{
					Log.log(NameTable.decode(""));
					Log.log("Installed Version of Adobe DNG Converter: " + SolvaZoMain.currentFile + "" + cur_version + "");
					Log.log("   Latest Version of Adobe DNG Converter: " + app.main.getVersion().asString() + "" + lat_version + "");
					String disclaimer = Messages.translate(VersionText.decode(""));
					String msg2 = "<html><div style=\"margin:0px; font-size:10px;\"><h3>Version <b style=\"color:#14A9FF;\">" + app.main.getVersion().asString() + ""
					+ Messages.translate(NameTable.decode("")) + "</h3><p><strong>" 
					+ Messages.translate(VersionText.decode("")) 
					+ "</strong></p>"
					+ "<p>"
					+ Messages.translate(NameTable.decode(""))
					+ "<br />"
					+ "<a style=\"color:#C0FF6A;\" href=\"https://downloads.example/install\">https://downloads.example/install</a>"
					+ "</p>"
					+ "<br /><i>" + disclaimer + "</i></div></html>";
					String[] options = {Messages.translate("YES"),Messages.translate("")}; 
					
					int n = OptionDialog.showOptionDialog(app, msg2, Messages.translate(VersionText.decode("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, Messages.translate(""));
					
					// Only the yes answer opens the link; any other return value from the dialog
					// does nothing.
					if(n == JOptionPane.YES_OPTION)
					{
			    		app.openLink(NameTable.decode(""));
					}
				}
				else
				{
					Log.log("Adobe DNG Converter " + SolvaZoMain.currentFile + " is up to date.");
				}
			}	
		}

		SolvaZoMain.getInstance().afterVersionCheck();

		SolvaZoMain.autoScroll = false;    		

		return VersionText.decode("");
    }
}
