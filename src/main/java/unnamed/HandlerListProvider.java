/*
 * Appends six extractor handlers, in a fixed order, to the list the caller supplies.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class HandlerListProvider extends ImageProcessor {
    @Override
    public void addExtractors(@Nonnull List<Extractor> handlers)
    {
        handlers.add(new Extractor());
        handlers.add(new ListTypeHandler());
        handlers.add(new ImageFilterBase());
        handlers.add(new ImageCellLayout());
        handlers.add(new DescriptorRegistry());
        handlers.add(new StringTypeHandler());
    }
}
