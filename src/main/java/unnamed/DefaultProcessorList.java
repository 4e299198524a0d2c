/*
 * Appends a fixed sequence of five handler instances to a caller-supplied list, creating fresh
 * objects on each call.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

/***********************************************************************************************************************
 *
 * An {@link ExtractorBase} which fills a list with the default set of processors.
 *
 **********************************************************************************************************************/
public class DefaultProcessorList extends ImageProcessor
  {
    @Override
    public void addExtractors (@Nonnull final List<Extractor> processors)
      {
        // Handlers go in this order, so code walking the list meets them in this order; a second
        // call on the same list appends five more.
        processors.add(new NumberTypeHandler());
        processors.add(new BooleanTypeHandler());
        processors.add(new ImageFilterBase());
        processors.add(new InsetsLayoutManager());
        processors.add(new StringTypeHandler());
      }
  }
