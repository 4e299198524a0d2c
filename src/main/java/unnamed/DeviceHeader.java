/*
 * Holds a fixed 30-byte record of four single bytes, five ints and three shorts, which the Reader2
 * constructor reads and write emits in one shared field order. The flags short packs bit fields
 * that the boolean and mask accessors read and change through static StringDecoder helpers made by
 * CachedIntFactory. getTypeCode always reports MAGIC_VALUE, while getType returns the stored
 * typeCode byte.
 */
package unnamed;

import com.twelvemonkeys.xml.DOMSerializer;

public final class DeviceHeader extends Record
{
   private byte colorDepth;
   private int gamma;
   /**
    * Built from 28, binary 11100, the one multi-bit mask here; readFlags and setFlagsMask treat
    * that group as a number rather than a boolean.
    */
   private static final StringDecoder flagsMask = CachedIntFactory.getInstance( 28 );
   private int width;
   /**
    * Built from 2, binary 10; despite the name it backs isFlagOneSet and setFlagOneValue, not
    * isFlagOne.
    */
   private static final StringDecoder flagOne = CachedIntFactory.getInstance( 2 );
   private int xResolution;
   /**
    * Built from 32, binary 100000; backs isFlagTwo and setFlagTwoValue.
    */
   private static final StringDecoder flagThree = CachedIntFactory.getInstance( 32 );
   private short extraFlags;
   private int yResolution;
   private byte typeCode;
   private byte compression;
   private short flags;
   private short refFlags;
   public static final short MAGIC_VALUE = 0x101E;
   private int height;
   private byte subType;
   /**
    * Built from 1, the lowest bit; backs isFlagOne and setFlagOneBit.
    */
   private static final StringDecoder flagTwo = CachedIntFactory.getInstance( 1 );

   @Override
   public short getTypeCode()
   {
      return MAGIC_VALUE;
   }

   /**
    * Matches what write emits: four bytes, five four-byte ints and three two-byte shorts give 4 +
    * 20 + 6 = 30.
    */
   @Override
   public int getDataSize()
   {
      return 30;
   }

   /**
    * Sets or clears the mask-1 bit that isFlagOne reads, storing the short the helper returns; a
    * later setFlags replaces the whole short, this bit included.
    */
   public void setFlagOneBit( final boolean a )
   {
      flags = flagTwo.setShortBoolean( flags, a );
   }

   public void setRefFlags( final short a )
   {
      refFlags = a;
   }

   /**
    * Returns the mask-28 group as the helper extracts it from flags; setFlagsMask writes it.
    */
   public short readFlags()
   {
      return flagsMask.getShortValue( flags );
   }

   public void setWidth( final int i )
   {
      width = i;
   }

   public void setXResolution( final int i )
   {
      xResolution = i;
   }

   /**
    * Consumes the layout write produces, field by field in the same order, so changing one side
    * alone breaks round trips; the reader must sit at the start of the record's 30 bytes.
    */
   public DeviceHeader( final Reader2 is )
   {
      typeCode = is.readByte();
      subType = is.readByte();
      colorDepth = is.readByte();
      compression = is.readByte();
      width = is.readInt();
      height = is.readInt();
      xResolution = is.readInt();
      yResolution = is.readInt();
      gamma = is.readInt();
      flags = is.readShort();
      refFlags = is.readShort();
      extraFlags = is.readShort();
   }

   /**
    * Leaves every field zero; clone starts from this before copying values in.
    */
   public DeviceHeader()
   {
   }

   public void setCompression( final byte b )
   {
      compression = b;
   }

   public void setExtraFlags( final short b )
   {
      extraFlags = b;
   }

   public short getRefFlags()
   {
      return refFlags;
   }

   /**
    * Tests the mask-2 bit; setFlagOneValue writes it.
    */
   public boolean isFlagOneSet()
   {
      return flagOne.isSet( flags );
   }

   public void setHeight( final int i )
   {
      height = i;
   }

   public void setFlags( final short s )
   {
      flags = s;
   }

   public void setTypeCode( final byte b )
   {
      typeCode = b;
   }

   public void setColorDepth( final byte b )
   {
      colorDepth = b;
   }

   public byte getType()
   {
      return typeCode;
   }

   /**
    * Tests the mask-32 bit; setFlagTwoValue writes it.
    */
   public boolean isFlagTwo()
   {
      return flagThree.isSet( flags );
   }

   public void setFlagsMask( final short a )
   {
      flags = flagsMask.setShortValue( flags, a );
   }

   /**
    * Tests the mask-1 bit, a different bit from the mask 2 that isFlagOneSet reads; setFlagOneBit
    * writes it.
    */
   public boolean isFlagOne()
   {
      return flagTwo.isSet( flags );
   }

   public byte getCompression()
   {
      return compression;
   }

   public void setFlagTwoValue( final boolean a )
   {
      flags = flagThree.setShortBoolean( flags, a );
   }

   public int getXResolution()
   {
      return xResolution;
   }

   public int getHeight()
   {
      return height;
   }

   /**
    * Writes the mask-2 bit read by isFlagOneSet, not the bit isFlagOne reads.
    */
   public void setFlagOneValue( final boolean a )
   {
      flags = flagOne.setShortBoolean( flags, a );
   }

   public void setSubType( final byte b )
   {
      subType = b;
   }

   public byte getColorDepth()
   {
      return colorDepth;
   }

   public short getExtraFlags()
   {
      return extraFlags;
   }

   public short getFlags()
   {
      return flags;
   }

   /**
    * Emits the 30-byte layout in exactly the order the Reader2 constructor reads it: the four
    * bytes first, then the five ints, then the three shorts.
    */
   @Override
   public void write( final Writer2 s )
   {
      s.writeByte( typeCode );
      s.writeByte( subType );
      s.writeByte( colorDepth );
      s.writeByte( compression );
      s.writeInt( width );
      s.writeInt( height );
      s.writeInt( xResolution );
      s.writeInt( yResolution );
      s.writeInt( gamma );
      s.writeShort( flags );
      s.writeShort( refFlags );
      s.writeShort( extraFlags );
   }

   public int getWidth()
   {
      return width;
   }

   public byte getSubType()
   {
      return subType;
   }

   /**
    * Makes a fresh instance with the no-arg constructor and copies all twelve fields; being
    * primitives, the copy changes independently of the original.
    */
   @Override
   public Object clone()
   {
      final DeviceHeader o = new DeviceHeader();
      o.typeCode  = typeCode;
      o.subType = subType;
      o.colorDepth = colorDepth;
      o.compression = compression;
      o.width = width;
      o.height = height;
      o.xResolution = xResolution;
      o.yResolution = yResolution;
      o.gamma = gamma;
      o.flags = flags;
      o.refFlags = refFlags;
      o.extraFlags = extraFlags;
      return o;
   }

   /**
    * Builds a multi-line dump: most fields appear as labels, Formatter.format of the value and the
    * plain decimal value, followed by a separator; the flag bits follow as booleans and the
    * mask-28 group as a number.
    */
   @Override
   public String toString()
   {
      final StringBuffer s = new StringBuffer();
      s.append( com.drew.imaging.png.aUX.H( "" ) )
      .append( DOMSerializer.H("") )
      .append( com.drew.imaging.png.aUX.H( "" ) )
      .append( Formatter.format( getType() ) )
      .append( DOMSerializer.H( "" ) )
      .append( getType() )
      .append( com.drew.imaging.png.aUX.H( "" ) );
      // The separator is a system property whose name is a decoded string, so it follows the
      // running JVM; if that property is unset, append adds the text null.
      s.append( System.getProperty( DOMSerializer.H("") ) );
      s.append( com.drew.imaging.png.aUX.H("") )
      .append( DOMSerializer.H( "" ) )
      .append( Formatter.format( getSubType() ) )
      .append( com.drew.imaging.png.aUX.H("") )
      .append( getSubType() )
      .append( DOMSerializer.H( "" ) );
      s.append( System.getProperty( com.drew.imaging.png.aUX.H("") ) );
      s.append( DOMSerializer.H("") )
      .append( com.drew.imaging.png.aUX.H( "" ) )
      .append( Formatter.format( getColorDepth() ) )
      .append( DOMSerializer.H( "" ) )
      .append( getColorDepth() )
      .append( com.drew.imaging.png.aUX.H( "" ) );
      s.append( System.getProperty( DOMSerializer.H("") ) );
      s.append( com.drew.imaging.png.aUX.H("") )
      .append( DOMSerializer.H( "" ) )
      .append( Formatter.format( getCompression() ) )
      .append( com.drew.imaging.png.aUX.H("") )
      .append( getCompression() )
      .append( DOMSerializer.H( "" ) );
      s.append( System.getProperty( com.drew.imaging.png.aUX.H("") ) );
      s.append( DOMSerializer.H("") )
      .append( com.drew.imaging.png.aUX.H( "" ) )
      .append( Formatter.format( getWidth() ) )
      .append( DOMSerializer.H( "" ) )
      .append( getWidth() )
      .append( com.drew.imaging.png.aUX.H( "" ) );
      s.append( System.getProperty( DOMSerializer.H("") ) );
      s.append( com.drew.imaging.png.aUX.H("") )
      .append( DOMSerializer.H( "" ) )
      .append( Formatter.format( getHeight() ) )
      .append( com.drew.imaging.png.aUX.H("") )
      .append( getHeight() )
      .append( DOMSerializer.H( "" ) );
      s.append( System.getProperty( com.drew.imaging.png.aUX.H("") ) );
      s.append( DOMSerializer.H("") )
      .append( com.drew.imaging.png.aUX.H( "" ) )
      .append( Formatter.format( getXResolution() ) )
      .append( DOMSerializer.H( "" ) )
      .append( getXResolution() )
      .append( com.drew.imaging.png.aUX.H( "" ) );
      s.append( System.getProperty( DOMSerializer.H("") ) );
      s.append( com.drew.imaging.png.aUX.H("") )
      .append( DOMSerializer.H( "" ) )
      .append( Formatter.format( getFlags() ) )
      .append( com.drew.imaging.png.aUX.H("") )
      .append( getFlags() )
      .append( DOMSerializer.H( "" ) );
      s.append( System.getProperty( com.drew.imaging.png.aUX.H("") ) );
      // These flag lines end with a literal '\n' instead, whatever the property above holds.
      s.append( DOMSerializer.H("") )
      .append( isFlagOne() )
      .append( '\n' );
      s.append( com.drew.imaging.png.aUX.H( "" ) )
      .append( isFlagOneSet() )
      .append( '\n' );
      s.append( DOMSerializer.H("") )
      .append( readFlags() )
      .append( '\n' );
      s.append( com.drew.imaging.png.aUX.H( "" ) )
      .append( isFlagTwo() )
      .append( '\n' );
      s.append( DOMSerializer.H( "" ) )
      .append( com.drew.imaging.png.aUX.H( "" ) )
      .append( Formatter.format( getRefFlags() ) )
      .append( DOMSerializer.H( "" ) )
      .append( getRefFlags() )
      .append( com.drew.imaging.png.aUX.H( "" ) );
      s.append( System.getProperty( DOMSerializer.H("") ) );
      s.append( com.drew.imaging.png.aUX.H("") )
      .append( DOMSerializer.H( "" ) )
      .append( Formatter.format( getExtraFlags() ) )
      .append( com.drew.imaging.png.aUX.H("") )
      .append( getExtraFlags() )
      .append( DOMSerializer.H( "" ) );
      s.append( System.getProperty( com.drew.imaging.png.aUX.H("") ) );
      s.append( DOMSerializer.H("") );
      return s.toString();
   }
}
