package unnamed;

import javax.annotation.Nonnegative;

/**
 * Raster decoder keyed on a block size of 34713. For that block size, isInterleaved returns true
 * unless the row count equals MARKER_VALUE, in which case it sets flagged instead. A flagged
 * decoder uses a fixed pixel offset of 0x50 and adds an 8-byte pad at every tenth stream offset.
 */
public class MarkerHandler extends RasterDecoder {



  private static final int FLAGGED_OFFSET = 0x50;
  private static final int FLAGGED_PAD = 0x08;
  private static final int GROUP_SIZE = 10;
  private static final int MARKER_VALUE = 9844736;
  private boolean flagged;

  public MarkerHandler() {
  }

  @Override
  public boolean isInterleaved() {
    // This is the only place flagged is set, so isInterleaved must run before the offset methods
    // for them to see it.
    flagged = blockSize == 34713 && rowCount == MARKER_VALUE;
    return blockSize == 34713 && rowCount != MARKER_VALUE;
  }

  @Override
  @Nonnegative
  public int getPixelOffset(int streamOffset, int returnSize) {

    return flagged ? FLAGGED_OFFSET : 0;
  }

  @Override
  @Nonnegative
  public int getRowOffset(@Nonnegative int streamOffset) {
    int offset = 0;

    // With GROUP_SIZE 10, stream offsets 10, 20 and 30 give (x - 1) % 10 == 9 and get the pad;
    // offset 1 gives 0 and does not.
    if (flagged && (streamOffset - 1) % GROUP_SIZE == (GROUP_SIZE - 1)) {
      offset += FLAGGED_PAD;
    }
    return offset;
  }


}
