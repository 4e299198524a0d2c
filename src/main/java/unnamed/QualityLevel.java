/*
 * Integer-valued level with cached instances for 0 to 3, each carrying a decoded label. Other
 * values get a fresh object on every call, so reference comparison only holds for the four cached
 * levels.
 */
package unnamed;

import com.twelvemonkeys.image.BrightnessContrastFilter;

public class QualityLevel extends IntegerSequenceBase {
    public static final QualityLevel ZERO = new QualityLevel(0, BrightnessContrastFilter.H(""));
    public static final QualityLevel ONE = new QualityLevel(1, LevelLabels.decode(""));
    public static final QualityLevel TWO = new QualityLevel(2, BrightnessContrastFilter.H(""));
    public static final QualityLevel THREE = new QualityLevel(3, LevelLabels.decode(""));

    private QualityLevel(int value, String section) {
        super(value, section);
    }

    public static QualityLevel of(int value) {
        // The int is widened to long for these comparisons, which gives the same result as
        // comparing ints.
        if (value == 0L)
            return ZERO;
        else if (value == 1L)
            return ONE;
        else if (value == 2L)
            return TWO;
        else if (value == 3L)
            return THREE;
        else
            return new QualityLevel(value, LevelLabels.decode(""));
    }
}
