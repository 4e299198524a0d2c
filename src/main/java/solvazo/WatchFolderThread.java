/*
 * Thread that polls a file under the application path for import requests. After an initial
 * two-second delay it loops. While the registry is not ready, it waits half a second and checks
 * again. Once the registry is ready, each pass touches the lock file on macOS. If the watch file
 * exists, the pass processes it line by line and deletes it, and then every ready pass sleeps two
 * seconds. The thread ends when the file cannot be deleted, when a marker line flagged an update,
 * or when reading fails.
 */
package solvazo;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import unnamed.LicenseParser;
import unnamed.OperationException;
import unnamed.Utils;
import unnamed.WatchText;

class WatchFolderThread extends Thread
{
	final MainWindow app;
	
	public WatchFolderThread(MainWindow app)
	{
		super();
		
		this.app = app;
	}
	
	/**
	 * The path is copied from SolvaZoMain.appPath when the thread object is constructed, so later
	 * changes to appPath do not affect it.
	 */
	final String watchPath = SolvaZoMain.appPath;
	
	@Override
    public void run() 
    {
        try
        {
            // An interruption during this first delay ends the thread before any polling happens.
            sleep(2000);
        }
        catch (InterruptedException e)
        {
            return;
        }
        
        File f = new File(this.watchPath + File.separator + "");
        
        Log.log("" + f.getPath());
        
        while (true)
        {
        	if(SolvaZoMain.getInstance().getRegistry().isReady())
        	{
				if(SolvaZoMain.isMac())
				{
					//touch the lock file
					try
					{
						// The lock file is touched on every ready pass, roughly every two seconds.
						// A failure to touch it is only logged.
						Utils.touch(SolvaZoMain.lockFile);
					}
					catch(IOException e)
					{
						Log.info("" + SolvaZoMain.lockFile.getPath());
					}
				}
				
				// Test if the file exists before we start reading it
				if (f.isFile()) 
				{
					Log.log(OperationException.decode(""));
					FileInputStream fstream = null;
					DataInputStream in = null;
					BufferedReader br = null;
					boolean upd = false;
					try
					{
						// Open the file for reading
						
						fstream = new FileInputStream(f);
						
						// convert our input stream to a DataInputStream
						in = new DataInputStream(fstream);
	
						// set up a buffered reader so that we can read one line at a time
						br = new BufferedReader(new InputStreamReader(in));
					
						String strLine;
						
						//Read File Line By Line
						while ((strLine = br.readLine()) != null) 
						{
							// Marker lines are checked against the app name followed by the last
							// saved path. Any marker line that does not contain that text sets
							// upd, which is acted on only after the whole file has been read and
							// deleted.
							if(strLine.startsWith(WatchText.decode("")))
							{
								if(strLine.contains("" + SolvaZoMain.appName + "" + SolvaZoMain.lastSavedPath))
								{
									//match!
								}
								else
								{
									//update
									upd = true;
								}
							}
							else
							{   
								// Each other line is expected to hold at least two fields, the
								// import folder and the project path, plus an optional third field
								// that is the remove flag.
								String[] entries = LicenseParser.split(strLine,  OperationException.decode("")); //entries 0=import path, 1=project path, 2=remove flag
								
								boolean doRemoveOriginal = false;
								// If the third field is absent, doRemoveOriginal stays false and
								// the original is kept.
								if(entries.length > 2)
									doRemoveOriginal = entries[2].equals(WatchText.decode(""));
								File imagePath = new File(entries[0]);
								boolean valid = true;

								// A path that is missing or names a file rather than a folder is
								// only logged, and the next line is read.
								if(!imagePath.exists() || !imagePath.isDirectory())
									valid = false;
								
								if(valid)
								{
									Log.log("" + imagePath.getPath());

									// replaceAll treats its first argument as a regular
									// expression, not as literal text.
									String projectPath = entries[1].replaceAll(OperationException.decode(""), WatchText.decode(""));
									
									app.importer.importFolder(imagePath, projectPath, doRemoveOriginal, false);	
								}
								else
								{
									Log.log("" + imagePath.getPath());									
								}
							}
						}
					
						//close the files					
						br.close();
						in.close();
						fstream.close();
						
						// Deleting the file keeps its requests from being imported again on the
						// next pass. A failed delete is retried once after a one-second wait.
						if(!f.delete()) // delete the file that contains data found here
						{
							
					        try
					        {
					            sleep(1000);
					        }
					        catch (InterruptedException e)
					        {
					        }
							
							// If the second delete also fails, the thread shows a message and
							// ends, so no further requests are picked up.
							if(!f.delete())
							{
								Log.log("" + f.getPath());
								
								app.showMessage(Messages.translate(OperationException.decode("")), Messages.translate(WatchText.decode("")) + "" + f.getPath(), true);
	
								return;
							}
						}
						
						// A flagged update is handled only after the file has been read and
						// deleted. The thread then shows a message and stops watching.
						if(upd)
						{
							Log.log(OperationException.decode(""));
							app.showMessage(Messages.translate(WatchText.decode("")), Messages.translate(OperationException.decode("")));
							return;
						}
					}
					catch (IOException e)
					{
						Log.logError("" + e.getMessage(), e);
						
						// A read failure shows an error naming the file and ends the thread.
						app.showError(Messages.translate(WatchText.decode("")), Messages.translate(OperationException.decode("")) + "" + f.getPath() + "", true);
	
						return;
					}
					finally
					{
						try {
							br.close();
							in.close();
							fstream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} // if file exists
			}
        	else
        	{
        		try
        		{
        			// While the registry is not ready, the thread waits half a second, and
        			// continue skips the two-second sleep at the end of the loop.
        			sleep(500);
        		}
        		catch (InterruptedException e)
        		{
        		}
        		continue;
        	}
            try
            {
                sleep(2000);
            }
            catch (InterruptedException e)
            {
                // An interruption of the loop's sleep is only logged, and polling continues.
                Log.debug(WatchText.decode(""));
            }
        }
    }	
}
