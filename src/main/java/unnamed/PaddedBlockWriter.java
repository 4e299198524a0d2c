/*
 * Groups data blocks into fixed-size sets for writing. partition pads the list with EmptyDataBlock
 * entries up to a multiple of sizeInfo.blockCount() and returns one writer per group. Each writer
 * writes its group's blocks in order.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class PaddedBlockWriter extends BlockSet2 {

	private PaddedBlockWriter( SizeInfo sizeInfo, DataBlock2[] blocks, int offset ) {
		super( sizeInfo );
		
		int blockCount = sizeInfo.blockCount();

		this.subBlocks = new DataBlock2[blockCount];

		for( int i = 0; i < this.subBlocks.length; i++ ) {
			// Each writer holds block references taken from the padded array rather than copies of
			// the blocks.
			this.subBlocks[i] = blocks[i + offset];
		}
	}

	@Override
	public void writeBlocks( OutputStream out ) throws IOException {
		int blockCount = sizeInfo.blockCount();
		for( int i = 0; i < blockCount; i++ ) {
			this.subBlocks[i].writeTo( out );
		}
	}

	/**
	 * Breaks list of DataBlocks into a StreamWritable instance for each complete
	 * data block. The last block is padded.
	 */
	public static StreamWritable[] partition( SizeInfo sizeInfo, List source ) {

		int blockCount = sizeInfo.blockCount();

		// Ceiling division; e.g. 5 blocks with blockCount 4 give 2 groups, 8 slots, 3 padding
		// blocks and writers at offsets 0 and 4. An empty list gives no writers, and a blockCount
		// of zero throws ArithmeticException.
		int minDataBlocks = ( source.size() + blockCount - 1 ) / blockCount;
		int paddedDataBlocks = minDataBlocks * blockCount;

		DataBlock2[] padded = new DataBlock2[paddedDataBlocks];
		// Every list element must be a DataBlock2, or toArray throws ArrayStoreException.
		DataBlock2[] original = (DataBlock2[])source.toArray( new DataBlock2[source.size()] );

		System.arraycopy( original, 0, padded, 0, original.length );

		for( int i = source.size(); i < padded.length; i++ ) {
			padded[i] = new EmptyDataBlock();
		}

		StreamWritable[] result = new StreamWritable[minDataBlocks];

		for( int offset = 0; offset < minDataBlocks; offset++ ) {
			result[offset] = new PaddedBlockWriter( sizeInfo, padded, offset * blockCount );
		}

		return result;
	}

	private DataBlock2[] subBlocks;
}
