package unnamed;

import java.util.List;

import javax.annotation.Nonnull;

public class HandlerListProvider extends ExtractorBase {
    @Override
    public void registerExtractors(@Nonnull List<Extractor> handlers)
    {
        handlers.add(new DoublePairWriter());
        handlers.add(new ListTypeHandler());
        handlers.add(new MapTypeHandler());
        handlers.add(new ImageCellLayout());
        handlers.add(new DescriptorRegistry());
        handlers.add(new StringTypeHandler());
    }
}
