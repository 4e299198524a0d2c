/*
 * Registers five extractors into the caller's list, appending them in a fixed order after any
 * entries already present.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class EffectRegistry extends ImageProcessor {
    @Override
    public void addExtractors(@Nonnull List<Extractor> set) {
        set.add(new BasicExtractor());
        set.add(new ConstantScoreMetric());
        set.add(new ImageFilterBase());
        set.add(new CenteredImageBorder());
        set.add(new StringTypeHandler());
    }
}
