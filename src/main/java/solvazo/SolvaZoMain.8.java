package solvazo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLStreamHandler;
import java.util.ResourceBundle;
import java.util.Vector;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.settings.LRTSettings;

import unnamed.Decoder;
import unnamed.Dialogs;
import unnamed.Geometry;
import unnamed.HeaderRenderer;
import unnamed.LicenseHandler;
import unnamed.LinearSmoother;
import unnamed.NumberFormatter;
import unnamed.SecondDecoder;
import unnamed.Smoother;

public class SolvaZoMain implements LicenseHandler {
	public static final String appName2;

	public static final String appTitle2;

	public static final String dataPath;

	public static int cpuCount;

	/** When set, saving deletes the settings files instead of writing them */
	public static boolean ready;

	public static int frameIndex;

	public static ResourceBundle resourceBundle;

	private static SolvaZoMain instance;
	
	public static MainWindow mainWindow;

	private static String[] args;

	public void finishStartup() {
	}
	
	// =========================== Saving/Loading Settings =============================================================

	/**
	 * Save all settings
	 */
	public void saveSettings() {
		File settingsFile=new File(dataPath);
		File settingsFileOld=new File(appTitle2);

		LRTSettings.getInstance().firstLaunch=false;
		if(ready) {
			// Reset all settings
			if(settingsFile.exists()) {
				if(settingsFile.delete()) Log.log(Decoder.decode(""));
				else Log.log(SecondDecoder.decode(""));
			}
			if(settingsFileOld.exists()) {
				if(settingsFileOld.delete()) Log.log(Decoder.decode(""));
				else Log.log(SecondDecoder.decode(""));
			}
		} else {
			LRTSettings.getInstance().configVersion=resourceBundle.getString(Decoder.decode(""));
			LRTSettings.getInstance().configBuild=getConfigBuild();
			LRTSettings.getInstance().screenposx1=mainWindow.getBounds().x;
			LRTSettings.getInstance().screenposy1=mainWindow.getBounds().y;
			LRTSettings.getInstance().screenposx2=mainWindow.getBounds().x+mainWindow.getBounds().width;
			LRTSettings.getInstance().screenposy2=mainWindow.getBounds().y+mainWindow.getBounds().height;
			LRTSettings.getInstance().screenState=mainWindow.getExtendedState();

			if(mainWindow.getPreviewFrame()!=null) {
				LRTSettings.getInstance().previewposx1=mainWindow.getPreviewFrame().getBounds().x;
				LRTSettings.getInstance().previewposy1=mainWindow.getPreviewFrame().getBounds().y;
				LRTSettings.getInstance().previewposx2=mainWindow.getPreviewFrame().getBounds().x+
					mainWindow.getPreviewFrame().getBounds().width;
				LRTSettings.getInstance().previewposy2=mainWindow.getPreviewFrame().getBounds().y+
					mainWindow.getPreviewFrame().getBounds().height;
			}
			LRTSettings.getInstance().dividerlocation=mainWindow.getDividerLocation();
			// Trim the converter path
			if(LRTSettings.getInstance().pathToDNGConverter.endsWith(SecondDecoder.decode(""))) {
				int postPathEnd=LRTSettings.getInstance().pathToDNGConverter.indexOf(Decoder.decode(""));
				LRTSettings.getInstance().pathToDNGConverter=LRTSettings.getInstance().pathToDNGConverter.substring(0,postPathEnd);
			}

			if(LRTSettings.getInstance().manualWorkflowSelection>-1)
				LRTSettings.getInstance().manualWorkflowSelection=mainWindow.getManualWorkflowSelection();
			else LRTSettings.getInstance().manualWorkflowSelection=-1;

			Log.log(""+settingsFile.getPath());
            LRTSettings.getInstance().save(settingsFile);
		}
	}

	/**
	 * Smooths each component of a column that holds several numbers per value,
	 * then writes the joined components back.
	 */
	public void smoothCompositeColumn(PhotoList photos,int column,Smoother smoother,Vector values) {
		try {
			int partCount=((String)photos.get(0).getValueAt(column)).split(SecondDecoder.decode("")).length;
			Vector[] parts=new Vector[partCount];
			Vector[] smoothed=new Vector[partCount];
			for(int row=0; row<photos.size(); row++) {
				String value=(String)photos.get(row).getValueAt(column);
				String[] tokens=value.split(Decoder.decode(""));
				for(int p=0; p<partCount; p++) {
					if(parts[p]==null) {
						parts[p]=new Vector<>();
					}
					parts[p].add(Double.valueOf(Double.parseDouble(tokens[p])));
				}
			}
			int p;
			for(p=0; p<partCount; p++) {
				if(smoother!=null) {
					smoothed[p]=smoother.smooth(parts[p],"");
				} else {
					interpolateValues(photos,parts[p],Double.class,Double.valueOf(0.0),Double.valueOf(1.0),4);
					smoothed=parts;
				}
			}
			for(p=0; p<photos.size(); p++) {
				String joined="";
				for(int part=0; part<partCount; part++) {
					joined=joined+NumberFormatter.format(((Double)smoothed[part].get(p)).doubleValue(),6);
					if(part<partCount-1) {
						joined=joined+" ";
					}
				}
				photos.get(p).setValueAt(column,joined);
			}
		} catch(Exception e) {
			Log.info(""+PhotoRecord.getSlotKey(column));
		}
	}

	/** Loads the settings file, or the old one if only that exists */
	public void loadSettings2() {
		File tempFile=new File(appTitle2);
		File tempFile2=new File(dataPath);
		if(tempFile2.exists()) {
			try {
				if(tempFile2.exists()) {
					Log.trace(""+tempFile2.getPath());
					try {
						LRTSettings.load(tempFile2);
					} catch(Exception chyba) {
                        Log.logError(SecondDecoder.decode(""),chyba);
					}
					Messages.loadBundle();
				} else {
					throw new IOException(Decoder.decode(""));
				}
			} catch(IOException e) {
				Log.info(SecondDecoder.decode(""));
			}
		} else if(tempFile.exists()) {
            Log.log(""+appTitle2);
			loadSettings();
		}
		finishStartup();
	}

	public static boolean isMacOs() {
		return isMac()&&System.getProperty(Decoder.decode("")).toLowerCase().equals(SecondDecoder.decode(""));
	}

	public static URLStreamHandler getUrlStreamHandler(String httpHandler) {
		try {
			Method findClass=URL.class.getDeclaredMethod(SecondDecoder.decode(""),String.class);
			findClass.setAccessible(true);
			return (URLStreamHandler)findClass.invoke(null,httpHandler);
		} catch(Exception ex) {
			return null;
		}
	}

	public static void setDngConverterPath(String path) {
		if(path.endsWith(SecondDecoder.decode(""))) {
			int postPathEnd=path.indexOf(Decoder.decode(""));
			path=path.substring(0,postPathEnd);
		}
		LRTSettings.getInstance().pathToDNGConverter=path;
	}

	public void askBetaNotifications() {
		String[] options=new String[] {Messages.translate("YES"),Messages.translate("")};
		int n=Dialogs.showOptionDialog(mainWindow,
			Messages.translate(Decoder.decode(""))+""+Messages.translate(SecondDecoder.decode("")),
			Messages.translate(Decoder.decode("")),0,2,null,options,Messages.translate(""));
		if(n==0) {
			LRTSettings.getInstance().betaVersionNotifications=1;
			mainWindow.showMessage("",Messages.translate(SecondDecoder.decode(""))+""+Messages.translate(Decoder.decode("")),true);
		} else if(n==1) {
			LRTSettings.getInstance().betaVersionNotifications=0;
			mainWindow.showMessage("",Messages.translate(SecondDecoder.decode(""))+""+Messages.translate(Decoder.decode("")),true);
		}
	}

	public int getConfigBuild() {
		int x=-1;
		try {
			x=Integer.parseInt(resourceBundle.getString(SecondDecoder.decode("")));
		} catch(Exception chyba) {
			x=-1;
		}
		return x;
	}

	public boolean validateGeometry(PhotoList photos) {
		double min=Double.NEGATIVE_INFINITY;
		for(int a=0; a<photos.size(); a++) {
			PhotoRecord pt=photos.get(a);

			Double x0=(Double)pt.getValueByKey(SecondDecoder.decode(""));
			Double y0=(Double)pt.getValueByKey(Decoder.decode(""));
			Double x1=(Double)pt.getValueByKey(SecondDecoder.decode(""));
			Double y1=(Double)pt.getValueByKey(Decoder.decode(""));
			Double y2=(Double)pt.getValueByKey(SecondDecoder.decode(""));
			if(x0==null||y0==null||x1==null||y1==null||y2==null) continue;
			Geometry g=Geometry.create(x0,y0,x1,y1,y2);
			double x10=g.x1-g.x0;
			double y10=g.y0-g.y1;
			double d10=Math.sqrt(x10*x10+y10*y10);
			double x20=g.x2-g.x0;
			double y20=g.y2-g.y0;
			double d20=Math.sqrt(x20*x20+y20*y20);
			double relativeScale=d10/d20;
			if(min==Double.NEGATIVE_INFINITY) min=relativeScale;
			String sMin=""+NumberFormatter.format(min,2);
			String sMax=""+NumberFormatter.format(relativeScale,2);

			if(!sMax.equals(sMin)) {
                Log.log(""+sMin+""+sMax);
				return false;
			}
		}
		return true;
	}

	// ================================ Static methods =====================================================================
	public static SolvaZoMain getInstance() {
		return instance;
	}

	public static boolean isSupportedImageName(String name) {
		return name.equalsIgnoreCase(Decoder.decode("")) 
				|| name.equalsIgnoreCase(SecondDecoder.decode("")) || name.equalsIgnoreCase(Decoder.decode(""))|| name.equalsIgnoreCase(SecondDecoder.decode(""))
				|| (isWindows()&&(name.startsWith(Decoder.decode(""))));
	}

	/**
	 * Sets the default modes of the curve set from the current photo list.
	 */
	public void normalizeSelectedPhotos() {
		if(mainWindow.getPhotoList()==null) return;
		if(mainWindow.getPhotoList().size()==0) return;

		// only for a single set
		if(mainWindow.getPhotoList().getCurveSet().getCount()<=1) {
			if(mainWindow.getPhotoList().countFlagged(4)>1) mainWindow.getPhotoList().getCurveSet().setPrimaryMode(1);

			if(mainWindow.getPhotoList().hasMarkedAny()) {
				if(mainWindow.getPhotoList().get(0).getTempOffset()!=null) {
					if(mainWindow.getPhotoList().get(0).getTempOffset().doubleValue()!=0)
						mainWindow.getPhotoList().getCurveSet().setSecondaryMode(1);
				}
			}

			if(mainWindow.getPhotoList().size()>1) {
				if(mainWindow.getPhotoList().get(0).isFlagged()&&mainWindow.getPhotoList().get(1).isFlagged())
					if(!mainWindow.getPhotoList().get(0).isDefaultSettings()&&!mainWindow.getPhotoList().get(1).isDefaultSettings())
						mainWindow.getPhotoList().getCurveSet().setTertiaryMode(1);
			}

			if(mainWindow.getPhotoList().allValid()) mainWindow.getPhotoList().getCurveSet().setFlags(0x1);
			else mainWindow.getPhotoList().getCurveSet().setFlags(0x0);

			if(mainWindow.getPhotoList().hasAnyValue()) {
				if(mainWindow.getPhotoList().getCurveSet().getMarkLevel()<1)
					mainWindow.getPhotoList().getCurveSet().setMarkLevel(1);
			}
			mainWindow.getPhotoList().getCurveSet().setEnabledState(1);
			prepareOutputFolder();
		} else mainWindow.getPhotoList().getCurveSet().setEnabledState(1);

		mainWindow.refreshLayout();
	}

	public void normalizeRotations() {
		String rotation[]=null;
		
		if(mainWindow.getPhotoList().getMaskVersion()==2) {
			rotation=new String[] {SecondDecoder.decode(""),Decoder.decode("")};
		} else {
			rotation=new String[] {SecondDecoder.decode(""),Decoder.decode("")};
		}

		// all rotation values must be between <-45;45>
		double maxAngle=45.0;
		double complement=90;
		for(int t=0; t<rotation.length; t++) {
			for(int a=0; a<mainWindow.getPhotoList().size(); a++) {
				PhotoRecord pt=mainWindow.getPhotoList().get(a);

				Double angle=(Double)pt.getValueByKey(rotation[t]+"");
				Double mainSide=(Double)pt.getValueByKey(rotation[t]+"");
				Double angleTop=(Double)pt.getValueByKey(rotation[t]+"Top");
				Double scale=(Double)pt.getValueByKey(rotation[t]+"");
				Double shear=(Double)pt.getValueByKey(rotation[t]+"");

				if(angle==null) continue;

				// angle outside the range, rotate other way
				if(angle<-maxAngle) {
					angle+=complement;
					pt.setValueByKey(rotation[t]+"",angle);
					Log.debug(SecondDecoder.decode(""));
				}
				if(angle>maxAngle) {
					angle-=complement;
					pt.setValueByKey(rotation[t]+"",angle);
					Log.debug(Decoder.decode(""));
				}
			}
		}
	}
	
	public static int getMaxThreads() {
		int maxT=(frameIndex<=cpuCount?frameIndex:cpuCount);
		if(isMacOs()&&maxT>16) return 16; // maxThreads for MacOS
		return maxT;
	}

	public void recalculateColumns(PhotoList listOfPhotos,int smallestColumn) {
		// too few photos given: use the whole list
		if(listOfPhotos.size()<2) listOfPhotos=mainWindow.getPhotoList();
		if(listOfPhotos.size()<2) return;
		int firstRowIndex=0;
		int lastRowIndex=listOfPhotos.size()-1;
		PhotoRecord firstFrame=listOfPhotos.get(firstRowIndex);
		listOfPhotos.get(lastRowIndex);

		outerloop:
		for(int columnIndex=PhotoTableModel.minColumnWidth;columnIndex<firstFrame.getValues().length;columnIndex++) {
			if(Thread.currentThread().isInterrupted()) {
				mainWindow.setProgress(SecondDecoder.decode(""),"",0,0);
				Log.log(Decoder.decode(""));
				return;
			}

			// keyframe
			if(columnIndex==PhotoRecord.typeSlot) {
				for(PhotoRecord pt:listOfPhotos) {
					if(pt.isMode(4)&&pt.getValueAt(PhotoRecord.typeSlot)!=null&&pt.getValueAt(PhotoRecord.typeSlot).equals(SecondDecoder.decode(""))) {
						listOfPhotos.get(0).setValueAt(PhotoRecord.typeSlot,Decoder.decode(""));
						mainWindow.refreshColumn(PhotoRecord.typeSlot+PhotoTableModel.dynamicColumnOffset);
						break;
					}
				}
				for(PhotoRecord pt:listOfPhotos) {
					pt.resetDerived();
				}
				if(listOfPhotos.get(0).getValueAt(PhotoRecord.typeSlot)!=null&&listOfPhotos.get(0).getValueAt(PhotoRecord.typeSlot).equals(SecondDecoder.decode(""))) {
					listOfPhotos.get(0).setValueAt(PhotoRecord.isoSlot,null);
					listOfPhotos.get(0).setValueAt(PhotoRecord.DEFAULT_SLOT,null);
					listOfPhotos.get(0).setValueAt(PhotoRecord.BLACK_SLOT,null);
					listOfPhotos.get(0).setValueAt(PhotoRecord.CONTRAST_SLOT,null);
					// refresh these cells
					mainWindow.refreshColumn(PhotoRecord.isoSlot+PhotoTableModel.dynamicColumnOffset);
					mainWindow.refreshColumn(PhotoRecord.DEFAULT_SLOT+PhotoTableModel.dynamicColumnOffset);
					mainWindow.refreshColumn(PhotoRecord.BLACK_SLOT+PhotoTableModel.dynamicColumnOffset);
					mainWindow.refreshColumn(PhotoRecord.CONTRAST_SLOT+PhotoTableModel.dynamicColumnOffset);
				}

			}

			// no value in the first frame: clear the column
			if(firstFrame.getValueAt(columnIndex)==null) {
				if(!listOfPhotos.allSameValue(columnIndex)) {
					for(int a=0; a<listOfPhotos.size(); a++) {
						PhotoRecord p=listOfPhotos.get(a);
						p.setValueAt(columnIndex,null);
					}
				}
				continue;
			}

			HeaderRenderer hr=(HeaderRenderer)mainWindow.getColumn(columnIndex+PhotoTableModel.dynamicColumnOffset).getHeaderRenderer();
			// skip columns whose header is not sortable
			if(hr.isSortable()==false) continue;
			// skip these columns
			if(PhotoRecord.getSlotKey(columnIndex).equals(Decoder.decode(""))||PhotoRecord.getSlotKey(columnIndex).equals(SecondDecoder.decode(""))
					||PhotoRecord.getSlotKey(columnIndex).equals(Decoder.decode(""))||PhotoRecord.getSlotKey(columnIndex).equals(SecondDecoder.decode("")))
				continue;

			int compareMode=4;
			if(PhotoRecord.getSlotKey(columnIndex).startsWith(Decoder.decode(""))) {
				if(listOfPhotos.countFlagged(5)>0) compareMode=5;
				else compareMode=4;
			}

			if(compareMode==5&&PhotoRecord.getSlotKey(columnIndex).startsWith(SecondDecoder.decode(""))==false) continue;
			if(smallestColumn!=-1&&columnIndex!=smallestColumn) continue;

			int matchAll=listOfPhotos.countFlagChanges(compareMode);
			int totalFlagged=listOfPhotos.countFlagged(compareMode);

			// copy the value of the first flagged photo to all rows
			if(listOfPhotos.allSameValueAt(columnIndex,compareMode)) {
				PhotoRecord pt=listOfPhotos.findFirstFlagged(compareMode);
				if(pt==null) pt=firstFrame;
				for(int a=0; a<listOfPhotos.size(); a++) {
					PhotoRecord t=listOfPhotos.get(a);
					t.setValueAt(columnIndex,pt.getValueAt(columnIndex));
				}

				final int currentColumn=columnIndex;
                MainWindow.invokeLater(()->{
                    mainWindow.getPhotoTable().selectRow((currentColumn)+PhotoTableModel.dynamicColumnOffset);
                    mainWindow.getPreviewPanel().repaint();
                });

				continue;
			}

			if(totalFlagged<2&&PhotoRecord.getSlotKey(columnIndex).startsWith(Decoder.decode(""))) {
				mainWindow.refreshColumn(columnIndex+PhotoTableModel.dynamicColumnOffset);
			} else if(PhotoRecord.getSlotKey(columnIndex).equals(SecondDecoder.decode(""))&&!listOfPhotos.allSameValue(columnIndex)) {
				mainWindow.refreshColumn(columnIndex+PhotoTableModel.dynamicColumnOffset);
			} else if(PhotoRecord.getSlotKey(columnIndex).equals(Decoder.decode(""))&&!listOfPhotos.allSameValue(columnIndex)) {
				mainWindow.refreshColumn(columnIndex+PhotoTableModel.dynamicColumnOffset);
			} else if(matchAll<3||(PhotoRecord.getSlotKey(columnIndex).startsWith(SecondDecoder.decode(""))&&listOfPhotos.countFlagChanges(5)<3)) {
				updateColumnValues(listOfPhotos,new LinearSmoother(),columnIndex);
			} else {
				fillColumn(listOfPhotos,compareMode,columnIndex);
			}

			if(listOfPhotos.allSameValueAt(columnIndex,compareMode)) {
				PhotoRecord pt=mainWindow.getPhotoList().findFirstFlagged(compareMode);
				if(pt==null) pt=firstFrame;
				for(int a=0; a<listOfPhotos.size(); a++) {
					PhotoRecord t=listOfPhotos.get(a);
					t.setValueAt(columnIndex,pt.getValueAt(columnIndex));
				}
			}

			mainWindow.getPhotoTable().selectRow((columnIndex)+PhotoTableModel.dynamicColumnOffset);
			mainWindow.getPhotoTable().selectRow(1);
		}

		if(smallestColumn==-1) {
			if(listOfPhotos.countFlagChanges(5)<3) {
				fitPhotoCurve(new LinearSmoother(),listOfPhotos);
			} else {
				fitPhotoCurve(null,listOfPhotos);
			}
		}

		normalizeRotations();

		listOfPhotos.clearOverrides();

		mainWindow.getPhotoTable().selectRow(1);
		mainWindow.setProgress(Decoder.decode(""),"",0,0);
		mainWindow.updateView();
	}
}
