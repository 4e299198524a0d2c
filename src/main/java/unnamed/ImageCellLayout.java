/*
 * Derives a cell's preferred size and insets from the metadata reader held by the layout context.
 * Each result is logged at fine level.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

public class ImageCellLayout extends BorderLayoutBase {
  private static final Logger2 LOGGER = createLogger(ImageCellLayout.class);
  public Dimension getPreferredSize(final Context context) {
    LOGGER.fine(com.drew.metadata.nul.H(""));

    final CanonMakerNoteReader test = (CanonMakerNoteReader) context.getMetadata();
    final Dimension size = new Dimension(
      test.getFlashBits(),
      test.getFocalRange());

    LOGGER.fine(StringCodec2.decode((Object) ""), size);
    return size;

  }

  public Insets getInsets(final Context context) {
    LOGGER.fine(com.drew.metadata.nul.H(""));

    final CanonMakerNoteReader test = (CanonMakerNoteReader) context.getMetadata();
    final int left = test.getSettingsValue5();
    final int top = test.getMeasuredEv();
    // Right and bottom insets are the room past the far edge; e.g. width 100 and an aspect value
    // of 89 give 100 - 89 - 1 = 10.
    final int right = test.getImageWidth() - test.getAspectRatio() - 1;
    final int bottom = test.getImageHeight() - test.getWhiteBalanceIndex() - 1;

    final Insets insets = new Insets(top, left, bottom, right);

    LOGGER.fine(StringCodec2.decode((Object) ""), insets);
    return insets;
  }

}
