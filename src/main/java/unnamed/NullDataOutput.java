/*
 * Output sink whose write methods all do nothing; getStream returns this same instance for every
 * channel, so output sent to any channel is discarded too.
 */
package unnamed;

/**
 * An implementation of {@link StreamSelector} that discards all output.
 *
 */
public final class NullDataOutput implements StreamSelector
{
  public void write(byte[] vals, int off, int length) {}

  public void writeInt(int data) {}

  public Writer2 getStream(int channel) { return this; }

  public void writeShort(int data) {}

  public void writeByte(int data) {}

  public void writeLong(long data) {}

  public void writeDouble(double data) {}

public void write(byte[] bytes) {
}
}
