/*
 * Reads pixels whose red, green and blue channels are picked out by three 32-bit bit masks read
 * from the start of the buffer. The constructor reads the masks and computes a shift for each one.
 * readSample reads one sample sized by the bit depth, masks out each channel, shifts it into the
 * low 8 bits and packs an opaque ARGB int. position counts the bytes consumed, so alignToWord can
 * skip to a 4-byte boundary.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class MaskedPixelReader extends PixelDataReader {

  private int position;

  public int readSample() throws DataException, IOException {
    int pixel = 0;
    if (header.bitsPerPixel == 8) {
      // The 8-bit case reads from data at position instead of going through the reader.
      pixel = (0xff & data[position + 0]);
      position++;
    } else if (header.bitsPerPixel == 24) {
      pixel = reader.readInt24(BitmapMessages.decode(""),
          input, BitmapLabels.decode(""));
      position += 3;
    } else if (header.bitsPerPixel == 32) {
      pixel = reader.readInt32(BitmapMessages.decode(""),
          input, BitmapLabels.decode(""));
      position += 4;
    } else if (header.bitsPerPixel == 16) {
      pixel = reader.readInt16(BitmapMessages.decode(""),
          input, BitmapLabels.decode(""));
      position += 2;
    } else {
      throw new DataException(
          BitmapMessages.decode("")
              + header.bitsPerPixel);
    }
    int rPixel, gPixel, bPixel;

    rPixel = pixel & redMask;
    gPixel = pixel & greenMask;
    bPixel = pixel & blueMask;

    // A non-negative shift moves the channel down and a negative one moves it up; e.g. mask 0xF800
    // has shift 8, so 0xF800 becomes 0xF8.
    rPixel = (redShift >= 0) ? rPixel >> redShift : rPixel << -redShift;
    gPixel = (greenShift >= 0) ? gPixel >> greenShift : gPixel << -greenShift;
    bPixel = (blueShift >= 0) ? bPixel >> blueShift : bPixel << -blueShift;
    // fully opaque alpha, then red, green and blue
    int Alpha = 255;
    pixel = ((Alpha                      << 24) |
        (rPixel                     << 16) |
        (gPixel                     << 8)  |
        (bPixel                     << 0));
    return pixel;
  }

  public MaskedPixelReader(final Layout16 layout, final byte[] buffer,
      final byte[] paletteData) throws DataException, IOException {
    super(layout, buffer, paletteData);

    InputStream input = new ByteArrayInputStream(buffer);

    redMask = reader.readInt32(BitmapMessages.decode(""),
        input, BitmapLabels.decode(""));
    greenMask = reader.readInt32(BitmapMessages.decode(""),
        input, BitmapLabels.decode(""));
    blueMask = reader.readInt32(BitmapMessages.decode(""),
        input, BitmapLabels.decode(""));

    redShift = computeShift(redMask);
    greenShift = computeShift(greenMask);
    blueShift = computeShift(blueMask);
  }

  private final int redMask;
  private final int greenMask;
  private final int blueMask;

  private final int redShift;
  private final int greenShift;
  private final int blueShift;

  // shift that moves the mask's bits into the low 8 bits (negative means shift left)
  private int computeShift(int mask) {
    if (mask == 0) {
      // an empty mask selects no bits, so there is nothing to shift
      return 0;
    }
    // Counts the trailing zeros, then the run of set bits, and lines the top of that run up with
    // bit 7; e.g. mask 0x1F gives 0 - (8 - 5) = -3, a left shift by 3.
    int result = 0;
    int tmpMask = mask;
    while ((tmpMask & 1) == 0) {
      // Clearing the sign bit after the arithmetic shift stops a mask with bit 31 set from
      // refilling with ones, so the loops end.
      tmpMask = (0x7fffffff & (tmpMask >> 1));
      result++;
    }
    int bitsInMask = 0;
    while ((tmpMask & 1) == 1) {
      tmpMask = (0x7fffffff & (tmpMask >> 1));
      bitsInMask++;
    }
    return result - (8 - bitsInMask);
  }

  public void alignToWord() throws DataException, IOException {
    // Discards one byte per pass until position is a multiple of 4; e.g. position 6 skips 2 bytes.
    while (position % 4 != 0) {
      reader.readByte(BitmapLabels.decode(""),
          input, BitmapMessages.decode(""));
      position++;
    }
  }
}
