/*
 * Shared base for decoding filtered scanlines into packed ARGB pixels; subclasses supply
 * readHeader. readBlock reads one row as a filter-type byte followed by rowLength raw bytes, and
 * decodeRow undoes the filter with the handler that createReader picks, using the previous decoded
 * row. readPixel then turns the samples at one column into a packed int according to colorType,
 * applying the optional transparency mapping and pixel adjuster. Callers pass each returned row
 * back as previousRow on the next call, because the Up, Average and Paeth filters read it.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public abstract class ImageDecoder2 
    extends ByteArrayUtil 
        {

    public final InputStream input;
    
    public final int sampleSize;

    public final int bitDepth;

    public final int colorType;

    public final BufferedImage image;

    public final int width;

    public final int height;

    /**
     * Set from bytesPerRow(sampleSize), that is, sampleSize bits rounded up to whole bytes.
     */
    public final int bytesPerRow;

    public final ColorModelInfo colorModel;

    public final ChannelMapper transparency;

    public final PixelAdjuster paletteInfo;

    public final int packRgb( int r, int g, int b ) {
        return packArgb( 0xFF, r, g, b );
    }

    /**
     * Each channel is masked to 8 bits before shifting; for example, a 0xFF, r 0x12, g 0x34 and b
     * 0x56 give 0xFF123456. packRgb fixes alpha at 0xFF.
     */
    public final int packArgb( int a, int r, int g, int b ) {
        return ((( a & 0xff) << 24) | (( r & 0xff) << 16) |
                (( g & 0xff) << 8) | (( b & 0xff) << 0));
    }

    /**
     * Rounds bits up to whole bytes: 12 bits give 1 + 1 = 2 and 16 bits give exactly 2.
     */
    public int bytesPerRow(int sampleSize) {
        final int bpr = sampleSize / 8;
        if (sampleSize % 8 > 0) {
            return bpr + 1;
        } else {
            return bpr;
        }
    }

    public int rowLength(int bits) {
        return bytesPerRow(bits);
    }

    public byte[] decodeRow(int filter, byte[] data, byte[] previous, int bpp) throws
                                                                              ImageFormatException,
                                                                              IOException {
        final ByteTripleProcessor handler = createReader( filter, bpp );
        // The output has the same length as the filtered input; previous supplies the row above
        // for the filters that need it.
        final byte[] currentOutput = new byte[data.length];
        handler.process( data, currentOutput, previous );
        return currentOutput;
    }

    public abstract void readHeader() throws ImageFormatException, IOException;


    public ImageDecoder2(
            int width,
            int height,
            InputStream input, BufferedImage operate, 
            int colorType, 
            int bitDepth, 
            int sampleSize, 
            ColorModelInfo colorModelType, 
            ChannelMapper transparentInfo,
            PixelAdjuster paletteInfo) {
        this.width = width;
        this.height = height;
        this.input = input;
        this.image = operate;
        this.colorType = colorType;
        this.bitDepth = bitDepth;
        this.bytesPerRow = bytesPerRow( sampleSize );
        this.sampleSize = sampleSize;
        this.colorModel = colorModelType;
        this.transparency = transparentInfo;
        this.paletteInfo = paletteInfo;
    }


    public ByteTripleProcessor createReader(
            int filter, int bpp) 
        throws ImageFormatException, IOException {
        final ByteTripleProcessor handler;
        // Filter type numbers 0 to 4 map to none, sub, up, average and Paeth; any other value is
        // rejected with the number appended to the message.
        switch ( filter ) {
            case 1 :
                handler = new SubFilter( bpp );
                break;
            case 2 :
                handler = new PngUpFilter( bpp );
                break;
            case 3 :
                handler = new PngAverageFilter( bpp );
                break;
            case 4 :
                handler = new PngPaethFilter( bpp );
                break;
            case 0 :
                handler = new PngNoneFilter();
                break;
            default: throw new ImageFormatException( FilterMessages.toStringValue(
                    "")+filter );
        }
        return handler;
    }


    public int readPixel( ScanlineSamples bytes, int x )
        throws ImageFormatException, IOException {
        // colorType sets how many samples a column carries: 1 for gray, 3 for RGB, 4 for RGBA, 2
        // for gray with alpha, or a single palette index.
        switch ( colorType ) {
            case 0 : {
                // GRAY
                int grey = bytes.getSample( x, 0 );
                if ( transparency != null ) {
                    // For gray the mapping is applied to the sample before packing, and the
                    // adjuster also receives the mapped gray level.
                    grey = transparency.map( grey );
                }
                int packed = packRgb( grey, grey, grey );
                if ( paletteInfo != null ) {
                    packed = paletteInfo.adjust( packed, grey );
                }
                return packed;
            }
            case 2 : {
                // RGB
                final int r = bytes.getSample( x, 0 );
                final int g = bytes.getSample( x, 1 );
                final int b = bytes.getSample( x, 2 );

                int packed = packRgb( r, g, b );

                if ( paletteInfo != null ) {
                    // RGB passes -1 to the adjuster in place of a gray level or index.
                    packed = paletteInfo.adjust( packed, -1 );
                }
                if ( transparency != null ) {
                    // Only alpha is taken from the adjusted value; the arithmetic shift yields -1
                    // for alpha 0xFF, which packArgb masks back to 0xFF. The colour channels are
                    // mapped from the raw samples.
                    final int a = ( packed & 0xff000000 ) >> 24;
                    return packArgb( a, transparency.map( r ), transparency
                            .map( g ), transparency.map( b ) );
                } else {
                    return packed;
                }
            }
            case 6 : {
                // RGBA
                int r = bytes.getSample( x, 0 );
                int g = bytes.getSample( x, 1 );
                int b = bytes.getSample( x, 2 );
                final int a = bytes.getSample( x, 3 );
                // The alpha sample is kept as read, and only the colour channels are mapped.
                if ( transparency != null ) {
                    r = transparency.map( r );
                    g = transparency.map( g );
                    b = transparency.map( b );
                }
                return packArgb( a, r, g, b );
            }
            case 3 : {
                // Paletted
                final int index = bytes.getIndex( x, 0 );
                // Palette colours come from colorModel by index, and the adjuster receives that
                // index.
                int packedDefault = colorModel.getColor( index );
                if ( paletteInfo != null ) {
                    packedDefault = paletteInfo
                            .adjust( packedDefault, index );
                }
                return packedDefault;
            }
            case 4 : {
                // GrayA
                int greyDefault = bytes.getSample( x, 0 );
                final int a = bytes.getSample( x, 1 );
                if ( transparency != null ) {
                    greyDefault = transparency.map( greyDefault );
                }
                return packArgb( a, greyDefault, greyDefault, greyDefault );
            }
            default: {
                throw new ImageFormatException( DecoderMessages.toStringValue((Object) "") +colorType );
            }
        }
    }

    public byte[] readBlock(
    		InputStream input,
    		int rowLength, 
        byte[] previousRow, 
        int bytesPerCompletePixel )
        throws ImageFormatException, IOException {
        // The filter byte comes before the row data; a negative read means the stream ended before
        // the row.
        final int currentFilter = input.read();
        if (currentFilter < 0) throw new ImageFormatException(DecoderMessages.toStringValue((Object) ""));

        final byte[] currentRow = readBytes( FilterMessages.toStringValue(""), rowLength, input, DecoderMessages.toStringValue((Object) "") );
        final byte[] currentOutput;
        // Decoding depends on previousRow, so rows must be read in order.
        currentOutput = decodeRow( currentFilter, currentRow, previousRow, bytesPerCompletePixel);

        return currentOutput;
    }
    
}
