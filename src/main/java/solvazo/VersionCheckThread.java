/*
 * Background loop that ticks once a second until interrupted. When the refresh counter is zero it
 * updates the status on the event thread, and on every tick it refreshes the install state. It
 * triggers an update check once the configured interval has passed, and keeps the curve set's mode
 * matching whether any photo is flagged.
 */
package solvazo;

import com.twelvemonkeys.imageio.color.CIELabColorConverter;

import solvazo.settings.LRTSettings;

class VersionCheckThread extends Thread {
    /**
     * Static and starting at -1, so the first eligible tick checks at once; all instances share
     * it.
     */
    private static long lastCheckMillis = -1;
    final MainWindow window;

    public VersionCheckThread(MainWindow d) {
        window = d;
    }

    public void run() {

        while (true) {
            // runs once per second
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Log.trace(CIELabColorConverter.H(""));
                break;
            }

            if(window.refreshCounter ==0) {
                Runnable item = () -> window.updateStatus();
                MainWindow.runOnEventThread(item);
            }

            window.refreshInstallState();

            // Minutes between checks: versionCheckMainEveryMins when betaVersionNotifications is
            // 1, otherwise versionCheckBetaEveryMins. For example, 60 minutes gives 3,600,000 ms.
            int delay =LRTSettings.getInstance().betaVersionNotifications==1?LRTSettings.getInstance().versionCheckMainEveryMins:LRTSettings.getInstance().versionCheckBetaEveryMins;
            // check for release after startup
            if (SolvaZoMain.mainWindow!=null && System.currentTimeMillis()> lastCheckMillis + delay*60*1000 && !SolvaZoMain.updateCheckDisabled&&!SolvaZoMain.autoScroll)
            {
                SolvaZoMain.mainWindow.checkForUpdates();
                lastCheckMillis = System.currentTimeMillis();
            }

            if(window.getPhotoList()!=null && window.getPhotoList().size()>0){
                boolean curveVisible =window.getPhotoList().hasFlagged();
                // Only a change in flagged state updates the mode and repaints, so ticks without a
                // change do no redraw.
                if(curveVisible!=(window.getPhotoList().getCurveSet().getMode()==1)) {
                    window.getPhotoList().getCurveSet().setMode(window.getPhotoList().hasFlagged()?1:0);
                    window.refreshDisplay();
                }
            }
        }
    }
}
