/*
 * Holds an 18-byte record body of a short, a two-byte valueY, a packedFlags short and three ints.
 * The ByteInput constructor reads it after checking the stated length, and write emits the code
 * 0x15 and the length 0x12 before the same body, so both sides must keep one field order. Four
 * boolean flags share packedFlags, each accessed through a static StringDecoder helper made by
 * CachedIntFactory from its mask.
 */
package unnamed;

public final class SegmentRecord extends CharsetNames
{
   public static final short FLAG_R = 0x17;
   private short pairA;
   public static final short TYPE_4 = 4;
   public static final short TYPE_25 = 0x19;
   public static final short TYPE_19 = 0x13;
   public static final short TYPE_18 = 0x12;
   public static final short TYPE_11 = 11;
   private int intA;
   public static final short TYPE_5 = 5;
   public static final short TYPE_26 = 0x1a;
   public static final short TYPE_8 = 8;
   public static final short TYPE_16 = 0x10;
   public static final short TYPE_0 = 0x0;
   public static final short TYPE_1 = 0x1;
   /**
    * Held as an int yet read with readUnsignedShort and written with writeShort, so it takes two
    * bytes in the stream, not four.
    */
   private int valueY;
   public static final short TYPE_21 = 0x15;
   public static final short TYPE_29 = 0x1d;
   /**
    * Holds four independent flag bits with masks 1 (J), 0x10 (L), 0x2000 (K) and 0x4000 (M); no
    * two masks share a bit.
    */
   private short packedFlags;
   public static final short TYPE_12 = 12;
   public static final short TYPE_30 = 0x1e;
   public static final short TYPE_9 = 9;
   public static final short TYPE_6 = 6;
   public static final short TYPE_15 = 15;
   private static final StringDecoder flagK = CachedIntFactory.getInstance( 0x2000 );
   private int intC;
   private int intB;
   private static final StringDecoder flagM = CachedIntFactory.getInstance( 0x4000 );
   public static final short TYPE_22 = 22;
   public static final short TYPE_7 = 7;
   public static final short TYPE_14 = 14;
   private static final StringDecoder flagJ = CachedIntFactory.getInstance( 1 );
   /**
    * Equal in value to TYPE_21, so the two cannot both label cases of one switch.
    */
   public static final short TYPE_21_ALT = 21;
   private static final StringDecoder flagL = CachedIntFactory.getInstance( 0x10 );
   public static final short TYPE_13 = 13;
   public static final short TYPE_28 = 28;
   public static final short TYPE_27 = 27;
   public static final short TYPE_24 = 24;
   public static final short TYPE_20 = 20;
   public static final short TYPE_2 = 2;
   public static final short TYPE_3 = 3;
   public static final short TYPE_17 = 17;
   public static final short TYPE_10 = 10;

   public int getValueY()
   {
      return valueY;
   }

   /**
    * Sets or clears the 0x2000 bit, storing the short the helper returns; a later setPackedFlags
    * overrides it.
    */
   public void setFlagK( boolean a )
   {
      packedFlags = flagK.setShortBoolean( packedFlags, a );
   }

   public void setValueY( final int valueY )
   {
      this.valueY = valueY;
   }

   public void setFlagL( final boolean a )
   {
      packedFlags = flagL.setShortBoolean( packedFlags, a );
   }

   /**
    * Dumps each numeric field as label, Formatter.format of the value, decimal value and a
    * separator read from a system property named by a decoded string; the four flags follow as
    * booleans, each ending in '\n'. If that property is unset, append adds the text null.
    */
   @Override
   public String toString()
   {
      final StringBuffer s = new StringBuffer();
      s.append( StringDecoderB.decode( "" ) );
      s.append( XorStringDecoder.decode( "" ) )
      .append( StringDecoderB.decode( "" ) )
      .append( Formatter.format( getPairA() ) )
      .append( XorStringDecoder.decode( "" ) )
      .append( getPairA() )
      .append( StringDecoderB.decode( "" ) );
      s.append( System.getProperty( XorStringDecoder.decode( "" ) ) );
      s.append( StringDecoderB.decode( "" ) )
      .append( XorStringDecoder.decode( "" ) )
      .append( Formatter.format( getValueY() ) )
      .append( StringDecoderB.decode( "" ) )
      .append( getValueY() )
      .append( XorStringDecoder.decode( "" ) );
      s.append( System.getProperty( StringDecoderB.decode( "" ) ) );
      s.append( XorStringDecoder.decode( "" ) )
      .append( StringDecoderB.decode( "" ) )
      .append( Formatter.format( getPackedFlags() ) )
      .append( XorStringDecoder.decode( "" ) )
      .append( getPackedFlags() )
      .append( StringDecoderB.decode( "" ) );
      s.append( System.getProperty( XorStringDecoder.decode( "" ) ) );
      s.append( StringDecoderB.decode( "" ) )
      .append( isFlagJ() )
      .append( '\n' );
      s.append( XorStringDecoder.decode( "" ) )
      .append( isFlagL() )
      .append( '\n' );
      s.append( StringDecoderB.decode( "" ) )
      .append( isFlagK() )
      .append( '\n' );
      s.append( XorStringDecoder.decode( "" ) )
      .append( isFlagM() )
      .append( '\n' );
      s.append( StringDecoderB.decode( "" ) )
      .append( XorStringDecoder.decode( "" ) )
      .append( Formatter.format( getIntA() ) )
      .append( StringDecoderB.decode( "" ) )
      .append( getIntA() )
      .append( XorStringDecoder.decode( "" ) );
      s.append( System.getProperty( StringDecoderB.decode( "" ) ) );
      s.append( XorStringDecoder.decode( "" ) )
      .append( StringDecoderB.decode( "" ) )
      .append( Formatter.format( getIntB() ) )
      .append( XorStringDecoder.decode( "" ) )
      .append( getIntB() )
      .append( StringDecoderB.decode( "" ) );
      s.append( System.getProperty( XorStringDecoder.decode( "" ) ) );
      s.append( StringDecoderB.decode( "" ) )
      .append( XorStringDecoder.decode( "" ) )
      .append( Formatter.format( getIntC() ) )
      .append( StringDecoderB.decode( "" ) )
      .append( getIntC() )
      .append( XorStringDecoder.decode( "" ) );
      s.append( System.getProperty( StringDecoderB.decode( "" ) ) );
      s.append( XorStringDecoder.decode( "" ) );
      return s.toString();
   }

   public SegmentRecord()
   {
   }

   /**
    * Requires len to be 0x12 because the body is 2 + 2 + 2 + 4 + 4 + 4 = 18 bytes; any other len,
    * say 20, throws CodecException3 with len in its message before anything is read.
    */
   public SegmentRecord( final ByteInput r, final int len )
   {
      if ( len != 0x12 )
      {
         throw new CodecException3( StringDecoderB.decode( "" ) + len + XorStringDecoder.decode( "" ) );
      }
      pairA = r.readShort();
      // The only field read with readUnsignedShort, into an int, while pairA and packedFlags are
      // read with readShort.
      valueY = r.readUnsignedShort();
      packedFlags = r.readShort();
      intA = r.readInt();
      intB = r.readInt();
      intC = r.readInt();
   }

   public boolean isFlagL()
   {
      return flagL.isSet( packedFlags );
   }

   public void setIntB( final int i )
   {
      intB = i;
   }

   public boolean isFlagK()
   {
      return flagK.isSet( packedFlags );
   }

   public int getIntA()
   {
      return intA;
   }

   /**
    * Sets or clears the 0x4000 bit; setFlagK, setFlagL and setFlagJ handle the other three.
    */
   public void setFlagM( final boolean a )
   {
      packedFlags = flagM.setShortBoolean( packedFlags, a );
   }

   /**
    * Returns the same 0x15 that write emits as its first short; it comes from no field.
    */
   public short getTypeCode()
   {
      return 0x15;
   }

   /**
    * Replaces the whole short at once, overriding any earlier flag setter calls.
    */
   public void setPackedFlags( final short packedFlags )
   {
      this.packedFlags = packedFlags;
   }

   public int getIntB()
   {
      return intB;
   }

   /**
    * Copies all six fields into a fresh instance from the no-arg constructor; as all are
    * primitives, the copy changes independently.
    */
   @Override
   public Object clone()
   {
      final SegmentRecord o = new SegmentRecord();
      o.pairA = pairA;
      o.valueY = valueY;
      o.packedFlags = packedFlags;
      o.intA = intA;
      o.intB = intB;
      o.intC = intC;
      return o;
   }

   public void setIntC( final int i )
   {
      intC = i;
   }

   public void setFlagJ( final boolean a )
   {
      packedFlags = flagJ.setShortBoolean( packedFlags, a );
   }

   public int getIntC()
   {
      return intC;
   }

   /**
    * Writes a two-short header, the code 0x15 and the length from getRecordType, then the 18-byte
    * body in the order the ByteInput constructor reads it.
    */
   @Override
   public void write( final Writer2 s )
   {
      s.writeShort( 0x15 );
      s.writeShort( getRecordType() );
      s.writeShort( pairA );
      s.writeShort( valueY );
      s.writeShort( packedFlags );
      s.writeInt( intA );
      s.writeInt( intB );
      s.writeInt( intC );
   }

   public void setIntA( final int i )
   {
      intA = i;
   }

   public short getPackedFlags()
   {
      return packedFlags;
   }

   /**
    * Equals the body length, 18 bytes, the same value the reading constructor demands for len.
    */
   @Override
   public int getRecordType()
   {
      return 0x12;
   }

   public void setPairA( final short pairA )
   {
      this.pairA = pairA;
   }

   public boolean isFlagJ()
   {
      return flagJ.isSet( packedFlags );
   }

   public boolean isFlagM()
   {
      return flagM.isSet( packedFlags );
   }

   public short getPairA()
   {
      return pairA;
   }
}
