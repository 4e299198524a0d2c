/*
 * Represents a section that is written as whole blocks, either from a fixed array of BigBlock or
 * on demand from a SectionWriter with maxSize bytes. blockCount, writeTo and toBlocks each branch
 * on the mode the constructor chose, and hasContent is false only for an empty array with no
 * writer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class Section {

    private final SizeInfo sizer;
    private final PropertyKeys meta;
    private final String name;
    private final SectionWriter writer;
    private BigBlock[] blocks;
    private final int maxSize;

    public Section( SizeInfo sizer, BigBlock[] blocks) {
        super();
        this.sizer = sizer;
        // Cloned so that later changes to the caller's array do not alter this section.
        this.blocks = (BigBlock[]) blocks.clone();
        this.meta = null;
        this.name = null;
        this.maxSize = -1;
        this.writer = null;
    }


    public Section( SizeInfo sizer, 
            PropertyKeys meta,
            String name,
            int size, SectionWriter writer2 ) {
        super();
        this.sizer = sizer;
        this.blocks = new BigBlock[0];
        this.meta = meta;
        this.name = name;
        this.maxSize = size;
        this.writer = writer2;
    }

    
    public boolean hasContent() {
        return ( blocks.length > 0 ) || ( writer != null );
    }

    public int blockCount() {
        if( hasContent() ) {
            if ( writer == null ) {
                return blocks.length;
            } else {
                // Ceiling division: maxSize 1000 with a block size of 512 gives (1000 + 511) / 512
                // = 2 blocks.
                return ( maxSize
                        +sizer.getBlockSize()
                        -1 )
                    /sizer.getBlockSize();
            }

        } else {
            return 0;
        }
    }

    public void writeTo(OutputStream target) throws IOException {
        if ( hasContent() ) {
            if ( writer != null ) {
                LimitedOutputStream buffer = new LimitedOutputStream( target,
                        maxSize);
                writer.write( new Descriptor( buffer, meta, name,
                        maxSize) );
                // Pads the output to a whole number of blocks; for example, 2 blocks of 512 bytes
                // pad to 1024.
                int size = blockCount()*sizer.getBlockSize();
                buffer.pad( size, BigBlock.paddingValue() );
            } else {
                for (int i = 0; i < blocks.length; ++i) {
                    blocks[i].writeTo(target);
                }
            }
        }
    }


    public BigBlock[] toBlocks() {
        if ( hasContent() ) {
            if ( writer != null ) {
                ByteArrayOutputStream data = new ByteArrayOutputStream(
                        maxSize );
                LimitedOutputStream buffer = 
                    new LimitedOutputStream( data, maxSize);
                writer.write( new Descriptor( buffer, meta, name,
                        maxSize) );
                // Each call runs the writer again into memory and replaces blocks with the split
                // result.
                blocks = BigBlock.split(sizer, data
                        .toByteArray(),
                        maxSize );
            }
            return blocks;
        } else {
            // Without content, blocks is the empty array, so an empty array is returned.
            return this.blocks;
        }
    }

}
