/*
 * Turns one-bit-per-pixel image data into opaque ARGB ints, either from text tokens through
 * readPixel(HeaderTokenizer) or from packed bytes through readPixel(InputStream). The stream
 * variant keeps a one-byte buffer in bitValue and bitsLeft across calls and hands out its bits
 * most significant first. reset empties that buffer, so the next stream read starts on a fresh
 * byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Dekoder für bitweises Lesen von Bildpunkten */
public class BitmapDecoder
  extends PnmHeader
{
  private int bitValue = 0;
  private int bitsLeft = 0;

  public String getFormatName() {
    return DecoderMessages.decode("");
  }
  public String getDescription() {
    return DecoderTexts.decode("");
  }
  public Token getDataType() {
    return Token.CODE_G;
  }
  public int getMinimumBits() {
    return 0;
  }
  public int getBands() {
    return 1;
  }
  public int getComponentCount() {
    return 1;
  }
  public void reset() {
	  bitValue = 0;
	  bitsLeft = 0;
  }

  public BitmapDecoder(int width, int height, boolean buffered) {
    super(width, height, buffered);
  }
  
  /** Liest einen Bildpunkt als Token: 0 ist weiß, 1 ist schwarz */
  public int readPixel(HeaderTokenizer ht) throws IOException {
    String value = ht.nextToken();
      // A token that is not a number fails here with NumberFormatException, not IOException;
      // numbers other than 0 and 1 raise IOException below.
      int code = Integer.parseInt(value);
      if (code == 0) return 0xFFFFFFFF;
        else if (code == 1) return 0xFF000000;
        else throw new IOException(DecoderMessages.decode("") + code);
  }

  public int readPixel(InputStream stream) throws IOException {
    if (bitsLeft < 1) {
      int in = stream.read();
      if (in < 0) throw new IOException(DecoderMessages.decode(""));
      bitValue = 0xFF & in;
      bitsLeft += 8;
    }
    // Only bit 7 is taken each call, and the left shift moves the next bit into place. Example:
    // byte 0xA0 (1010 0000) yields 1,0,1,0,0,0,0,0 on eight calls, and only then is another byte
    // read.
    int value = 0x1 & (bitValue >> 7); // greift bits ab
    bitValue <<= 1;
    bitsLeft--;
      if (value == 0) { return 0xFFFFFFFF; }
      else if (value == 1) return 0xFF000000;
      else throw new IOException(DecoderTexts.decode("") + value);
  }
}
