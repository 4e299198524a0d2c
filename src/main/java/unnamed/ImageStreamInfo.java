/*
 * A ByteArrayDump built either from bytes or from a stream with a kind and data version, whose
 * describe text is built around the kind number.
 */
package unnamed;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

import java.io.IOException;
import java.io.InputStream;

public class ImageStreamInfo extends ByteArrayDump {
  public ImageStreamInfo(int kind, byte[] data) throws DataException, IOException {
    super(kind, data);
  }

  public ImageStreamInfo(int kind, int dataVersion, InputStream in)
      throws DataException, IOException {
    super(kind, dataVersion, in);
  }

  public String describe() {
    return ProviderInfo.H("") + getKind() + Delimiters.decode("");
  }
}
