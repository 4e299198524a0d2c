/*
 * Contract for a record of short-valued image tag attributes. It has getters and setters for
 * start, end, spacing, padding, rank, level, index, base, total, alternate, color, size and code,
 * plus further read-only values. There are boolean active, read-only, flag and lock accessors, a
 * Sized setter and two EmptyMarker5 accessors. copyFrom takes settings over from another instance.
 */
package unnamed;

public interface ImageTagSet {
   /**
    * The CODE constants are interface fields, so they are implicitly public, static and final.
    * Their values repeat: CODE_B, CODE_J, CODE_R and CODE_U are all 3, and CODE_A, CODE_G, CODE_B2
    * and CODE_R2 are all 0. A value alone therefore cannot tell which constant produced it.
    */
   public static short CODE_T = 4;
   public static short CODE_Z2 = 6;
   public static short CODE_R2 = 0;
   public static short CODE_V = 1;
   public static short CODE_V2 = 2;
   public static short CODE_X2 = 14;
   public static short CODE_P2 = 17;
   public static short CODE_X = 12;
   public static short CODE_N2 = 10;
   public static short CODE_Y = 7;
   public static short CODE_U = 3;
   public static short CODE_S2 = 8;
   public static short CODE_R = 3;
   public static short CODE_W = 9;
   public static short CODE_S = 1;
   public static short CODE_O2 = 2;
   public static short CODE_Y2 = 11;
   public static short CODE_O = 5;
   public static short CODE_M2 = 9;
   public static short CODE_E = 18;
   public static short CODE_J = 3;
   public static short CODE_D = 6;
   public static short CODE_C = 5;
   public static short CODE_G2 = 15;
   public static short CODE_A = 0;
   public static short CODE_K2 = 4;
   public static short CODE_M = 6;
   public static short CODE_B = 3;
   public static short CODE_F = 13;
   public static short CODE_G = 0;
   public static short CODE_H2 = 12;
   public static short CODE_C2 = 10;
   public static short CODE_J2 = 11;
   public static short CODE_L = 8;
   public static short CODE_D2 = 1;
   public static short CODE_K = 16;
   public static short CODE_E2 = 4;
   public static short CODE_F2 = 2;
   public static short CODE_B2 = 0;
   public static short CODE_A2 = 7;
   public static short CODE_H = 5;
   public static short CODE_I2 = 13;
   public static short CODE_L2 = 1;
   public static short CODE_I = 2;

   short getStart();

   short getEnd();

   short getSpacing();

   short getPadding();

   void setSize(short value);

   void setRank(short value);

   void setColor(short value);

   void setLevel(short value);

   short getRank();

   void setIndex(short value);

   void setMode(short value);

   void setSizing(Sized sizing);

   short getLevel();

   short getSpan();

   void setKind(short value);

   boolean hasAlpha();

   void setStart(short value);

   short getSampleCount();

   EmptyMarker5 getMarker();

   EmptyMarker5 getMarkerValue();

   short getAlternate();

   short getBase();

   short getTotal();

   void setEnd(short value);

   String getName();

   void setCode(short value);

   void setAlternate(short value);

   short getDepth();

   void setBase(short value);

   short getTypeCode();

   void setActive(boolean value);

   boolean isActive();

   void setTotal(short value);

   void setSpacing(short value);

   void setPadding(short value);

   void setReadOnly(boolean value);

   void setValue(short value);

   short getScale();

   void setFlag(boolean value);

   boolean isLocked();

   void copyFrom(ImageTagSet source);

   short getCode();

   short getIndex();

   short getColor();

   short getSize();
}
