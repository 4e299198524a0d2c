package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

/**
 * Lays out an element from its origin and extent.
 */
public class InsetsLayoutManager extends BorderLayoutBase {
    private int left;
    private int top;
    private int right;
    private int bottom;

    @Override
    public void beforeStep(Context paintContext) throws Exception {
        ImageInfo name = ((Header2) paintContext.getMetadata()).getPreferredImage();
        int[] value = name.getOrigin();
        left = value[0];
        top = value[1];
        value = name.getExtent();
        right = value[0];
        bottom = value[1];
    }


    @Override
    public Insets getInsets(Context paintContext) {
        return new Insets(
                top,
                left,
                paintContext.getImage().getHeight() - top - bottom,
                paintContext.getImage().getWidth() - left - right);
    }

    /**
     * Returns the preferred size.
     *
     * @param paintContext the context; not used.
     * @return the preferred size taken from the extent
     */
    @Override
    public Dimension getPreferredSize(Context paintContext) {

        return new Dimension(right, bottom);
    }
}
