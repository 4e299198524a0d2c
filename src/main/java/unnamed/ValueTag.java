/*
 * Models a tagged record made of one flags byte and a 16-bit payload. When the length flag is set,
 * the record also carries that many 16-bit values plus one trailing value. Instances come from the
 * ByteInput constructor or from the static factories, which build their flags with one mask's
 * set(0) and never attach values. writeTo writes the record out, and getSize reports its byte
 * count. describe, format and toString choose their text by testing the masks in a fixed order, so
 * the first flag that matches decides the wording.
 */
package unnamed;

import com.twelvemonkeys.io.NullOutputStream;

public final class ValueTag extends AbstractFrameFilter
{

   public boolean hasLength()
   {
      return maskFour.isSet( flags );
   }

   private ValueTag( int flags, int payload, int[] values, int supplement )
   {
      // Casts truncate the arguments: flags keep their low 8 bits and payload its low 16. For
      // example, a payload of 70000 is stored as 4464.
      this.flags = (byte)flags;
      this.payload = (short)payload;
      this.values = values;
      extra = supplement;
   }

   public static ValueTag ofPacked( int payload1, int payload2 )
   {
      // Packs the first argument into the low byte and the second into the high byte. For example,
      // (0x1234, 0x56) gives 0x34 | 0x5600 = 0x5634, and toString splits this back into 86 and 52.
      payload1 &= 0xff;
      payload2 = ( payload2 << 8 ) & 0xffff;

      return new ValueTag( maskSixtyFour.set( 0 ), payload1 | payload2, null, -1 );
   }

   private boolean hasExtended()
   {
      return maskThirtyTwo.isSet( flags );
   }

   @Override
   public String describe()
   {
      return maskOne.isSet( flags ) ? com.drew.lang.prn.H("") : maskTwo.isSet( flags ) ? "" : maskFour.isSet( flags ) ? NullOutputStream.H("")
            : maskEight.isSet( flags ) ? "" : maskSixteen.isSet( flags ) ? com.drew.lang.prn.H("") : maskThirtyTwo.isSet( flags ) ? NullOutputStream.H("") : maskSixtyFour
                  .isSet( flags ) ? "" : com.drew.lang.prn.H("");
   }

   public static ValueTag ofFlagEight( int payload )
   {
      return new ValueTag( maskEight.set( 0 ), payload, null, -1 );
   }

   public int getArity()
   {
      return 1;
   }

   public boolean isWide()
   {
      return maskSixtyFour.isSet( flags );
   }

   public String format( String[] p )
   {
      String result;
      // A wide tag returns the operand alone. Every other tag is prefixed by describe().
      if ( isWide() )
         result = p[0];
      else if ( hasFlagTwo() )
         result = describe() + com.drew.lang.prn.H("") + p[0] + NullOutputStream.H("");
      else if ( hasFlagEight() )
         result = describe() + p[0];
      else
         result = describe() + com.drew.lang.prn.H("") + p[0] + NullOutputStream.H("");
      return result;
   }

   public static ValueTag ofFlagTwo( int payload )
   {
      return new ValueTag( maskTwo.set( 0 ), payload, null, -1 );
   }

   public int getScale()
   {
      return -1;
   }

   public boolean hasFlagTwo()
   {
      return maskTwo.isSet( flags );
   }

   @Override
   public void writeTo( Writer2 w )
   {
      // Writes the header byte first, then flags and payload, and writes values with the trailing
      // extra only when values exist. The ByteInput constructor starts reading at flags, so the
      // header byte must already have been consumed by the caller.
      w.writeByte( HEADER_TAG + getFlags() );
      w.writeByte( flags );
      w.writeShort( payload );
      if ( values != null )
      {
         for ( int i = 0; i < values.length; ++i )
         {
            w.writeShort( values[i] );
         }
         w.writeShort( extra );
      }
   }

   public boolean hasFlagSixteen()
   {
      return maskSixteen.isSet( flags );
   }

   public boolean hasFlagEight()
   {
      return maskEight.isSet( flags );
   }

   public int getExtra()
   {
      // Only tags read with the length flag set carry values. All others throw
      // IllegalStateException here.
      if ( values != null )
         return extra;
      else
         throw new IllegalStateException( com.drew.lang.prn.H("") );
   }

   public static ValueTag ofFlagSixteen()
   {
      return new ValueTag( maskSixteen.set( 0 ), 0, null, -1 );
   }

   public int[] copyValues()
   {
      // Throws NullPointerException when the tag has no values.
      return values.clone();
   }

   public boolean hasFlagOne()
   {
      return maskOne.isSet( flags );
   }

   public short getPayload()
   {
      return payload;
   }

   public ValueTag( ByteInput src )
   {
      flags = src.readByte();
      payload = src.readShort();
      if ( hasLength() )
      {
         // Here the payload is the element count, and it is followed by one extra unsigned short.
         // When the flag is not set, values stays null and extra becomes -1.
         this.values = new int[payload];
         for ( int i = 0; i < values.length; ++i )
         {
            values[i] = src.readUnsignedShort();
         }
         extra = src.readUnsignedShort();
      }
      else
      {
         values = null;
         extra = -1;
      }
   }

   @Override
   public int getSize()
   {
      // Counts the 4 base bytes plus 2 bytes for each value and for the extra. For example, 3
      // values give 4 + (1 + 3) * 2 = 12.
      if ( values != null )
         return BASE_SIZE + ( 1 + values.length ) * 2;
      else
         return BASE_SIZE;
   }

   @Override
   public String toString()
   {
      StringBuffer buf = new StringBuffer( 64 );

      buf.append( getClass().getName() ).append( NullOutputStream.H("") );

      if ( hasFlagOne() )
         buf.append( com.drew.lang.prn.H("") );

      if ( isWide() )
         buf.append( NullOutputStream.H("") ).append( ( payload >> 8 ) & 0xff ).append( com.drew.lang.prn.H("") ).append( payload & 0xff ).append(
               NullOutputStream.H("") );
      if ( hasFlagTwo() )
         buf.append( com.drew.lang.prn.H("") ).append( payload );
      else if ( hasLength() )
         buf.append( NullOutputStream.H("") ).append( payload );
      else if ( hasFlagEight() )
         buf.append( com.drew.lang.prn.H("") ).append( payload );
      else if ( hasFlagSixteen() )
         buf.append( NullOutputStream.H("") );
      else if ( hasExtended() )
         buf.append( com.drew.lang.prn.H("") );
      buf.append( NullOutputStream.H("") );

      return buf.toString();
   }

   public final static byte HEADER_TAG = 25;

   /**
    * Counts the header byte, the flags byte and the two-byte payload that writeTo always emits.
    */
   private final static int BASE_SIZE = 4;

   private final static StringDecoder maskOne = CachedIntFactory.getInstance( 1 );
   private final static StringDecoder maskTwo = CachedIntFactory.getInstance( 2 );
   private final static StringDecoder maskFour = CachedIntFactory.getInstance( 4 );
   private final static StringDecoder maskEight = CachedIntFactory.getInstance( 8 );
   private final static StringDecoder maskSixteen = CachedIntFactory.getInstance( 16 );
   private final static StringDecoder maskThirtyTwo = CachedIntFactory.getInstance( 32 );
   private final static StringDecoder maskSixtyFour = CachedIntFactory.getInstance( 64 );

   private final byte flags;
   private final short payload;
   private final int[] values;
   private final int extra;

   /**
    * Built with raw flags 16, the same number that ofFlagSixteen gives its mask. It has no values.
    */
   public final static ValueTag EMPTY = new ValueTag( 16, 0, null, -1 );
}
