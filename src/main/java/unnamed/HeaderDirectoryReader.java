/*
 * Reads a table from an image stream and lazily builds a header directory from stored bytes. read
 * seeks to segmentLength and compares the first three of four bytes against a marker. Only on a
 * match does it read a header and then the inherited table. The stream's offset and byte order are
 * restored afterwards either way. getHeaderDirectory parses once and afterwards returns the cached
 * directory.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class HeaderDirectoryReader extends FieldTable {

  private static final long serialVersionUID = 6347805620960118907L;

  @CheckForNull
  private XmpDirectory2 directory;
  
    @Override
    public void read(@Nonnull ImageStream data,long segmentLength) throws IOException {

      final long originalPos = data.getOffset();
      final ByteOrder originalOrder = data.getByteOrder();

      try {

        data.seek(segmentLength);

        final byte[] bytes = new byte[4];

        data.readFully(bytes);
        // Only the first three bytes take part in the comparison; the fourth is read but ignored.
        // The bytes are decoded with the platform default charset.
        final String xmpTest = new String(bytes, 0, 3);
        if(xmpTest.equals(com.drew.lang.con.H(""))){

          ImageReader2.readHeader(data);

          super.readTable(data, data.getStreamPosition());
        }

      } finally {
          // Because this runs in finally, the offset and byte order are restored even when
          // readHeader or readTable throws.
          data.setOffset(originalPos);
          data.setByteOrder(originalOrder);
      }
    }    

    @CheckForNull
    public synchronized XmpDirectory2 getHeaderDirectory() {

      // Being synchronized, this method parses at most once even with concurrent callers. When
      // hasKey544 is false it returns null, and the check is repeated on the next call.
      if(directory == null){
        if(hasKey544()) {
          try {
            final ByteArrayInputStream bs = new ByteArrayInputStream(getKey544Bytes());
            // The first 14 bytes of the stored value are skipped before the directory reads the
            // rest.
            bs.skip(14);

            directory = new XmpDirectory2();
            directory.read(new DataInputStream(bs));

          } catch (IOException e) {
            throw new RuntimeException(e);
          }
        }
      }
      return directory;
    }

}
