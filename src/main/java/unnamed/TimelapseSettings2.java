/*
 * Immutable holder for eleven integer capture settings of a timelapse run, filled once by the
 * constructor; printSettings writes them to standard output with one labelled line each.
 */
package unnamed;

import solvazo.TimelapseProcessor;
import solvazo.photo.ByteHolder;

public class TimelapseSettings2 {

    public final int apertureValue;
    public final int delayFrames;
    public final int exposureMs;
    public final int flashMode;
    public final int focusMode;
    public final int intervalSeconds;
    public final int isoValue;
    public final int qualityLevel;
    public final int resolution;
    public final int shotCount;
    public final int warmupFrames;

    /**
     * Parameters arrive in a different order from the field declarations: shot count, interval,
     * exposure, delay, warmup, focus, aperture, ISO, flash, resolution, quality. Swapping two int
     * arguments still compiles.
     */
    public TimelapseSettings2(int shotCount, int intervalSeconds, int exposureMs, int delayFrames, int warmupFrames, int focusMode, int apertureValue, int isoValue, int flashMode, int resolution, int qualityLevel) {
        this.shotCount = shotCount;
        this.intervalSeconds = intervalSeconds;
        this.exposureMs = exposureMs;
        this.delayFrames = delayFrames;
        this.warmupFrames = warmupFrames;
        this.focusMode = focusMode;
        this.apertureValue = apertureValue;
        this.isoValue = isoValue;
        this.flashMode = flashMode;
        this.resolution = resolution;
        this.qualityLevel = qualityLevel;
    }

    /**
     * Prints a heading line, then each value after its label, taking labels alternately from the
     * two decoding helpers, and ends with a blank line.
     */
    public void printSettings() {
        System.out.println(TimelapseProcessor.decodeString(""));
        System.out.println(ByteHolder.xorDecode("") + shotCount);
        System.out.println(TimelapseProcessor.decodeString("") + intervalSeconds);
        System.out.println(ByteHolder.xorDecode("") + exposureMs);
        System.out.println(TimelapseProcessor.decodeString("") + delayFrames);
        System.out.println(ByteHolder.xorDecode("") + warmupFrames);
        System.out.println(TimelapseProcessor.decodeString("") + focusMode);
        System.out.println(ByteHolder.xorDecode("") + apertureValue);
        System.out.println(TimelapseProcessor.decodeString("") + isoValue);
        System.out.println(ByteHolder.xorDecode("") + flashMode);
        System.out.println(TimelapseProcessor.decodeString("") + resolution);
        System.out.println(ByteHolder.xorDecode("") + qualityLevel);
        System.out.println("");
    }
}
