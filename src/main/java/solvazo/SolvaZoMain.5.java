package solvazo;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.SplashScreen;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

import solvazo.photo.PhotoList;
import solvazo.photo.PhotoRecord;
import solvazo.photo.ReferencePoints;
import solvazo.settings.LRTSettings;
import unnamed.AdjustmentRegistry;
import unnamed.AppRegistry;
import unnamed.CurvePoint;
import unnamed.EncodedString;
import unnamed.FileNames;
import unnamed.FlagException;
import unnamed.LicenseHandler;
import unnamed.LicenseManager;
import unnamed.LicenseParser;
import unnamed.MathUtil;
import unnamed.MessageDecoder;
import unnamed.Metadata;
import unnamed.MetadataKeys;
import unnamed.StringDecoder;
import unnamed.TextDecoder;

public class SolvaZoMain implements LicenseHandler {
	static final SplashScreen splashScreen;
	public static MainWindow mainWindow;
	private static String[] args;
	static int maxTextWidth; // tracks max. allocated with on splash screen for status text
	public static LicenseManager licenseManager;
	public static String appTitle;
	public static String dngPath;
	public static Dimension windowSize;
	public static boolean autoScroll;
	public static File lockFile;
	private static AppRegistry appRegistry;
	private static BufferedImage bannerImage;
	public static final String configKey;
	public static ProjectManager maskProcessor;
	private static BufferedImage thumbnail;
	private static String baseFolder;
	public static final String appName;
	public static final String programName;
	private static File tempDir; // temp folder
	public static int converterStatus;
	
	public Vector getRecentItems() {
		Vector recent = new Vector<>();
		for(int i = 0; i < AdjustmentRegistry.getInstance().getCount(); i++){
			recent.add(AdjustmentRegistry.getInstance().getUnit(i));
		}
		return recent;
	}
	
	public String getStartPath() {
		return LRTSettings.getInstance().startpath;
	}

    public AppRegistry getRegistry() {
        if (appRegistry == null) {
            appRegistry = new AppRegistry();
        }
        return appRegistry;
    }
	
	private void logSystemProperties() {

		Log.trace(StringDecoder.decode(""));
		Properties p = System.getProperties();
		Enumeration keys = p.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			String value = (String) p.get(key);
            if(!key.equalsIgnoreCase(TextDecoder.decode("")))
			    Log.log(key + "" + value);
		}
		Log.trace(StringDecoder.decode(""));
	}
	
	@Override
	public String getPrimaryId() {
		return new EncodedString(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
	}
	
	@Override
	public String getSecondaryId() {
		return new EncodedString(new long[]{-8612430993986934461L, 203433158112743531L, 1304168193715582842L}).toString();
	}
	
	@Override
	public String getServiceId() {
		return new EncodedString(new long[]{-3778490832012688124L, 8191317664054702015L, 2194158017843696143L}).toString();
	}
	
	@Override
	public String getProductId() {
		return new EncodedString(new long[]{-829621650388121813L, -2012412428915529767L, -3028735964758798634L}).toString();
	}

	public static boolean isWindows() {

		String os = System.getProperty(StringDecoder.decode("")).toLowerCase();
		return (os.indexOf(TextDecoder.decode("")) >= 0);
	}
	
	public static void drawSplashText(final String text) {

		int x = 30;
		int y = 475;
		if (splashScreen != null) {
			Graphics2D g = splashScreen.createGraphics();
			if (g != null) {
				FontMetrics fm = g.getFontMetrics(g.getFont());
				fm.getHeight();
				int textWidth = fm.stringWidth(text);
				if (textWidth > maxTextWidth) {
					maxTextWidth = textWidth;
				}
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
						RenderingHints.VALUE_ANTIALIAS_ON);

				Font vFont = new Font(StringDecoder.decode(""), Font.PLAIN, 14);
				g.setFont(vFont);
				// clear the status text line
				g.setComposite(AlphaComposite.Clear);
				g.fillRect(0, y - 16, splashScreen.getSize().width,
						24);
				g.setPaintMode();
				g.setColor(new Color(0, 0, 0, 50));
				int offset=1;
				// Blur font
				g.drawString(text, x + offset, y + offset);
				g.drawString(text, x - offset, y - offset);
				g.drawString(text, x - offset, y + offset);
				g.drawString(text, x + offset, y - offset);

				g.setColor(new Color(200, 200, 200));
				g.drawString(text, x, y);
				splashScreen.update();
			}
		}
	}

	public PhotoList getSelectedPhotos() {
		int[] rows = mainWindow.getPhotoTable().getSelectedRows();
		if(rows.length <= 1)
			return mainWindow.getPhotoList();
		PhotoList l = new PhotoList(mainWindow.getPhotoList().getProject());
		for(int i = 0; i < rows.length; i++){
			PhotoRecord photo = mainWindow.getPhotoList().get(rows[i]);
			l.add(photo);
		}
		return l;
	}

	
	public void reportBadPhotos(PhotoList badPhotos) {
		int count = badPhotos.size();
		StringBuilder visiblePhotos = new StringBuilder();
		ArrayList photosWithExifDateErrors = new ArrayList<PhotoRecord>();
		for (int i = 0; i < count; i++) {
			processPhoto(badPhotos, i,
					photosWithExifDateErrors);
		}
		prepareOutputFolder();
		if(photosWithExifDateErrors.size() > 0){
			String faultyPhotos = "";
			for(PhotoRecord photo: (ArrayList<PhotoRecord>)photosWithExifDateErrors){
				faultyPhotos += photo.getFile().getName() + "\n";
			}
			
			Log.log(""+photosWithExifDateErrors.size() +""+(photosWithExifDateErrors.size()>0?"":"")+"");
			mainWindow.showMessage(
					Messages.translate(StringDecoder.decode("")),
					Messages.translate(TextDecoder.decode(""))+
			                " "+photosWithExifDateErrors.size()+" "+Messages.translate(StringDecoder.decode(""))+
							""+Messages.translate(TextDecoder.decode(""))
							+"\n\n\n"+faultyPhotos,
					true);
			
		}
		mainWindow.getStatusBar().setMode(1);
		mainWindow.setStatus(
				StringDecoder.decode(""),"",0,0);
	}

	private static void createTempDirs() throws IOException {

		Path tmpFolder = Files
				.createTempDirectory(StringDecoder.decode(""));
		if (tmpFolder != null)
			tempDir = Files.createTempDirectory(TextDecoder.decode("")).toFile();
		else {
			Log.info(StringDecoder.decode(""));
			throw new IOException(TextDecoder.decode(""));
		}
	}

	private void clearTempFiles() {
		FileFilter fileFilter = new FileExtensionFilter(this);
		File tmpPath = new File(baseFolder+File.separator+""+File.separator+"");
		File[] tmpFiles = tmpPath.listFiles(fileFilter);
		if (tmpFiles != null) {
			for (int i = 0; i < tmpFiles.length; i++) {
				Log.log(""+tmpFiles[i].getPath());
				if (!tmpFiles[i].delete())
					Log.info(TextDecoder.decode(""));
			}
		}
	}
	
	public void selectRarestGroup() {
		Hashtable mmBucket = new Hashtable(5);
		for(PhotoRecord photo : mainWindow.getPhotoList()){
			Integer count = (Integer)mmBucket.get(FileNames.groupKey(photo.getFileName()));
			if(count == null)
				count = 1;
			else
				count++;
			mmBucket.put(FileNames.groupKey(photo.getFileName()), count);	
		}
		if(mmBucket.entrySet().size() > 1){
			String result = "";
			Set keySet = mmBucket.keySet();
			Iterator i = keySet.iterator();
			int lowestCount = Integer.MAX_VALUE;
			String rarest = null;
			while(i.hasNext()){
				String key = ((String)i.next());
				Integer count = (Integer)mmBucket.get(key);
				result += ""+(key)+""+count +"";
				if(count < lowestCount){
					rarest = key;
					lowestCount = count;
				}
			}
			mainWindow.showWarning(Messages.translate(TextDecoder.decode("")), ""+Messages.translate(StringDecoder.decode(""))
					+""+result+""
					+Messages.translate(TextDecoder.decode(""))+""+
			         Messages.translate(StringDecoder.decode("")));
			final String target = rarest;
			// select all photos of the rarest group
			MainWindow.runLater(() -> {
				mainWindow.getPhotoTable().clearSelection();
				if(target != null) {
					for(
					int i1 = 0; i1 < mainWindow.getPhotoTable().getModel().getRowCount(); i1++){
						if(FileNames.groupKeyOf(mainWindow.getPhotoList().get(i1).getFile()).equalsIgnoreCase(target)){
							mainWindow.getPhotoTable().getSelectionModel().addSelectionInterval(i1, i1);
						}
					}
					if(mainWindow.getPhotoTable().getSelectedRows().length >= 1)
						mainWindow.getPhotoTable().scrollRectToVisible(new Rectangle(mainWindow.getPhotoTable().getCellRect(mainWindow.getPhotoTable().getSelectedRows()[(mainWindow.getPhotoTable().getSelectedRows().length-1)], 0, true)));
				}
			});
		}
	}

	public void applyTags(PhotoList me) {
		String[] tags = me.getProperties().getValues(TextDecoder.decode(""));
		for(int i = 0; i < tags.length; i++){
			String[] keys = tags[i].split(StringDecoder.decode(""));
			int position = -1;
			try{
			position = Integer.parseInt(keys[0]);
			} catch(NumberFormatException e){}
			if(me.size() == 1 && tags.length > 0){
				me.get(0).setReferencePoints(new ReferencePoints(tags[0], false));
			}
			if(position > -1 && position < me.size())
				me.get(position).setReferencePoints(new ReferencePoints(tags[i], true));
		}
		mainWindow.updatePhotos(false, me);
		
	}

	// true if no photo of the list holds a keyframe for any adjustable property
	public boolean hasNoKeyframes(PhotoList photoList) {
		if (photoList.size() == 0) {
			return true;
		}
		for (int property = PropertyIndex.FIRST; property < photoList.get(0).getPropertyCount(); property++) {
			if (photoList.findKeyframe(property) > -1) {
				return false;
			}
		}
		return true;
	}
	
	public void interpolateValues(PhotoList photoList, Vector values,
			Class type, Double startVal, Double endVal, int propertyId) {
		if (photoList.size() <= 2)
			return;
		int stage = 1;
		if(propertyId > 3)
			stage = propertyId;
		int ln = 0;
		double max = Double.NEGATIVE_INFINITY;
		double min = Double.POSITIVE_INFINITY;
		List valueList = new Vector<>();
		// keyframes plus first and last photo become the curve nodes
		for (int i = 0; i < photoList.size(); i++) {
			if (photoList.get(i).isKeyframe(propertyId) || i == 0
					|| i == photoList.size()-1) { 
				ln++;
				Object thisValue = values.get(i);
				Double thisValueDouble = null;
				if (type.equals(Double.class))
					thisValueDouble = (Double) thisValue;
				if (type.equals(Integer.class) && thisValue != null) {
					thisValueDouble = 1d * ((Integer) thisValue).intValue();
				}
				if (thisValueDouble != null) {
					max = max < thisValueDouble ? thisValueDouble : max;
					min = min > thisValueDouble ? thisValueDouble : min;
					valueList.add(new CurvePoint(i,
							thisValueDouble.floatValue()));
				}
			}
		}
		MessageDecoder curve = new MessageDecoder(valueList);
		if (propertyId == 0) {
			curve.setSmoothing(0f);
		} else
			curve.setSmoothing((100 - this.mainWindow.getSmoothingSlider().getValue()) / 500f);
		List<CurvePoint> out = new Vector<CurvePoint>();
		out = curve.resample(photoList.size() * 2); // stretch
		// clear all values between keyframes
		for (int i = 0; i < values.size(); i++) {
			if (!photoList.get(i).isKeyframe(propertyId)
					&& i != 0 && i != values.size()-1) {
				values.set(i, null);
			}
		}
		for (int i = 0; i < out.size(); i++) {
			CurvePoint newPos = out.get(i);
			double v = newPos.y;
			if (v < startVal)
				v = startVal.doubleValue();
			if (v > endVal)
				v = endVal.doubleValue();
			int index = (int) newPos.x;
			if (index < 0)
				index = 0;
			if (index >= photoList.size())
				index = photoList.size()-1;
			if (index >= 0 && index < photoList.size()) {
				if (values.get(index) == null) {
					if (type.equals(Double.class))
						values.set(index, v);
					if (type.equals(Integer.class))
						values.set(index, (int) MathUtil.round(
								v, 0));
				}
			}
			if (index < photoList.size()-1) { // for masters, jump to next
										// master point
				if (photoList.get(index).isKeyframe(propertyId)) {
					if (photoList.get(index + 1).isKeyframe(
							propertyId)
							) {
						for (int j = i; j < out.size(); j++) {
							CurvePoint newPos2 = out.get(j);
							int index2 = (int) newPos2.x;
							if (index2 == index+1) {
								i = j;
							}
						}
					}
				}
			}
		}
		if (type.equals(Double.class) || type.equals(Integer.class)) {
			int patchSize = (photoList.size()*4)/100; // patch mini transitions
				int lastPhotoIndex=-1;
			for (int i = 0; i < values.size(); i++) {
				if(photoList.get(i).isKeyframe(propertyId)
						|| i == 0 || i == values.size()-1) { 
					if (lastPhotoIndex != -1 && i-lastPhotoIndex<patchSize) {
						// linear interpolation between the two nodes
						for (int j = lastPhotoIndex; j <= i; j++) {
							
							double le = 0;
							double re = 0;
							if(type.equals(Double.class)){
								le = ((Double)values.get(lastPhotoIndex)).doubleValue();
								re = ((Double)values.get(i)).doubleValue();
							} else if(type.equals(Integer.class)){
								le = ((Integer)values.get(lastPhotoIndex)).intValue();
								re = ((Integer)values.get(i)).intValue();
							}
							double width=re-le;
							double parts=j - lastPhotoIndex;
							double dist=i - lastPhotoIndex;
							double inc= width * parts / dist;
							double val = le+inc;
							if(type.equals(Double.class)){
								values.set(j, val);
							}
							if(type.equals(Integer.class)){
								values.set(j, (int) MathUtil.round(
										val, 0));
							}
						}
					}
					lastPhotoIndex = i;
				}
			}
		}
		if(type.equals(Double.class)||type.equals(Integer.class)){
			int minSeg=0;
			int maxSeg=photoList.size()-1;
			for (int i = 0; i < photoList.size(); i++) {
				PhotoRecord p = photoList.get(i);
				if(p.isKeyframe(propertyId)){
					minSeg=i;
					// Now check for the current seg: all start and ends must be equal
					if(i<photoList.size()-1){
						for (int j=i+1; j<photoList.size();j++){
							if(photoList.get(j).isKeyframe(propertyId)){
								maxSeg=j;
								break;
							}
						}
						if(values.get(minSeg).equals(values.get(maxSeg))){
							for(int j=minSeg; j<maxSeg; j++){
								if(j!=minSeg)
								values.set(j, values.get(minSeg));
							}
						}
					}
				}
			}
		}
	}

	public String buildWindowTitle() {
		boolean licensed = licenseManager.isLicensed();
		String addition = licenseManager.hasAddition() ? licenseManager.getAddition().trim() : "";
		String windowTitle = new EncodedString(new long[]{7945059853874636535L, -957395296696315404L, 140189991366896344L}).toString()
				+ (licenseManager.hasAddition() ? TextDecoder.decode("") : "") + " " + appTitle + (isMac()
				? "" + new EncodedString(new long[]{-4002539366203053373L, 2869139126485750330L}).toString()
				+ (isMacOs() ? "" + new EncodedString(new long[]{6186620682848581093L, -1125117982823431488L}).toString() : "")
				+ "" : "") + (isWindows()
				? "" + new EncodedString(new long[]{1966154599776140185L, -2373898088252517041L}).toString() + "" : "");
		if (licensed) {
			windowTitle = windowTitle + new EncodedString(new long[]{-1334346203978253392L, -523541352544253L, 5851505562243909575L}).toString()
					+ " " + licenseManager.getLicenseeName() + "" + addition;
			if (!licenseManager.isActivated() && !licenseManager.isValidated() && !licenseManager.isRegistered()) {
				windowTitle = windowTitle + "" + LicenseParser.describe(licenseManager.getLicenseType()) + " " + new EncodedString(new long[]{})
						.toString();
			}
		} else {
			windowTitle = windowTitle + new EncodedString(new long[]{})
					.toString();
		}
		return windowTitle;
	}

	public String buildStatusText() {
		boolean licensed = licenseManager.isLicensed();
		if (licensed) {
			String addition = licenseManager.hasAddition() ? licenseManager.getAddition().trim() : "";
			if (!addition.isEmpty()) {
				addition = addition + "";
			}
			return new EncodedString(new long[]{2493151045713149976L, -6068894184498781646L, 4619715900692421405L}).toString()
					+ licenseManager.getLicenseeName() + "" + addition + licenseManager.getLicenseeDetails() + ""
					+ LicenseParser.describe(licenseManager.getLicenseType()) + " "
					+ new EncodedString(new long[]{6402743946970856090L, 8156892255662704205L}).toString() + "";
		}
		return new EncodedString(new long[]{}).toString();
	}

	public void refreshPhotoData() {
		if (!mainWindow.getPhotoList().getProperties()
				.hasValue(TextDecoder.decode(""))) {
			for (int i = 0; i < mainWindow.getPhotoList().size(); i++) {
				try {
					Metadata exif = mainWindow.getPhotoList().get(i).getMetadata();
					String hhmm = exif.getValue(MetadataKeys.PRIMARY,
							StringDecoder.decode(""));
					if (hhmm != null && hhmm.equals(TextDecoder.decode(""))) {
						String eTime = exif.getValue(MetadataKeys.PRIMARY,
								StringDecoder.decode(""));
						String dow = exif.getValue(MetadataKeys.PRIMARY,
								TextDecoder.decode(""));
						String ms = exif.getValue(MetadataKeys.PRIMARY,
								StringDecoder.decode(""));
						String date = exif.getValue(MetadataKeys.PRIMARY,
								TextDecoder.decode(""));
						mainWindow
								.getPhotoList()
								.getProperties()
								.setValue(StringDecoder.decode(""), i + "" + eTime
										+ "" + ms + "" + dow
										+ "" + date);
					}
				} catch (FlagException flagException) {
					Log.logError(TextDecoder.decode(""), flagException);
				} catch (NumberFormatException numberFormatException) {
					Log.logError(StringDecoder.decode(""),
							numberFormatException);
				}

			}
		}
		applyTags(mainWindow.getPhotoList());
	}


}
