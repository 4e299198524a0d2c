package unnamed;

import javax.annotation.Nonnegative;

public class MarkerHandler extends RasterReaderBase {



  private static final int FLAGGED_OFFSET = 0x50;
  private static final int FLAGGED_PAD = 0x08;
  private static final int GROUP_SIZE = 10;
  private static final int MARKER_VALUE = 9844736;
  private boolean flagged;

  public MarkerHandler() {
  }

  @Override
  public boolean matches() {
    flagged = compression == 34713 && byteCount == MARKER_VALUE;
    return compression == 34713 && byteCount != MARKER_VALUE;
  }

  @Override
  @Nonnegative
  public int getHeaderOffset(int streamOffset, int returnSize) {

    return flagged ? FLAGGED_OFFSET : 0;
  }

  @Override
  @Nonnegative
  public int getPadding(@Nonnegative int streamOffset) {
    int offset = 0;

    if (flagged && (streamOffset - 1) % GROUP_SIZE == (GROUP_SIZE - 1)) {
      offset += FLAGGED_PAD;
    }
    return offset;
  }


}
