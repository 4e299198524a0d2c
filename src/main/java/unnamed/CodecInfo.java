/*
 * Mutable holder of codec parameters whose toString renders them as labelled lines. Callers fill
 * the public fields, and copy gives a shallow clone, so the pairs and table arrays stay shared
 * between copies.
 */
package unnamed;

public class CodecInfo implements Cloneable
{
    public int maxLevel;
    private final DecoderContext source;
    public int flags;
    public int kind;
    public int count;
    public int[] pairs;
    public int mode;
    public int level;
    public int extraFlags;
    public int[] table;
    public int shiftA;
    public int shiftB;

    /**
     * Object.clone copies fields one by one, so a copy and its original share the same arrays. The
     * catch cannot fire while the class implements Cloneable.
     */
    public CodecInfo copy()
    {
        try
        {
            return (CodecInfo) clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new Error(CodecStrings.decode((Object) ""));
        }
    }

    public String toString()
    {
        String value = CodecLabels.decode("") + maxLevel + CodecStrings.decode((Object) "");
        value += CodecLabels.decode("");
        // A zero flags value prints one label. Otherwise bits 1, 2 and 4 each add a label, and
        // bits 8 and 0x10 are printed as two digits, so flags 0x18 appends 11.
        if (flags == 0)
        {
            value += CodecStrings.decode((Object) "");
        }
        else
        {
            if ((flags & 1) != 0)
            {
                value += CodecLabels.decode("");
            }
            if ((flags & 2) != 0)
            {
                value += CodecStrings.decode((Object) "");
            }
            if ((flags & 4) != 0)
            {
                value += CodecLabels.decode("");
            }
            int leftInt = (flags & 8) != 0 ? 1 : 0;
            int rightInt = (flags & 0x10) != 0 ? 1 : 0;
            if (leftInt != 0 || rightInt != 0)
            {
                value += CodecStrings.decode((Object) "");
                value += CodecLabels.decode("") + leftInt + "" + rightInt;
            }
        }
        value += "\n";
        value += CodecStrings.decode((Object) "");
        // Each extraFlags bit from 1 through 0x20 adds one label, and zero has its own label.
        if (extraFlags == 0)
        {
            value += CodecLabels.decode("");
        }
        else
        {
            if ((extraFlags & 1) != 0)
            {
                value += CodecStrings.decode((Object) "");
            }
            if ((extraFlags & 2) != 0)
            {
                value += CodecLabels.decode("");
            }
            if ((extraFlags & 4) != 0)
            {
                value += CodecStrings.decode((Object) "");
            }
            if ((extraFlags & 8) != 0)
            {
                value += CodecLabels.decode("");
            }
            if ((extraFlags & 0x10) != 0)
            {
                value += CodecStrings.decode((Object) "");
            }
            if ((extraFlags & 0x20) != 0)
            {
                value += CodecLabels.decode("");
            }
        }
        value += "\n";
        value += CodecStrings.decode((Object) "") + level + "\n";
        // Kinds 0 to 4 each pick a label; any other value adds nothing.
        switch (kind)
        {
            case 0:
                value += CodecLabels.decode("");
                break;
            case 1:
                value += CodecStrings.decode((Object) "");
                break;
            case 2:
                value += CodecLabels.decode("");
                break;
            case 3:
                value += CodecStrings.decode((Object) "");
                break;
            case 4:
                value += CodecLabels.decode("");
                break;
        }
        value += CodecStrings.decode((Object) "") + count + "\n";
        // Both shifts are printed as powers of two with an offset of 2: shiftA 0 gives 4 and
        // shiftB 3 gives 32.
        value += CodecLabels.decode("") + (1 << (shiftA + 2)) + CodecStrings.decode((Object) "") + (1 << (shiftB + 2)) + "\n";
        // The constructor allocates table with one slot, so table[0] exists unless the array is
        // replaced. Values other than 0 and 1 add nothing.
        switch (table[0])
        {
            case 0:
                value += CodecLabels.decode("");
                break;
            case 1:
                value += CodecStrings.decode((Object) "");
                break;
        }
        value += CodecLabels.decode("") + (mode == 1) + "\n";
        if (pairs != null)
        {
            value += CodecStrings.decode((Object) "");
            // Each entry packs two exponents, one in the low nibble and one in the high nibble,
            // each printed as a power of two, so 0x32 prints 4 and then 8.
            for (int i = 0; i < pairs.length; i++)
            {
                value += (1 << (pairs[i] & 0xF)) + CodecLabels.decode("") + (1 << ((pairs[i] & 0xF0) >> 4)) + CodecStrings.decode((Object) "");
            }
        }
        value += "\n";
        return value;
    }

    /**
     * Only source and the one-slot table are set here; every other field starts at zero or null.
     */
    public CodecInfo(DecoderContext source)
    {
        this.source = source;
        this.table = new int[1];
    }
}
