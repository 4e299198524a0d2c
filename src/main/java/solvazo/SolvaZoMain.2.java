package solvazo;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import solvazo.photo.Photo;
import solvazo.photo.PhotoFileFilter;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;
import solvazo.version.Version;
import unnamed.AdjustmentSlidersPanel;
import unnamed.BackgroundTask;
import unnamed.Captions;
import unnamed.ColumnHeaderRenderer;
import unnamed.FileOps;
import unnamed.LicenseHandler;
import unnamed.LicenseManager;
import unnamed.Literals;
import unnamed.Obfuscated;
import unnamed.OptionDialogs;
import solvazo.PhotoRange;
import unnamed.Rounding;
import unnamed.Smoother;

public class SolvaZoMain implements LicenseHandler {

    public static boolean startupFlag = false;

    public static int startupMode;
    public static MainWindow mainWindow;

    public static CopyOnWriteArrayList<File> pendingFiles;

    private static Boolean cachedBoolean;

    private static String[] args;

    public static final String appName2;
    public static final String dataPath;

    public static LicenseManager licenseManager;
    private boolean busy = false;
    private static long startTime;

    public static double defaultDelay;

    public static boolean enabledFlag;

    public static Dimension windowSize;

    public static boolean autoScroll;

    private static BufferedImage bannerImage;

    public static ProjectManager maskProcessor;

    public static boolean closing;
	
	private static BufferedImage thumbnail;

    private static String baseFolder;

    public void importPhotos()
    {
        mainWindow.songLabel = null;
		mainWindow.lastSelection = null;

        mainWindow.setLoading(false);
        mainWindow.setEditable(true);

        mainWindow.refreshLayout();
        mainWindow.resetView();

        AdjustmentSlidersPanel adj = (AdjustmentSlidersPanel)mainWindow.panels.get(Literals.text(""));
        adj.applySavedValues();

        String path = mainWindow.getProjectFolder();

        baseFolder = path;

        if(isSupportedImageName(path)) {
            Log.log(""+ path);
            return;
        }

        Log.trace(Captions.text(""));

        Log.trace("" + path);

        Log.trace(Literals.text(""));

        clearTempFiles();

        File projectFolder = new File( baseFolder + File.separator + "" );

        // test if we can write in location
        File testFile = new File(projectFolder.getPath() +File.separator + "");

        try {
            if (!projectFolder.exists()) {

                Log.log(Captions.text(""));

                if(!projectFolder.mkdir()) {
                    // error: can't create directory
                    throw new IOException( Literals.text(""));
                }
            }

            Log.log(Captions.text(""));

            // create (and delete) a test file
            if(!testFile.createNewFile()) {

                throw new IOException( Literals.text(""));
            }

        }
        catch(IOException e){
            mainWindow.showMessage( Messages.translate(Captions.text("")), Messages.translate(Literals.text("")) + "" +
                    baseFolder +  "" , true );

            return;
        }
        finally{

            if (testFile.exists()) {
                testFile.delete();
            }
        }

        File vOutputPathDir = new  File(projectFolder.getPath() + File.separator + "" );
        // create if not exists
        FileOps.ensureDir(vOutputPathDir);

        final File fDir = new File(path);

        FileFilter filter = new PhotoFileFilter();

        final File[] arrayFound = fDir.listFiles(filter);

        Log.debug(""+ arrayFound.length);

        // ask before importing again when the folder and its first file carry the expected prefixes
        if(arrayFound != null)
        {
            if (arrayFound.length > 0)
            {
                boolean folderMatches = fDir.getName().startsWith(Captions.text(""));
                if(folderMatches == true){

                    boolean firstFileMatches = arrayFound[0].getName().startsWith(Literals.text(""));
                    if(firstFileMatches == true){

                        int answer = -1;
                        answer = OptionDialogs.showOption(mainWindow, "" + Messages.translate(Captions.text("")) + "",
                                Messages.translate(Literals.text("")), 0,
                                2, null, new String[]{Messages.translate("YES"), Messages.translate("")},
                                Messages.translate("YES"));

                        if (answer != 0) {
                            return;
                        }
                    }
                }
            }
        }

        if (arrayFound != null && arrayFound.length
                > Integer.parseInt(new Obfuscated(new long[]{-6567892116040843544L, 3433539276790523832L}).toString())
                && !licenseManager.loadLicense()) {

            mainWindow.showWarning(Messages.translate(new Obfuscated(new long[]{
                }
            ).toString()), null, false);

            return;
        }

        final PhotoRange batcher = new PhotoRange(Captions.text(""));

        if (arrayFound != null && arrayFound.length > 0) {

                busy = true;
                 startTime = System.currentTimeMillis();

                mainWindow.setProgress(Literals.text(""), Messages.translate(Captions.text("")),
                        0, arrayFound.length - 1);

                try {

                    if (arrayFound.length > 0) {
                        File firstFile = arrayFound[0];
                        if (firstFile != null) {
                            int version = mainWindow.getPhotoList().getVersion(firstFile);

                            if (version > 0) {
                                Log.log("" + version + "");
                            }

                            if (version != -1 && LRTSettings.getInstance().defaultMaskVersion > version) {
                                Log.trace("" + version + "");

                                maskProcessor.copyPhotos(fDir);
                            }
                        }
                    }

                    pendingFiles.clear();
                    for (int i = 0; i < arrayFound.length; i++) {
                        if (Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }

                        final File photoFile = arrayFound[i];

                        if (photoFile.isFile()) {

                            // an empty table gets the file directly, otherwise it is loaded in a background task
                            if (mainWindow.getPhotoTableModel().getRowCount() == 0) {

                                addFileToProject(photoFile);

                                refreshPhotoData();
                                final int a = 0;

                                MainWindow.invokeLater(() -> {

                                    mainWindow.getTable().getSelectionModel().setSelectionInterval(a, a);
                                    mainWindow.setSelectedRow(a);
                                });

                            } else {
                                final int a = i;
                                BackgroundTask t = new PhotoLoadTask(this, Literals.text(""),
                                    Captions.text(""), true, photoFile, arrayFound);

                                batcher.add(t, i);
                            }
                        }
                    }

                    batcher.setComplete(true);

                    MainWindow.invokeAndWait(() -> {

                        mainWindow.getPhotoTableModel().fireTableDataChanged();

                    });

                    if(pendingFiles.size() > 0 ){

                        Log.log( "" + pendingFiles.size()  + "");

                        String list = Literals.text("");

                        int count = 0;
                        for(File f: pendingFiles){

                            if(count < 10)
                                list += f.getName() + "";
                            else if( count == 10)
                                list += "";

                            count++;
                        }
                        list += "";

                        int answer = -1;
                        answer = OptionDialogs.showOption(mainWindow, Messages.translate(Captions.text(""))+ ""
                                + list, Messages.translate(Literals.text("")) + ""
                                + pendingFiles.size() + "", 0,
                                2, null, new String[]{Messages.translate("YES"),
                                        Messages.translate("")},Messages.translate("YES"));

                        if (answer == 0) {

                            File backupFolder = new File( mainWindow.getProjectFolder() + "" );
                            boolean created = backupFolder.mkdir();

                            if(created) {
                                // copy the pending files into the new folder
                                for (File f : pendingFiles) {
                                    File backup = new File(backupFolder.getPath() + File.separator + f.getName());
                                    FileOps.copyFile(f, backup);
                                }

                                mainWindow.refreshFiles();
                            }else{
                                Log.info("" + backupFolder.getPath());

                                mainWindow.showError(Messages.translate(Captions.text("")),
                                        Messages.translate(""+backupFolder.getPath()));
                            }


                        }
                    }

                    Log.log(mainWindow.getPhotoList().getTypeKey().toUpperCase() + ""
                            +  mainWindow.getPhotoList().size() + "");


                } catch (InterruptedException e) {
                    Log.log(Captions.text(""));

                } finally {
                    Log.log( ""  + (System.currentTimeMillis() - startTime) / 1000 +  "");
                    startTime = 0;
                    this.busy = false;
                    mainWindow.setProgress(Literals.text(""), "", 0, 0);
                }

                mainWindow.finishLoading();

                try {
                    if (mainWindow.getPhotoList().size() > 1) {
                        if (mainWindow.isAscending()) {
                            mainWindow.getPhotoList().sortCustom();
                        } else {
                            mainWindow.getPhotoList().sortByName();
                        }
                    }
                } catch (Exception e) {
                    Log.logError(Literals.text(""), e);
                }

        applyTags(mainWindow.getPhotoList());

        MainWindow.invokeAndWait(() -> {

            mainWindow.getSlider().setMaximum(mainWindow.getPhotoList().size() - 1);
            mainWindow.getSlider().setValue(0);
            mainWindow.getTable().getSelectionModel().setSelectionInterval(0, 0);
        });
        }
        else {
                MainWindow.invokeLater(() -> { mainWindow.getSlider().setMaximum(0); });
        }

        int count = maskProcessor.countProjects();

        MainWindow.invokeLater(() -> {
            mainWindow.getPreviewPanel().repaint();
            mainWindow.setIndex(count);

            mainWindow.refresh();
        });

        reloadProject();

        if(mainWindow.getPhotoList().size()>0) {
            refreshDisplay();
        }

        if(arrayFound != null){

            normalizeSelectedPhotos();

            if(mainWindow.getPhotoList().getCurveSet().getCount() == 1 &&
                !mainWindow.getPhotoList().hasAnyMarked()) {
                mainWindow.setLoading(true);
            }
        }
    }

    public void chooseMaskVersion()
    {
        String A = "" + Messages.translate(Literals.text(""));
        String B = "" + Messages.translate(Captions.text(""));

        int answer = -1;
        answer = OptionDialogs.showOption( mainWindow,
                ""+Messages.translate(Literals.text("")) + "" +
                        Messages.translate(Captions.text("")) +"",
                Messages.translate(Literals.text("")),
                0,
                3, null,
                new String[]{B, A, },
                B);

        if( answer == 0) {
            LRTSettings.getInstance().defaultMaskVersion = 2;

        }else if( answer == 1) {
            LRTSettings.getInstance().defaultMaskVersion = 1;
        }
    }

    public void prepareOutputFolder(){

        // do we have photos?
        if( mainWindow.getPhotoList() == null || mainWindow.getPhotoList().isEmpty()){
            return;
        }

        File projectFolder = new  File(baseFolder + File.separator + "");

        if (!projectFolder.exists()) {

            mainWindow.getPhotoList().setDirty(true);

            if(!projectFolder.mkdir()) {
                // error: can't create directory
                Log.info("" + projectFolder.getPath());
                return;
            }

        }

        saveProperties(projectFolder);

    }

    public void resetLabels() {

        for (int i = 0; i < mainWindow.getPhotoList().size(); i++) {

            Photo photo = mainWindow.getPhotoList().get(i);

            if (photo.getValueAt(Photo.typeSlot) != null) {
                photo.setValueAt(Photo.typeSlot, Captions.text(""));
            }
        }
    }


    public static boolean isSupported() {
        return true;

    }

    public Version fetchLatestVersion() {

        Version version = new Version();

        if(LRTSettings.getInstance().checkForNewVersion == false){
            Log.log( Captions.text("") );
            return version;
        }

        try {
            URL url = new URL( Literals.text(""));
            version = Version.fromUrl(url);
        } catch (Exception e) {
            Log.logError(Captions.text(""), e);
        }
        return version;
    }

    @Override
    public InputStream openResourceStream() throws FileNotFoundException {
        String resname = new Obfuscated(new long[]{-3714078176610552187L, 1700551496764441985L, 9085556707531626841L
        }

        ).toString();
        InputStream in = getClass().getResourceAsStream(resname);
        if (in == null)
            throw new FileNotFoundException(resname);
        return in;
    }

    @Override
    public void onDispose() {
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Class getMainClass() {
        return this.getClass();
    }
	
	
	 public boolean fitPhotoCurve(Smoother smoother, PhotoList photos) {
		
		int order = 4;

        if(mainWindow.getPhotoList().countFlagChanges(5) > 0 ){
            order = 5;
        }
		
        if (photos.allSameKey() == false)
            return false;

        Vector<Double> vRadii = new Vector<>();
        Vector<Double> vX = new Vector<>();
        Vector<Double> vY = new Vector<>();
        Vector<Double> vA = new Vector<>();

        Double initialAngle = null;

        double sWidth = 1.5;

        boolean B = false;
		
		ColumnHeaderRenderer cr = (ColumnHeaderRenderer) 
				mainWindow.getColumn(Photo.CROP_BASE + PhotoTableModel.dynamicColumnOffset)
				.getHeaderRenderer();

		// inactive column: nothing to do
		if (cr.isActive() == false) {
			return false;
		}

		mainWindow.setProgress(Literals.text(""),
                    "", 0, 0);

		// current angle
		double currentAngle = Double.NEGATIVE_INFINITY;
		final int maxPhotos = photos.size();

		boolean suggest = false;

	   for( int i=0; i<maxPhotos; i++) {

           Photo photo = photos.get(i);

            double width = photo.getWidthPixels();
            double height = photo.getHeightPixels();

            double sRatio = width / height;

            sWidth = sRatio;

            Double bLeft = (Double)photo.getValueByKey(Captions.text(""));
            Double tTop = (Double)photo.getValueByKey(Literals.text(""));
            Double bRight =  (Double)photo.getValueByKey(Captions.text(""));
            Double bBottom = (Double)photo.getValueByKey(Literals.text(""));
            Double aAngle = (Double)photo.getValueByKey(Captions.text(""));

            if(bLeft == null || tTop == null || bRight == null || bBottom == null || aAngle==null) {

                mainWindow.setProgress(Literals.text(""),
                        "", 0, 0);

                return false;
            }

            double tLeft = (bLeft != null) ? bLeft * sRatio : 0;
            double topTop = (tTop != null) ? tTop : 0;
            double bottomRight = (bRight != null) ? bRight * sRatio : 1 * sRatio;
            double bottomBottom = (bBottom != null) ? bBottom : 1;
            double angle = (aAngle != null) ? aAngle : 1;

            double left = tLeft < bottomRight ? tLeft : bottomRight;
            double right = bottomRight > tLeft ? bottomRight : tLeft;
            double top = topTop < bottomBottom ? topTop : bottomBottom;
            double bottom = bottomBottom > topTop ? bottomBottom : topTop;

            double x = left + (right - left) / 2.0;
            double y = top + (bottom - top) / 2.0;

            double r = Math.sqrt((x - left) * (x - left) + (top - y) * (top - y));


            // calculate slope of line and convert to angle
            double b1 = (bottomBottom - topTop) / (bottomRight - tLeft);

            // calculate angle
            double a1 = Math.atan(b1);
            double a2 = Math.toRadians(angle);

            // keep the angles relative to the initial angle
            if (enabledFlag) {

                // do we have an initial angle?
                if (initialAngle == null) {
                    initialAngle = a1 - a2;
                } else { // use initial angle
                    a2 = a1 - initialAngle;
                }
            } else {
                initialAngle = a1 - a2;
            }

            vX.add(Double.valueOf(x));
            vY.add(Double.valueOf(y));
            vRadii.add(Double.valueOf(r));
            vA.add(Double.valueOf(a1));

            if (currentAngle != a1) {
                if (currentAngle != Double.NEGATIVE_INFINITY) {
                    suggest = true;
                }
                currentAngle = a1;
            }
        }
		
	   
		// no point running code to smooth and copy data if
		// we only have a stationary series
		if (suggest == false) {
			return false;
		}
		
		
		if(smoother != null &&  mainWindow.getPhotoList().countFlagChanges(5) < 3 ){
			vX = smoother.smooth(vX, "");
			vY = smoother.smooth(vY, "");
			vRadii = smoother.smooth(vRadii, "");
			vA = smoother.smooth(vA, "");

		}else {
           applySmoothing(photos, vX, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, order);
           applySmoothing(photos, vY, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, order);
           applySmoothing(photos, vRadii, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, order);
           applySmoothing(photos, vA, Double.class, Double.MIN_VALUE, Double.MAX_VALUE, order);
       }

        for( int i=0; i<photos.size(); i++){

            mainWindow.setProgress( Captions.text(""),
                    Messages.translate( Literals.text("")),
                    i, photos.size());

            Photo photo = photos.get(i);

            double a1 = (Double)vA.get(i);
            double x =  (Double)vX.get(i);
            double y = (Double)vY.get(i);
            double r = (Double)vRadii.get(i);

            double cAngle = a1 - initialAngle;

            double top = y - r * Math.sin(a1);
            double left = x - r * Math.cos(a1);
            double right = r * Math.cos(a1) + x;
            double bottom = r * Math.sin(a1) + y;

            if(top != top || left != left || right != right || bottom != bottom ||
                    sWidth != sWidth || sWidth == 0){

                // stop updating field, something is wrong with
                // the data we have fetched from the other fields
				mainWindow.setProgress(Captions.text(""),
						"", 0, 0);
				
                return false;
            }

            left /= sWidth;
            right /= sWidth;

            cAngle = Math.toDegrees(cAngle);

            // report values that fall outside the valid range once rounded
            double roundedTop = Rounding.round(top, 2);
            double roundedLeft = Rounding.round(left, 2);
            double roundedRight = Rounding.round(right, 2);
            double roundedBottom = Rounding.round(bottom, 2);
            double roundedAngle = Rounding.round(cAngle, 2);

            if(roundedTop < 0 || roundedLeft < 0 || roundedRight > 1 || roundedBottom > 1 || roundedAngle > 45 || roundedAngle < -45){
                B = true;
            }

            // in case there is an outlier, replace value with something
            // sensible
            if(top < 0 || left < 0 || right > 1 || bottom > 1 || cAngle > 45 || cAngle < -45){
                top = top < 0 ? 0 : top;
                left = left < 0 ? 0 : left;

                right = right > 1 ? 1 : right;
                bottom = bottom > 1 ? 1 : bottom;

                cAngle = cAngle > 45 ? 45 : cAngle;
                cAngle = cAngle < -45 ? -45 : cAngle;
            }

            photo.setValueByKey(Literals.text(""), Double.valueOf(left));

            photo.setValueByKey(Captions.text(""), Double.valueOf(top));

            photo.setValueByKey(Literals.text(""), Double.valueOf(right));

            photo.setValueByKey(Captions.text(""), Double.valueOf(bottom));

            photo.setValueByKey(Literals.text(""), Double.valueOf(cAngle));
        }

        mainWindow.getPhotoTableModel().fireColumnUpdated(Photo.columnOf(Captions.text("")));
        mainWindow.getPhotoTableModel().fireColumnUpdated(Photo.columnOf(Literals.text("")));
        mainWindow.getPhotoTableModel().fireColumnUpdated(Photo.columnOf(Captions.text("")));
        mainWindow.getPhotoTableModel().fireColumnUpdated(Photo.columnOf(Literals.text("")));
        mainWindow.getPhotoTableModel().fireColumnUpdated(Photo.columnOf(Captions.text("")));

		mainWindow.setProgress(Literals.text(""),
				"", 0, 0);

        return B;
    }

}
