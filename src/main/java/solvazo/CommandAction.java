/*
 * Turns a Swing menu or toolbar event into one operation on the main window, the project helper or
 * the current photo selection, chosen by the action's command key. Both constructors add each new
 * action to a shared static list, and setAllEnabled uses that list to enable or disable every
 * managed action at once. On each event, actionPerformed reloads the static application, window
 * and helper references from SolvaZoMain. It then reads the selected dynamic column key and the
 * modifier mask, and runs the first branch of a long equality chain whose key matches the command.
 */
package solvazo;

import com.drew.imaging.pcx.NUL;
import com.twelvemonkeys.imageio.spi.ProviderInfo;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JToggleButton;

import solvazo.photo.PhotoList;
import unnamed.AdjustmentRegistry;
import unnamed.ReferenceOperation;
import unnamed.SelectionOperation;

public class CommandAction extends AbstractAction 
{
	
	/**
	 * Key fixed by the constructor and tested against every branch in actionPerformed; the empty
	 * start value is always overwritten by both constructors.
	 */
	private String command = "";
	/**
	 * Static, so every action shares one window reference; it stays null until the first
	 * actionPerformed call assigns it from SolvaZoMain.mainWindow.
	 */
	private static MainWindow frame;//the MainWindow-instance
	/**
	 * When false, setAllEnabled leaves this action's enabled state alone; being public, it can
	 * also be set directly as well as through setManaged.
	 */
	public boolean managed = true;
	/**
	 * Shared like frame and reassigned at the start of every actionPerformed call, so each branch
	 * sees the instance SolvaZoMain holds at that moment.
	 */
	private static SolvaZoMain app;
	private static ProjectManager helper;
	
	/**
	 * Registers the action in instances; no code in this class removes it again, so each
	 * constructed action takes part in later setAllEnabled calls.
	 */
	public CommandAction ( String name, ImageIcon smallIcon, String command )
	{
		super ( name, smallIcon );
		this.command = command;
		instances.add ( this );
	}
	
	/**
	 * Static initialisers run when the class loads, before any constructor, so the list exists
	 * even though it is declared below the constructor that uses it.
	 */
	private static java.util.Vector instances = new java.util.Vector ();
	
	/**
	 * Walks the whole list in insertion order; with three registered actions of which one is
	 * unmanaged, only the two managed ones change state.
	 */
	public static void setAllEnabled ( boolean e )
	{
		for ( int i = 0; i < instances.size (); i++ )
		{
			// Only the constructors add to the raw Vector, so every element is a CommandAction and
			// the cast holds.
			CommandAction a = ( CommandAction ) instances.get ( i );
			if ( a.managed )
				a.setEnabled ( e );
		}
	}
	
	public void actionPerformed ( ActionEvent e )     {		
		
		// References are refreshed on each event, not cached once, so the branches below always
		// call the objects SolvaZoMain currently holds.
		app = SolvaZoMain.getInstance();
		frame = SolvaZoMain.mainWindow;
		helper = SolvaZoMain.maskProcessor;
		
		String col = "";
		// Only columns at or past dynamicColumnOffset map to registry entries: with an offset of 4
		// and column 6 selected, getKey(2) is looked up; for lower columns col stays empty in the
		// log lines that use it.
		if ( MainWindow.selectedColumn >= PhotoTableModel.dynamicColumnOffset )
			col = AdjustmentRegistry.getInstance ().getKey ( MainWindow.selectedColumn - PhotoTableModel.dynamicColumnOffset );
		int mod = 0;
		// A null event leaves the mask at 0, so the shift and meta variants below are never chosen
		// for calls made without an event.
		if ( e != null ) mod = e.getModifiers ();
		// Branches are tested in order and only the first matching key runs; the rest of the chain
		// is skipped.
		if ( command.equals ( ProviderInfo.H("") ) )
		{
			// Both the older SHIFT_MASK bit and the extended SHIFT_DOWN_MASK bit are accepted, so
			// shift is recognised in either modifier style.
			if ( ( ( mod & ActionEvent.SHIFT_MASK ) != 0 ) || ( ( mod & InputEvent.SHIFT_DOWN_MASK ) != 0 ) )
			{
				Log.log ( NUL.H ( "" ) );
				frame.getSequence ().clearSelection ();
			} else
				Log.log ( ProviderInfo.H ( "" ) );
			// The view is refreshed on both paths, whether or not the selection was cleared.
			frame.refreshView ();
		} else if ( command.equals ( NUL.H ( "" ) ) )
		{
			Log.log ( ProviderInfo.H ( "" ) );
			frame.getSequence ().clearSelection ();
			frame.refreshView ();
		} else if ( command.equals ( NUL.H ( "" ) ) )
			frame.showPreferences ();
		else if ( command.equals ( ProviderInfo.H ( "" ) ) )
			frame.showAbout ();
		else if ( command.equals ( NUL.H ( "" ) ) )
		{
			// Shift or meta only changes what is logged; reload receives the full event in both
			// cases and can inspect it itself.
			if ( ( ( mod & ActionEvent.SHIFT_MASK ) != 0 ) || ( ( mod & ActionEvent.META_MASK ) != 0 ) ) 
				Log.log ( ProviderInfo.H ( "" ) );
			else
				Log.trace ( NUL.H ( "" ) );
			frame.reload ( e );
		} else if ( command.equals(ProviderInfo.H ( "" )) )
		{
			Log.log ( NUL.H ( "" ) );
			frame.moveSelection(1);
		} else if (command.equals(ProviderInfo.H ( "" )) )
		{
			Log.log ( NUL.H ( "" ) );
		} else if ( command.equals ( ProviderInfo.H ( "" ) ) )
			frame.undo ();
		else if ( command.equals ( NUL.H ( "" ) ) )
			frame.redo ();
		else if ( command.equals ( ProviderInfo.H ( "" ) ) )
			frame.applyChanges ();
		else if ( command.equals ( NUL.H ( "" ) ) )
		{
			// Without a preview panel this command does nothing at all, not even logging.
			if ( frame.getPreviewPanel () != null )
			{
				// Shift or meta merges the selected photos, passing false as the second argument;
				// a plain event synchronises them instead.
				if ( ( ( mod & ActionEvent.SHIFT_MASK ) != 0 ) || ( ( mod & ActionEvent.META_MASK ) != 0 ) ) 
				{
					Log.log ( ProviderInfo.H ( "" ) );
					frame.mergePhotos ( app.getSelectedPhotos (), false );
				}
				else {
					Log.log ( NUL.H ( "" ) );
					frame.syncPhotos ( app.getSelectedPhotos () );
				}
			} 			
		}
		else if ( command.equals ( ProviderInfo.H ( "" ) ) )
		{
			Log.log ( NUL.H ( "" ) );
			frame.showHistory ();
		}
		else if ( command.equals ( ProviderInfo.H ( "" ) ) )
		{
			Log.log ( NUL.H ( "" ) );
		}
		else if ( command.equals ( ProviderInfo.H ( "" ) ) )
			frame.setWorkflowStep ( 1 );
		else if ( command.equals ( NUL.H ( "" ) ) )
			frame.setWorkflowStep ( 2 );
		else if ( command.equals ( ProviderInfo.H ( "" ) ) )
			frame.setWorkflowStep ( 3 );
		else if ( command.equals ( NUL.H ( "" ) ) )
			frame.setWorkflowStep ( 4 );
		else if ( command.equals ( ProviderInfo.H ( "" ) ) )
			frame.setWorkflowStep ( 5 );
		else if ( command.equals ( NUL.H ( "" ) ) )
			frame.setWorkflowStep ( 0 );
		else if ( command.equals ( ProviderInfo.H ( "" ) ) )
			frame.showWorkflow ();
		else if ( command.equals ( NUL.H ( "" ) ) )
			{if ( frame.getPreviewPanel () != null )
				frame.applyOperation ( app.getSelectedPhotos (), frame.activeOperation );				
			}
		else if ( command.equals ( ProviderInfo.H ( "" ) ) )
		{
			Log.log ( NUL.H ( "" ) );
			// JTable.getSelectedRow returns -1 when no row is selected, and that value is passed
			// to openRow unchanged.
			frame.openRow ( frame.getTable().getSelectedRow () );
		}
		else if ( command.equals ( ProviderInfo.H ( "" ) ) )
		{
			Log.log ( NUL.H ( "" ) );
			// Both marking branches pass all selected row indexes; the boolean is the only
			// difference between them, false here and true below.
			frame.markRows ( frame.getTable().getSelectedRows (), false );
		}
		else if ( command.equals ( ProviderInfo.H ( "" ) ) )
		{
			Log.log ( NUL.H ( "" ) );
			frame.markRows ( frame.getTable().getSelectedRows (), true );
		}
		else
			if ( command.equals ( ProviderInfo.H ( "" ) ) )
			{
				Log.log ( NUL.H ( "" ) );
				frame.resetRows ();
			}
			else
				if ( command.equals ( ProviderInfo.H ( "" ) ) )
					frame.showPhotos( app.getSelectedPhotos() );				
				else
					if ( command.equals ( NUL.H ( "" ) ) )
					{
						Log.log ( ProviderInfo.H ( "" ) );
						frame.exportSequence ();
					}
					else
						if ( command.equals ( NUL.H ( "" ) ) )
						{
							Log.log ( ProviderInfo.H ( "" ) );
							frame.importSequence ();
						}
						else
							if ( command.equals ( NUL.H ( "" ) ) )
							{
								Log.log ( ProviderInfo.H ( "" ) );
								frame.saveProject ();
							}
							else
								if ( command.equals ( NUL.H ( "" ) ) )
								{
									Log.log ( ProviderInfo.H ( "" ) );
									frame.loadProject ();
								}
								else
									if ( command.equals ( NUL.H ( "" ) ) )
									{
										Log.log ( ProviderInfo.H ( "" ) );
										frame.showMessage ( Messages.translate ( NUL.H ( "" ) ), false );
									}
									else
										if ( command.equals ( ProviderInfo.H ( "" ) ) )
										{
											Log.log ( NUL.H ( "" ) );
											frame.toggleMode ( false );
										}
										else
											if ( command.equals ( ProviderInfo.H ( "" ) ) )
											{
												Log.log ( NUL.H ( "" ) );
												frame.renderPreview ();
											}
											else if ( command.equals ( ProviderInfo.H ( "" ) ) )
												frame.showHelp ();
											else
												if ( command.equals ( NUL.H ( "" ) ) )
												{
													Log.log ( ProviderInfo.H ( "" ) );
												frame.save ();
												}
												else
													if ( command.equals ( NUL.H ( "" ) ) )
													{
														// Concatenating with an empty string keeps the log
														// argument a String even when col is empty because a
														// fixed column is selected.
														Log.log ( "" + col );
														frame.addColumn ();
													}
													else
														if ( command.equals ( ProviderInfo.H ( "" ) ) )
														{
															Log.log ( "" + col );
															// Passes the raw table column index, not the
															// registry index used for col; the flag is false
															// here and true in the next branch.
															frame.copyColumn ( MainWindow.selectedColumn, false );
														}
														else
															if ( command.equals ( NUL.H ( "" ) ) )
															{
																Log.log ( "" + col );
																frame.copyColumn ( MainWindow.selectedColumn, true );
															}
															else
																if ( command.equals ( ProviderInfo.H ( "" ) ) )
																{
																	Log.log ( "" + col );
																	frame.pasteColumn ( MainWindow.selectedColumn );
																}
																else
																	if ( command.equals ( NUL.H ( "" ) ) )
																	{
																		Log.log ( "" + col);
																		frame.clearColumns();
																	}
																	else if ( command.equals ( ProviderInfo.H ( "" ) ) )
																		frame.showColumnChooser ();
																	else
																		if ( command.equals ( NUL.H ( "" ) ) )
																		{
																			Log.log ( ProviderInfo.H ( "" ) );
																			// A fresh operation object is built on every event,
																			// so no state carries over between runs.
																			frame.applyOperation ( app.getSelectedPhotos(), new ReferenceOperation () );
																		}
																		else
																			if ( command.equals ( NUL.H ( "" ) ) )
																			{
																				Log.log ( ProviderInfo.H ( "" ) );																			
																				frame.applyOperation ( app.getSelectedPhotos(), new SelectionOperation () );
																			}
																			else
																				if ( command.equals ( NUL.H ( "" ) ) )
																				{
																					Log.log ( ProviderInfo.H ( "" ) );
																					// Project commands go to the helper taken from
																					// SolvaZoMain.maskProcessor rather than to the
																					// window.
																					helper.openSelectedProject();
																				}
																				else
																					if ( command.equals ( NUL.H ( "" ) ) )
																					{
																						Log.log ( ProviderInfo.H ( "" ) );
																						helper.chooseProject();
																					}
																					else
																						if ( command.equals ( NUL.H ( "" ) ) )
																						{
																							Log.log ( ProviderInfo.H ( "" ) );
																							frame.getTable().selectAll ();
																						} else
																							if ( command.equals ( NUL.H ( "" ) ) )
																							{
																								Log.log ( ProviderInfo.H ( "" ) );
																								// Any source other than a toggle button toggles the
																								// layout unconditionally.
																								if ( e.getSource () instanceof JToggleButton ) 
																								{
																									// a toggle button only triggers when it becomes selected
																									if ( ( ( JToggleButton ) e.getSource () ).isSelected () )																								
																										frame.toggleLayout ();																								
																								} 
																								else
																									frame.toggleLayout ();
																							}
																							else
																								if ( command.equals ( NUL.H ( "" ) ) )
																								{
																									Log.log ( ProviderInfo.H ( "" ) );
																									frame.zoomIn ();
																								}
																								else
																									if ( command.equals ( NUL.H ( ""  ) ) )
																									{
																										Log.log ( ProviderInfo.H ( "" ) );
																										frame.zoomOut ();
																									}
																									else
																										if ( command.equals ( NUL.H ( "" ) ) )
																										{
																											Log.log ( ProviderInfo.H ( "" ) );
																											frame.fitToWindow ();																									
																										} 
																										else if ( command.equals ( NUL.H ( "" ) ) )
																										{
																												frame.showLog ();
																										} 
																										else if ( command.equals ( ProviderInfo.H ( "" ) ) )
																										{
																												frame.showStatistics ();
																										} 
																										else
																										if ( command.equals ( NUL.H ( "" ) ) )
																												{
																													Log.log ( ProviderInfo.H ( "" ) );
																													frame.refreshMetadata ();																											
																												} else if(command.equals ( NUL.H ( "" ) )){
																													Log.log ( ProviderInfo.H ( "" ) );																											
																												} else if ( command.equals ( NUL.H ( "" ) ) )
																												{
																													Log.log ( ProviderInfo.H ( "" ) );
																													frame.clearCache ();
																												} else if(command.equals ( NUL.H ( "" ) )){
																													Log.log ( ProviderInfo.H ( "" ) );
																													// Exports to the last save directory with a null
																													// first argument; the two flags are false and true.
																													frame.getExporter ().export ( null, frame.getLastSaveDir(), false, true );																										
																												} else if(command.equals ( NUL.H ( "" ) )){
																													Log.log ( ProviderInfo.H ( "" ) );
																													// With no last save directory recorded, the command
																													// ends here and nothing is exported.
																													if(frame.getLastSaveDir() == null || frame.getLastSaveDir().isEmpty())
																														return;
																													File lastSaveDir = new File(frame.getLastSaveDir());																													
																													// The fifth argument is true only while the sequence
																													// is unlocked, so a locked sequence is exported with
																													// that option off.
																													frame.getExporter ().exportAll ( null, frame.getLastSaveDir(), false, true,(!frame.getSequence().isLocked()), true );																										
																												} else if(!command.equals ( NUL.H ( "" ) ))
																												{
																													if(command.equals ( ProviderInfo.H ( "" ) )){
																														frame.openRecent(); 
																													}
																													else if(command.equals ( NUL.H ( "" ) )){
																														Log.log ( ProviderInfo.H ( "" ) );
																													}else if ( !command.equals ( NUL.H ( "" ) ) ){
																														if(command.equals ( ProviderInfo.H ( "" ) )){
																															Log.log ( NUL.H ( "" ) );
																														} else
																														if(command.equals ( ProviderInfo.H ( "" ) )){
																															Log.log ( NUL.H ( "" ) );
																														}
																														else
																															if(command.equals ( ProviderInfo.H ( "" ) )){
																																Log.log ( NUL.H ( "" ) );
																																frame.resetLayout();
																															}
																															else if(command.equals ( ProviderInfo.H ( "" ) )){
																																Log.log ( NUL.H ( "" ) );
																																// Both panels are emptied and playback is disabled
																																// and stopped; the edit action is re-enabled only if
																																// the sequence reports itself editable.
																																frame.leftPanel.clear();
																																frame.rightPanel.clear();
																																frame.getToolbar().getPlayButton().setEnabled(false);
																																frame.setPlaying(false);
																																frame.actions.editAction.setEnabled(frame.getSequence().isEditable());
																																frame.getToolbar().getPlayer().stop();
																															}
																															else if(command.equals ( ProviderInfo.H ( "" ) )){
																																Log.log ( NUL.H ( "" ) );
																																// The toggle button is deselected before the
																																// sequence is reset, so the toolbar matches the
																																// reset state.
																																frame.getToolbar().getToggleButton().setSelected(false);
																																frame.getSequence().reset();
																																frame.getPreviewPanel().showColumn(9);
																																frame.resetView();
																																frame.actions.linkAction.setEnabled(false);
																																// The cursor is moved to index 0 after reset, and
																																// updateLayout runs last so it sees the reset view
																																// and cursor.
																																frame.getSequence().getCursor().moveTo(0);
																																frame.updateLayout();
																															}
																															else if(command.equals ( ProviderInfo.H ( "" ) )){
																																Log.log ( NUL.H ( "" ) );
																																frame.showSplitView();
																															} else if(command.equals ( ProviderInfo.H ( "" ) )){
																																Log.log ( NUL.H ( "" ) );
																																frame.showFullView();																										
																															}else if(command.equals ( ProviderInfo.H ( "" ) )){
																																
																																Log.log ( NUL.H ( "" ) );
																															}
																															else if(command.equals ( ProviderInfo.H ( "" ) )){
																																Log.log ( NUL.H ( "" ) );
																															}
																															else if(command.equals ( ProviderInfo.H ( "" ) )){
																																frame.showOverlay();																																																										
																															}
																															else if ( command.equals ( NUL.H("") ) )
																															{
																																Log.log ( ProviderInfo.H ( "" ) );
																																// The same PhotoList object is reset and then handed
																																// to applyReset, so the window works on the already
																																// reset photos.
																																PhotoList selection = app.getSelectedPhotos ();
																																selection.resetPhotos ();
																													            frame.applyReset ( selection );
																												            }
																															else    if ( !command.equals ( NUL.H("") ) )
																												            {
																																if ( command.equals ( ProviderInfo.H("") ) )
																																{
																																	Log.log ( "" + col);
																		                                                        	PhotoList selection = app.getSelectedPhotos ();
																		                                                        	// Unlike the copy and paste branches, this passes
																		                                                        	// the registry index: with an offset of 4 and column
																		                                                        	// 6 selected, index 2 is applied.
																		                                                        	// SolvaZoMain.mainWindow is the same object frame
																		                                                        	// was set to at the top of this method.
																		                                                        	SolvaZoMain.mainWindow.applyColumn ( selection, MainWindow.selectedColumn - PhotoTableModel.dynamicColumnOffset, false );
																																}
																																else if ( !command.equals ( NUL.H ( "" ) ) && !command.equals ( ProviderInfo.H ( "" ) ) )
																																{
																																	if ( command.equals ( NUL.H ( "" ) ) )
																											                    	{
																																		Log.log ( ProviderInfo.H ( "" ) );
																																		// Colours are exported only when a sequence exists
																																		// and holds at least one element; the editable flag
																																		// of the sequence is passed through.
																																		if(frame.getSequence () != null && frame.getSequence ().size()>0)
																											                                frame.getExporter ().exportColors ( frame.getSequence ().isEditable() );	
																											                    	}
																																	else if(command.equals ( NUL.H ( "" ) )){
																																		// Captures the device the window is on now, before
																																		// it is hidden, so the loop below can skip it.
																																		GraphicsConfiguration gc = frame.getGraphicsConfiguration ();
																																		GraphicsDevice gd = gc.getDevice ();
																																		System.out.println(""+gd.getIDstring ()); 
																																		// move the main window onto the first other screen
																																		MainWindow.runLater (()-> {
																																			frame.setVisible(false);
																																			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
																																			GraphicsDevice[] gs = ge.getScreenDevices();
																																			for (GraphicsDevice gdi: gs) {
																																				System.out.println(gdi.getIDstring ());
																																				// Devices are matched by ID string; the current
																																				// screen is skipped and the first other screen found
																																				// ends the loop.
																																				if(gdi.getIDstring ().contentEquals (gd.getIDstring ()))
																																		            continue;
																																				else {
																																					// The temporary frame exists only as a positioning
																																					// anchor on the target device and is disposed right
																																					// after the window is placed.
																																					JFrame screenFrame = new JFrame( gdi.getDefaultConfiguration() );
																																					// pack runs first, so the following setSize replaces
																																					// the packed size: a 1920x1080 screen gives a
																																					// 1720x880 window.
																																					frame.pack();
																																			        frame.setSize(gdi.getDefaultConfiguration ().getBounds ().width-200, gdi.getDefaultConfiguration ().getBounds ().height-200);
																																			        frame.setLocationRelativeTo(screenFrame);
																																			        screenFrame.dispose();
																																					break;
																																				}																																	
																																			}
																																			// Runs whether or not another screen was found; on a
																																			// single screen the window is simply shown again
																																			// where it was.
																																			frame.setVisible(true);
																																			frame.repaint();
																																		});
																																	}
																																}
																													            }
																													}
																												}
	}
	
	/**
	 * Same effect as assigning the public managed field; setAllEnabled reads the value on every
	 * call.
	 */
	public void setManaged ( boolean m )
	{
		managed = m;
	}
	
	/**
	 * Icon-less variant; it registers the action in instances just like the other constructor.
	 */
	public CommandAction ( String name, String command )
	{
		super ( name );
		this.command = command;
		instances.add ( this );
	}
	
}
