package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * Standard extractor collection. Adds the standard {@link Extractor} objects to a given list.
 */
public class StandardRuleList extends ImageProcessor {

  @Override
  public void addExtractors(@Nonnull List<Extractor> rules) {
    rules.add(new DefaultExtractor());
    rules.add(new BasicExtractor());
    rules.add(new ImageFilterBase());
    rules.add(new SubsampledImageCellLayout());
    rules.add(new CommonExtractor());
    rules.add(new StringTypeHandler());
  }
}
