/*
 * Holds a set of single-bit option flags on top of FlagBase, plus a separate integer value where
 * -1 means unset. Each flag has a constant, a getter that calls containsAll and a chaining setter
 * that calls setFlag. onFlagsChanged rejects certain combinations with a FlagException. nameOf
 * maps a single flag to a decoded display name.
 */
package unnamed;

public final class OptionFlags extends FlagBase {
      
/**
 * -1 is the "no value" marker tested by hasValue, so a real value of -1 cannot be told apart from
 * unset.
 */
private int value = -1;

public OptionFlags() {
}

/**
 * Passes the bits to FlagBase, which declares FlagException.
 */
public OptionFlags(int flags) throws FlagException {
    super(flags);
}

public static final int FLAG_2 = 2; // 1 bit
public static final int FLAG_16 = 16; // 1 bit
public static final int FLAG_32 = 32; // 1 bit
public static final int FLAG_64 = 64; // 1 bit
public static final int FLAG_128 = 128; // 1 bit
public static final int FLAG_256 = 256; // 1 bit
public static final int FLAG_512 = 512; // 1 bit
public static final int FLAG_1024 = 1024; // 1 bit
public static final int FLAG_2048 = 2048; // 1 bit
public static final int FLAG_4096 = 4096; // 1 bit

  public int getValue() {
  return value;
  }
  
/**
 * Bit 31 is the int sign bit, so this constant is negative.
 */
public static final int FLAG_SIGN = 1 << 31; // boolean 1 bit
public static final int FLAG_NONE = 0;
public static final int FLAG_2_POW_29 = 1 << 29; // 1 bit

public boolean hasValue() {
  return value != -1;
  }

    @Override
    public int getValidMask() {
        return -1610604558;
    }

    @Override
    public void onFlagsChanged(int f) throws FlagException {
        // Flags 256 and 512 may not both be set; the error code is 103.
        if ((f & FLAG_256) > 0 && (f & FLAG_512) > 0) {
            throw new FlagException(FlagErrorMessages.decode(""),
                                    103);
        }
        // Flag 2 may not be combined with either 256 or 512, which uses the same code 103.
        if ((f & FLAG_2) > 0 && (f & (FLAG_256 | FLAG_512)) > 0) {
            throw new FlagException(FlagNameMessages.decode(""),
                             103);
        }
           
    }
    
    @Override
    public String nameOf(int f) {
        switch (f) {
            case FLAG_2:
                return FlagNameMessages.decode("");
            case FLAG_16:
                return FlagErrorMessages.decode("");
            case FLAG_32:
                return FlagNameMessages.decode("");
            case FLAG_64:
                return FlagErrorMessages.decode("");
            case FLAG_128:
                return FlagNameMessages.decode("");
            case FLAG_256:
                return FlagErrorMessages.decode("");
            case FLAG_512:
                return FlagNameMessages.decode("");
            case FLAG_1024:
                return FlagErrorMessages.decode("");
            case FLAG_2048:
                return FlagNameMessages.decode("");
            case FLAG_4096:
                return FlagErrorMessages.decode("");
            case FLAG_SIGN:
                return FlagNameMessages.decode("");
        }
        // Returns null for 0, for combined bits and for any bit without a case, including
        // FLAG_2_POW_29.
        return null;
    }

    public void mergeFrom(OptionFlags other) throws FlagException {
        if (other != null) {
            // Forms the union of both flag sets through setFlags; a null argument leaves this
            // object unchanged.
            setFlags(getFlags() | other.getFlags());
        }
    }
 
    public OptionFlags setBinaryValue(int i) {
        value = i;
        return this;
    }

    /**
     * Checks whether no flags other than 512, 1024, 2048 and 4096 are set.
     *
     * @return
     */
    public boolean hasOnlyBasicFlags() {
        // 0x1E00 equals 512 | 1024 | 2048 | 4096. For example, 0x600 gives true, 0x610 gives false
        // because of flag 16, and 0 gives true.
        return (getFlags() & ~0x1E00) == 0;
    }

    /**
     * Checks whether flag 256 or flag 512 is set.
     *
     * @return
     */
    public boolean hasFlag768() {
        // 0x300 equals 256 | 512.
        return (getFlags() & 0x300) > 0;
    }
    
    /**
     * Checks whether neither flag 256 nor flag 512 is set.
     *
     * @return
     */
    public boolean hasNoFlag768() {
        return (getFlags() & 0x300) == 0;
    }

    /**
     * Checks whether the flags 512, 1024, 2048 and 4096 are equal.
     *
     * @param other
     * @return
     */
    public boolean sameFlags(OptionFlags other) {
        // Other flags are ignored, so objects that differ only in flag 16 still compare equal.
        // Passing null throws NullPointerException.
        return ((isFlag512() == other.isFlag512())
                && (isFlag1024() == other.isFlag1024())
                && (isFlag2048() == other.isFlag2048())
                && (isFlag4096() == other.isFlag4096()));
    }

    public boolean isFlag2() {
        return containsAll(FLAG_2);
    }
    
    public OptionFlags setFlag2(boolean b) {
        // Each setter returns this, so calls can be chained, as in setFlag2(true).setFlag16(true).
        setFlag(FLAG_2, b);
        return this;
    }

    public boolean isFlag16() {
        return containsAll(FLAG_16);
    }
    
    public OptionFlags setFlag16(boolean b) {
        setFlag(FLAG_16, b);
        return this;
    }
    
    public boolean isFlag32() {
        return containsAll(FLAG_32);
    }
    
    public OptionFlags setFlag32(boolean b) {
        setFlag(FLAG_32, b);
        return this;
    }
    
    public boolean isFlag64() {
        return containsAll(FLAG_64);
    }
    
    public OptionFlags setFlag64(boolean b) {
        setFlag(FLAG_64, b);
        return this;
    }

    public boolean isFlag128() {
        return containsAll(FLAG_128);
    }
    
    public OptionFlags setFlag128(boolean b) {
        setFlag(FLAG_128, b);
        return this;
    }

    public boolean isFlag256() {
        return containsAll(FLAG_256);
    }
    
    public OptionFlags setFlag256(boolean b) {
        setFlag(FLAG_256, b);
        return this;
    }

    public boolean isFlag512() {
        return containsAll(FLAG_512);
    }
    
    public OptionFlags setFlag512(boolean b) {
        setFlag(FLAG_512, b);
        return this;
    }

    public boolean isFlag1024() {
        return containsAll(FLAG_1024);
    }
    
    public OptionFlags setFlag1024(boolean b) {
        setFlag(FLAG_1024, b);
        return this;
    }

    public boolean isFlag2048() {
        return containsAll(FLAG_2048);
    }
    
    public OptionFlags setFlag2048(boolean b) {
        setFlag(FLAG_2048, b);
        return this;
    }

    public boolean isFlag4096() {
        return containsAll(FLAG_4096);
    }
    
    public OptionFlags setFlag4096(boolean b) {
        setFlag(FLAG_4096, b);
        return this;
    }
 
    /** Whether a name's option bits make it a formula: not hidden, not a function, command or macro. */
    public static boolean check(int flags) {
        // Tests the raw int rather than this object. For example, 0x10 gives true, while 0x12
        // gives false because bit 2 lies in the 0x0F mask.
        return (flags & 0x0F) == 0;
    }

    public boolean isFlagSign() {
        return containsAll(FLAG_SIGN);
    }
    
    public OptionFlags setFlagSign(boolean b) {
        setFlag(FLAG_SIGN, b);
        return this;
    }
}
