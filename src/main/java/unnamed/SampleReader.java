package unnamed;

import java.io.IOException;

/* accesses pixel values of Kacheln */
public class SampleReader extends PixelDataReader
{
  /** Number of samples read so far. */
  public int samples = 0;
  private int bitCount = 0;
  private int bitBuffer = 0;
  private int byteOffset = 0;

  /**
   * Reads the next sample and returns it as an ARGB color.
   * 
   * @exception DataException
   * If the bit depth is not supported or the bit buffer is misaligned.
   */
  public int readSample() throws DataException, IOException
  {
    this.samples += 1;
    if ((this.header.bitsPerPixel == 1) || 
      (this.header.bitsPerPixel == 4)) {
      if (this.bitCount < this.header.bitsPerPixel) {
        if (this.bitCount != 0) {
          throw new DataException(SampleMessages.decode("") + this.bitCount + TextScrambler.unscramble("") + this.header.bitsPerPixel);
        }
        this.bitCount += 8;
        this.bitBuffer = (0xFF & this.data[this.byteOffset]);
        this.byteOffset += 1;
      }

      int sample = (1 << this.header.bitsPerPixel) - 1 & this.bitBuffer >> 8 - this.header.bitsPerPixel;
      this.bitBuffer = (0xFF & this.bitBuffer << this.header.bitsPerPixel);
      this.bitCount -= this.header.bitsPerPixel;
      return lookupColor(sample);
    }if (this.header.bitsPerPixel == 8) {
      int sample = 0xFF & this.data[(this.byteOffset + 0)];
      sample = lookupColor(sample);
      this.byteOffset += 1;
      return sample;
    }if (this.header.bitsPerPixel == 16) {
      int sample = reader.readShort(SampleMessages.decode(""), this.input, TextScrambler.unscramble(""));

      int r = 0x1F & sample >> 0;
      int g = 0x1F & sample >> 5;
      int b = 0x1F & sample >> 10;

      r = r << 3;
      g = g << 3;
      b = b << 3;

      int a = 255;
      int rgb = a << 24 | b << 16 | g << 8 | r << 0;

      this.byteOffset += 2;
      return rgb;
    }if (this.header.bitsPerPixel == 24) {
      int r = 0xFF & this.data[(this.byteOffset + 0)];
      int g = 0xFF & this.data[(this.byteOffset + 1)];
      int b = 0xFF & this.data[(this.byteOffset + 2)];

      int a = 255;
      int rgb = a << 24 | b << 16 | g << 8 | r << 0;

      this.byteOffset += 3;
      return rgb;
    }if (this.header.bitsPerPixel == 32) {
      int r = 0xFF & this.data[(this.byteOffset + 0)];
      int g = 0xFF & this.data[(this.byteOffset + 1)];
      int b = 0xFF & this.data[(this.byteOffset + 2)];

      int a = 255;
      int rgb = a << 24 | b << 16 | g << 8 | r << 0;

      this.byteOffset += 4;
      return rgb;
    }
    throw new DataException(SampleMessages.decode("") + this.header.bitsPerPixel);
  }

  /**
   * Align the reader to the 4-byte boundary in the data array.
   * 
   * @exception IOException
   * If an I/O error occurs
   */
  public void alignToWord() throws DataException, IOException
  {
    this.bitCount = 0;
    while (this.byteOffset % 4 != 0) {
      reader.readByte(TextScrambler.unscramble(""), this.input, SampleMessages.decode(""));
      this.byteOffset += 1;
    }
  }

  /**
   * Creates a reader based on the specified sample model and data arrays.
   * 
   * @param sampleModel
   * The sample model to derive the image information from.
   * 
   * @param sampleData
   * The raw sample data
   */
  public SampleReader(Layout16 sampleModel, byte[] sampleData, byte[] reverseIndexes)
  {
    super(sampleModel, sampleData, reverseIndexes);
  }
}
