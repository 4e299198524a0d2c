/*
 * Holds a fixed array of ExifTool runners whose size comes from a thread-count setting. The static
 * block fills that setting with SolvaZoMain.getMinCount() when it is zero. launchAll starts the
 * runners and allReady checks that each one is running. getInstance and next hand out runners by
 * index or at random, and releaseAll stops every one.
 */
package unnamed;

import solvazo.Log;
import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

public class ExifToolPool {
    public ExifToolRunner[] instances;
    private final int threadCount;

    static {
        // Runs once at class load, before any constructor reads the count.
        if (LRTSettings.getInstance().numberOfThreadsExifTool == 0) {
            LRTSettings.getInstance().numberOfThreadsExifTool = SolvaZoMain.getMinCount();
        }
    }

    public ExifToolPool() {
        threadCount = LRTSettings.getInstance().numberOfThreadsExifTool;
        instances = new ExifToolRunner[threadCount];
        for (int i = 0; i < instances.length; i++) {
            instances[i] = new ExifToolRunner(i);
        }
    }

    public ExifToolRunner getInstance(int num) {
        if (num == -1) {
            // -1 means a random pick in 0 to threadCount-1. Other indices wrap by modulo, e.g. 5
            // with 4 runners gives runner 1.
            num = (int) (Math.random() * (double) threadCount);
        }
        return instances[num % threadCount];
    }

    public boolean launchAll() {
        Log.log("Launching " + instances.length + " instances of ExifTool");
        for (ExifToolRunner instance : instances) {
            // Stops at the first runner that fails to start; runners started before it are left
            // running.
            boolean b = instance.start2();
            if (!b) {
                return false;
            }

        }
        return true;
    }
    public boolean allReady() {
        for (ExifToolRunner instance : instances) {
            if (instance.isRunning() == false) {
                return false;

            }
        }

        return true;
    }

    public ExifToolRunner next() {
        return getInstance(-1);
    }

    public void releaseAll() {
        for (ExifToolRunner instance : instances) {
            instance.stopProcess();
        }
    }
}
