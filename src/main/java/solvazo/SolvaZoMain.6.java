package solvazo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import solvazo.settings.LRTSettings;
import unnamed.ConfigProperties;
import unnamed.Decoder;
import unnamed.LicenseHandler;
import unnamed.Unscrambler;

public class SolvaZoMain implements LicenseHandler {
    private static String[] args;
    
    public static final String appTitle2;
    public static boolean closing = false;
    
    public void loadSettings() {
        ConfigProperties configFile = new ConfigProperties();
        FileInputStream fileInputStream = null;

        try {
            fileInputStream = new FileInputStream(appTitle2);
            configFile.load(fileInputStream);
        } catch (FileNotFoundException ex) {
            Log.warn(Decoder.decode(""));
        } catch (IOException ex) {
            Log.logError(Unscrambler.unscramble(""), ex);
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        
        //overwrite parameter
        if (args!=null&&args.length>0){
        for (String arg:args){
            if (arg!=null&&!arg.isEmpty()&&!arg.startsWith("")&&arg.contains(Decoder.decode(""))){
                String key;
                String value;
                int indexOfPro=arg.indexOf(Unscrambler.unscramble(""));
                key=arg.substring(0,indexOfPro);
                value=arg.substring(indexOfPro+1);
               
                if (key!=null&&value!=null&&!key.isEmpty()&&!value.isEmpty()){
                    configFile.setProperty(key, value);
                    Log.log(""+key+""+value);
                }
               
            }
        }
        }

        if (configFile.getProperty(Decoder.decode("")) != null) {
            File f = new File(configFile.getProperty(Unscrambler.unscramble("")));
            if (f != null && f.exists()) {
                LRTSettings.getInstance().startpath = configFile.getProperty(Decoder.decode(""));
            }
        }

        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().configVersion = configFile.getProperty(Decoder.decode(""));
        }

        //checkforNewVersion
        if (configFile.getProperty(Unscrambler.unscramble(""))!=null && configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""))){
            LRTSettings.getInstance().checkForNewVersion=false;
        }
        
        //default mask vermsion
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().defaultMaskVersion = v;
            } catch (Exception ex) {
                 Log.logError(Decoder.decode(""), ex);
            }

        }
        
        //language
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().defaultLanguage = configFile.getProperty(Decoder.decode(""));
            Messages.loadBundle();
        }
        
        //colormanagement
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().colorManagementActive = v == 1;
            } catch (Exception ex) {
                Log.logError(Unscrambler.unscramble(""), ex);
            }

        }
        
        //instrumentprofile
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().previewIccProfile = configFile.getProperty(Unscrambler.unscramble(""));
            if (LRTSettings.getInstance().previewIccProfile.isEmpty() || !new File(LRTSettings.getInstance().previewIccProfile).exists()) {
                Log.log(Decoder.decode(""));
                LRTSettings.getInstance().previewIccProfile="";
                LRTSettings.getInstance().colorManagementActive=false;
            }
        }

        //mainWindow x
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().screenposx1 = v;
            } catch (Exception ex) {
                Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        //mainWindowy
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().screenposy1 = v;
            } catch (Exception ex) {
                Log.logError(Decoder.decode(""), ex);
            }
        }
        //mainWindowwidth
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().screenposx2 = v;
            } catch (Exception ex) {
                Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        //mainWindowheight
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().screenposy2 = v;
            } catch (Exception ex) {
                Log.logError(Decoder.decode(""), ex);
            }
        }
        
        //PreviewWindowX
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().previewposx1 = v;
            } catch (Exception ex) {
                Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        //previewWindowy
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().previewposy1 = v;
            } catch (Exception ex) {
                Log.logError(Decoder.decode(""), ex);
            }
        }
        //previewWindowwidth
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().previewposx2 = v;
            } catch (Exception ex) {
                Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        //previewWindowheight
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().previewposy2 = v;
            } catch (Exception ex) {
                Log.logError(Decoder.decode(""), ex);
            }
        }

        //mainWindow screenstate
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().screenState = v;
            } catch (Exception ex) {
                Log.logError(Unscrambler.unscramble(""), ex);
            }
        }

        //dividerlocation
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().dividerlocation = v;
            } catch (Exception ex) {
                Log.logError(Decoder.decode(""), ex);
            }
        }
        
        //defaultCrop
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().setDefaultCrop = configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //playbackfps
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int p=Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                if (p<5) {p=5;}
                if (p>60){p=60;}
                LRTSettings.getInstance().playbackFps=p;
            } catch (Exception ex) {
                 Log.logError(Decoder.decode(""), ex);
            }
        }
        
        //defaultx1
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                float v = Float.parseFloat(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().defaultReferenceX1 = v;
            } catch (Exception ex) {
                 Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        //defaulty1
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                float v = Float.parseFloat(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().defaultReferenceY1 = v;
            } catch (Exception ex) {
                 Log.logError(Decoder.decode(""), ex);
            }
        }
        //defaultx2
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                float v = Float.parseFloat(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().defaultReferenceX2 = v;
            } catch (Exception ex) {
                 Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        //defaulty2
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                float v = Float.parseFloat(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().defaultReferenceY2 = v;
            } catch (Exception ex) {
                 Log.logError(Decoder.decode(""), ex);
            }
        }
        
        //showpreviewreminder
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().showPreviewReminder = configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //showCaptureTime
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().showCaptureTime = configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //showPlaybackLengthEstimation
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().showPlaybackDuration = configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //countFromone
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().countFromOne = configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }

        //importersource
        if (configFile.getProperty(Unscrambler.unscramble("")) != null){
            LRTSettings.getInstance().importerSourcePath=configFile.getProperty(Decoder.decode(""));
            if (LRTSettings.getInstance().importerSourcePath==null||!new File(LRTSettings.getInstance().importerSourcePath).exists()){
                LRTSettings.getInstance().importerSourcePath=File.separator;
            }
        }
        
        //importerdest
        if (configFile.getProperty(Unscrambler.unscramble("")) != null){
            LRTSettings.getInstance().importerDestPath=configFile.getProperty(Unscrambler.unscramble(""));
            if (LRTSettings.getInstance().importerDestPath==null||!new File(LRTSettings.getInstance().importerDestPath).exists() ){
                LRTSettings.getInstance().importerDestPath=new File(System.getProperty(Decoder.decode(""))).getPath();
            }
        }
        
        //lastwidth
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                LRTSettings.getInstance().lastRenderSettings.setWidth(Integer.parseInt(configFile.getProperty(Unscrambler.unscramble(""))));
            } catch (NumberFormatException nfe) {
                
            }
        }
        //lastheight
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int height=Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                
                LRTSettings.getInstance().lastRenderSettings.setHeight(height/16*9);
                configFile.remove(Decoder.decode(""));
            } catch (NumberFormatException nfe) {
                
            }
        }
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
             try{
                LRTSettings.getInstance().lastRenderSettings.setHeight(Integer.parseInt(configFile.getProperty(Decoder.decode(""))));
            } catch (NumberFormatException nfe) {
                
            }
        }
        //lastfileprefix
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().lastRenderSettings.setFilePrefix(configFile.getProperty(Decoder.decode("")));
        }
        //lastenclevel
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().lastRenderSettings.setCodec(configFile.getProperty(Decoder.decode("")));
            configFile.remove(Unscrambler.unscramble(""));
        }
        //lastcodec
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().lastRenderSettings.setCodec(configFile.getProperty(Unscrambler.unscramble("")));
        }
        //lastbitreate
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int deflicker=Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().lastRenderSettings.setBitrate(deflicker);
            } catch (NumberFormatException nfe) {
                
            }
        }
        //lastquality
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int deflicker=Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().lastRenderSettings.setQuality(deflicker);
            } catch (NumberFormatException nfe) {
                
            }
        }
        //lastdeleteintermediate
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().renderDeleteTemp = configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //lastconstrain
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().renderConstrainCrop = configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //lastAR
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                float v = Float.parseFloat(configFile.getProperty(Unscrambler.unscramble("")));
                LRTSettings.getInstance().renderAR = v;
            } catch (Exception ex) {
                 Log.logError(Decoder.decode(""), ex);
            }
        }
        
        //lastscale
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            try {
                float v = Float.parseFloat(configFile.getProperty(Decoder.decode("")));
                LRTSettings.getInstance().lastRenderSettings.setScale(v);
            } catch (Exception ex) {
                 Log.logError(Unscrambler.unscramble(""), ex);
            }
        }
        
        //lastencoder
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().lastRenderSettings.setEncoder(configFile.getProperty(Unscrambler.unscramble("")));
        }
        //lastmotionblur
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().renderMotionBlur = configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //laststabilize
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().renderStabilization = configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //last render path
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().renderLastPath = configFile.getProperty(Unscrambler.unscramble(""));
        }
        
        //last composition path
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().compositionLastPath= configFile.getProperty(Unscrambler.unscramble(""));
        }
        
        //last import video path
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().importVideoLastPath = configFile.getProperty(Unscrambler.unscramble(""));
            if (LRTSettings.getInstance().importVideoLastPath==null||!new File(LRTSettings.getInstance().importVideoLastPath).exists()){
                LRTSettings.getInstance().importVideoLastPath=new File(System.getProperty(Decoder.decode(""))).getPath();
            }
        }
        
        //copyrightoverlay
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().renderCopyrightEnabled=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //lastcopyrighttext
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().renderCopyrightText=configFile.getProperty(Unscrambler.unscramble(""));
        }
        
        //lasttimestamp
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().renderTimeOverlay=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        //lastsharpen
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().renderSharpen= configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        //lastsound
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().renderSound=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //lastReveal
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().renderReveal=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //showbuidlnumber
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().showBuildNumber=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //disabletooltips
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().disableTooltips=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //demomode
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().demoMode=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //showhiddenfolders
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().showHiddenFolders=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //numberOfThreads
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int number= Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                
                LRTSettings.getInstance().numberOfThreads=number;
            } catch (NumberFormatException ex) {
                
            }
        }
        
        //renderMotionBlurLevel
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int number= Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                
                LRTSettings.getInstance().renderMotionBlurLevel=number;
            } catch (NumberFormatException ex) {
                
            }
        }
        
        //compositionOverwrite
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().compositionOverwrite=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //multviewDirection
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().compositionDirection=configFile.getProperty(Decoder.decode(""));
        }
        
        //multiviewInvert
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().compositionInvert=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //multiviewTransititon
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int number= Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                
                LRTSettings.getInstance().compositionTransition=number;
            } catch (NumberFormatException ex) {
                
            }
        }
        
        //multiviewStripes
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int number= Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                
                LRTSettings.getInstance().compositionStripes=number;
            } catch (NumberFormatException ex) {
                
            }
        }
        
        //deflickerMultipass
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().deflickerMultipass=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //dismissDialogCores
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().dismissDialogCores=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //deflickerMarkAsFinished
        if (configFile.getProperty(Decoder.decode("")) != null) {
            LRTSettings.getInstance().deflickerMarkAsFinished=configFile.getProperty(Unscrambler.unscramble("")).equalsIgnoreCase(Decoder.decode(""));
        }
        
        //deflickerIncreaseRating
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().deflickerIncreaseRating=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
        
        //volume
        if (configFile.getProperty(Decoder.decode("")) != null) {
            try {
                int v = Integer.parseInt(configFile.getProperty(Unscrambler.unscramble("")));
                
                LRTSettings.getInstance().volumeLevel = v;
            } catch (Exception ex) {
                 Log.logError(Decoder.decode(""), ex);
            }
        }
        
        //restrictFoldersOn
        if (configFile.getProperty(Unscrambler.unscramble("")) != null) {
            LRTSettings.getInstance().restrictFoldersOn=configFile.getProperty(Decoder.decode("")).equalsIgnoreCase(Unscrambler.unscramble(""));
        }
    }

    
}
