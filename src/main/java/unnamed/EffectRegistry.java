package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class EffectRegistry extends ExtractorBase {
    @Override
    public void addEffects(@Nonnull List<Extractor> set) {
        set.add(new BasicExtractor());
        set.add(new ConstantScoreMetric());
        set.add(new MapTypeHandler());
        set.add(new CenteredImageBorder());
        set.add(new StringTypeHandler());
    }
}
