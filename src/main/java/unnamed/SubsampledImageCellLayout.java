/*
 * Sizes a cell from the frame rectangle in the image metadata header held by the layout context,
 * and uses that rectangle's edges for the insets.
 */
package unnamed;

import com.twelvemonkeys.image.SubsamplingFilter;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

public class SubsampledImageCellLayout extends BorderLayoutBase {
  private static final Logger2 LOGGER = createLogger(SubsampledImageCellLayout.class);
  @Nonnull
  @Override
  public Dimension getPreferredSize(@Nonnull final Context context) {
    LOGGER.fine(SubsamplingFilter.H(""));
    final ImageIoMetadata iioMetadata = (ImageIoMetadata) context.getMetadata();
    final IndexedRecord frs = iioMetadata.getHeader().getFrameRect();
    // The edges are inclusive, so left 0 and right 9 give a width of 10.
    return new Dimension(frs.getRight() - frs.getLeft() + 1, frs.getBottom() -
                                                                 frs.getTop()
                                                                 + 1);
  }

  @Nonnull
  @Override
  public Insets getInsets(@Nonnull final Context context) {
    LOGGER.fine(com.drew.imaging.ico.NUL.H(""));
    // All four inset fields are overwritten below; the scale factor goes only to the log.
    final Insets insets = super.getInsets(context);
    final int factor = getScaleFactor(context.getLevel());
    LOGGER.finer(SubsamplingFilter.H(""), factor, insets);
    final ImageIoMetadata iioMetadata = (ImageIoMetadata) context.getMetadata();
    final IndexedRecord frs = iioMetadata.getHeader().getFrameRect();

    insets.left = frs.getLeft();
    insets.top = frs.getTop();
    // The gap after the inclusive far edge; e.g. width 100 with right 89 leaves 10.
    insets.right = frs.getWidth() - 1 - frs.getRight();
    insets.bottom = frs.getHeight() - 1 - frs.getBottom();

    LOGGER.fine(com.drew.imaging.ico.NUL.H(""), insets);
    return insets;
  }
}
