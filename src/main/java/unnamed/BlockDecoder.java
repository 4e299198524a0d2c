/*
 * Declares a block decoder: prepare receives a compressed block and its information, isReady
 * reports readiness, and decodeBlock fills a target array.
 */
package unnamed;

import java.io.IOException;

public interface BlockDecoder
{
   boolean decodeBlock( int blockSize, byte[] decompressionTarget, int decompressedLength, byte[] sourceBuffer, byte[] destructionBuffer ) throws DataException, IOException;

   boolean isReady();

   void prepare( int blockSize, byte[] compressedBlockBuffer, byte[] blockInformation );
}
