/*
 * Decodes a run of Effect entries from a byte stream, choosing each entry's class from its leading
 * code byte, and writes a run back out. readAll reads entries until their sizes sum to the given
 * total, then resolves any DeferredInstruction from the same input in a second pass. writeAll
 * writes every entry in order and then appends the bodies of any GridTable entries after all of
 * them. For typed codes the upper bits of the code byte also set a flag, which getMarker maps to a
 * character unless the entry is locked.
 */
package unnamed;

import com.drew.imaging.ico.NUL;

import java.util.ArrayList;
import java.util.List;

public abstract class Effect {

    /**
     * Starts at 0, which equals RETURN_FLAG; entries returned through readSimple are not given a
     * flag by read and keep whatever value they hold.
     */
    private byte flags = 0;

    public static final byte RETURN_FLAG = 0;
    public static final byte VALUE_FLAG = 32;
    public static final byte ARG_FLAG = 64;

    public static final Effect[] EMPTY_ARRAY = new Effect[0];

    public static int sumSizes(Effect[] fx) {
        int totalSize = 0;

        for (int i = 0; i < fx.length; i++) {
            totalSize += fx[i].getSize();
        }
        return totalSize;
    }

    /**
     * Unlike sumSizes, counts each GridTable as 8 bytes instead of its getSize, so a GridTable
     * plus an entry of size 3 gives 11.
     */
    public static int totalSize(Effect[] effects) {
        int total = 0;

        for (int i = 0; i < effects.length; i++) {
            Effect fx = effects[i];
            if (fx instanceof GridTable) {
                total += 8;
            } else {
                total += fx.getSize();
            }
        }

        return total;
    }

    /**
     * The loop stops once the summed sizes reach or pass total, and passing it throws below, so
     * total must fall exactly on an entry boundary; a total of 0 reads nothing and returns
     * EMPTY_ARRAY.
     */
    public static Effect[] readAll(int total, ByteInput in) {
        List tmp = new ArrayList(4 + total / 2);
        int readCount = 0;

        boolean needsResolve = false;

        while (readCount < total) {
            Effect fx = Effect.read(in);
            if (fx instanceof DeferredInstruction) {
                needsResolve = true;
            }
            readCount += fx.getSize();
            tmp.add(fx);
        }

        if (readCount != total) {
            throw new RuntimeException(NUL.H(""));
        }
        if (!needsResolve) {
            return toArray(tmp);
        }

        // Deferred entries are resolved only after every entry has been read, so their extra data
        // is taken from the input that follows the whole sequence; each one is replaced in place
        // by what resolve returns.
        Effect[] fxarr = toArray(tmp);
        for (int i = 0; i < fxarr.length; i++) {
            if (fxarr[i] instanceof DeferredInstruction) {
                Effect ign = ((DeferredInstruction) fxarr[i]).resolve(in);
                fxarr[i] = ign;
            }
        }

        return fxarr;
    }

    private static Effect[] toArray(List result) {
        if (result.isEmpty()) {
            return EMPTY_ARRAY;
        }

        Effect[] arr = new Effect[result.size()];
        result.toArray(arr);
        return arr;
    }

    public static int writeAll(Effect[] effects, byte[] buffer, int bufStart) {
        int count = effects.length;

        ByteArrayWriter wout = new ByteArrayWriter(buffer, bufStart);

        List gridTables = null;
        // Each entry's own record is written first; GridTable bodies are held back until all
        // entries are written, then follow in their original order.
        for (int i = 0; i < count; i++) {
            Effect fx = effects[i];
            fx.writeTo(wout);
            if (fx instanceof GridTable) {
                if (gridTables == null) {
                    gridTables = new ArrayList(5);
                }
                gridTables.add(fx);
            }
        }

        if (gridTables != null) {
            for (int i = 0; i < gridTables.size(); i++) {
                GridTable grid = (GridTable) gridTables.get(i);
                grid.writeBody(wout);
            }
        }

        // Returns the number of bytes written from bufStart, taken from the writer position.
        return wout.getPosition() - bufStart;
    }

    public static Effect read(ByteInput in) {
        byte code = in.readByte();

        // codes below 0x20 (negative bytes included) are read as simple entries
        if (code < 0x20) {
            // Negative codes land here as well and match no case in readSimple, so they end at its
            // exception.
            Effect result = readSimple(code, in);
            return result;
        }
        Effect fx = readTyped(code, in);
        // Typed codes run from 0x20 to 0x7f, since higher byte values are negative; 0x20 to 0x3f
        // give RETURN_FLAG, 0x40 to 0x5f VALUE_FLAG and 0x60 to 0x7f ARG_FLAG. For example 0x45
        // becomes marker 0x25, a PrecisionBox, with VALUE_FLAG.
        if (code >= 0x60) {
            fx.setFlags((byte) ARG_FLAG);
        } else if (code >= 0x40) {
            fx.setFlags((byte) VALUE_FLAG);
        } else {
            fx.setFlags((byte) RETURN_FLAG);
        }
        return fx;
    }

    private static Effect readTyped(byte a, ByteInput in) {
        // Keeps the low five bits and sets 0x20 again, so the three flag bands of a code share one
        // case; 0x28, 0x2E to 0x38, 0x3E and 0x3F have no case and throw below with the byte in
        // hex.
        int code = a & 0x1f;
        int marker = 0x20 | code;
        switch (marker) {
            case 0x20:
                return new DeferredInstruction(in);
            case 0x21:
                return PoolEntry.fromRecord(in);
            case 0x22:
                return ValueTag2.fromReader(in);
            case 0x23:
                return new IndexNode(in);
            case 0x24:
                return new TypedValue2(in);
            case 0x25:
                return new PrecisionBox(in);
            case 0x26:
                return new ValueEntry(in);
            case 0x27:
                return new SequenceRecord(in);
            case 0x29:
                return new IntegerSegment(in);
            case 0x2A:
                return new IntRecord2(in);
            case 0x2B:
                return new EmptyCopy(in);
            case 0x2C:
                return new GenericRecord(in);
            case 0x2D:
                return new ByteTagRecord(in);
            case 0x39:
                return new IndexTriple(in);
            case 0x3A:
                return new IntegerValueTag(in);
            case 0x3B:
                return new ClipOp(in);
            case 0x3C:
                return new IndexedCopy(in);
            case 0x3D:
                return new FixedRecord(in);
        }
        throw new UnsupportedOperationException(MessageStrings3.decode("") + Integer.toHexString(a)
                + NUL.H("") + a + MessageStrings3.decode(""));
    }

    private static Effect readSimple(byte a, ByteInput in) {
        // Several cases return a shared INSTANCE, so one object can sit at several places in a
        // decoded array; codes 0x18, 0x1A and 0x1B have no case and throw.
        switch (a) {
            case 0x0:
                return new SimpleOp(a);
            case 0x17:
                return new StringValue(in);
            case 0x1c:
                return CodeType.read(in);

            case 0x9:
                return DelimitedJoiner.INSTANCE;
            case 0x7:
                return PairJoiner.INSTANCE;
            case 0x8:
                return AmpersandJoiner.INSTANCE;

            case 0xa:
                return InfixJoiner.INSTANCE;

            case 0x2:
                return new SizedRecord3(in);
            case 0x3:
                return NopOp.INSTANCE;
            case 0x4:
                return PopOp.INSTANCE;
            case 0x5:
                return DupOp.INSTANCE;
            case 0x6:
                return SwapOp.INSTANCE;
            case 0xB:
                return LoadOp.INSTANCE;
            case 0xC:
                return Separator.INSTANCE;
            case 0xD:
                return StoreOp.INSTANCE;
            case 0xE:
                return PairJoinFunction.INSTANCE;
            case 0xF:
                return JumpOp.INSTANCE;
            case 0x10:
                return CallOp.INSTANCE;
            case 0x11:
                return ReturnOp.INSTANCE;
            case 0x1:
                return new ReadOnlyItem(in);

            case 0x12:
                return UnaryPlus.INSTANCE;
            case 0x13:
                return PrefixDashFormat.INSTANCE;
            case 0x14:
                return PercentFormat.INSTANCE;
            case 0x15:
                return StringConcatFunction.INSTANCE;
            case 0x16:
                return CastOp.INSTANCE;

            case 0x1d:
                return BooleanValue.fromReader(in);
            case 0x1e:
                return new ArrayOp(in);
            case 0x1f:
                return new RealValue(in);
            case 0x19:
                return new ValueTag(in);
        }
        throw new RuntimeException(NUL.H("") + a + MessageStrings3.decode(""));
    }

    public final char getMarker() {
        // A locked entry returns its marker without looking at flags; otherwise a flags value
        // other than the three constants throws.
        if (isLocked()) {
            return 0x2e;
        }
        switch (this.flags) {
            case RETURN_FLAG:
                return 0x52;
            case VALUE_FLAG:
                return 0x56;
            case ARG_FLAG:
                return 0x41;
        }
        throw new RuntimeException(MessageStrings3.decode("") + flags + NUL.H(""));
    }

    public abstract boolean isLocked();

    public final void setFlags(byte flags) {
        // Locked entries refuse new flags, so read throws if readTyped yields a locked entry.
        if (isLocked()) {
            throw new RuntimeException(NUL.H(""));
        }
        this.flags = flags;
    }

    public abstract void writeTo(Writer2 w);

    public final byte getFlags() {
        return this.flags;
    }

    public abstract String describe();

    @Override
    public String toString() {
        // Gives the runtime class's toString, not any field content.
        return this.getClass()
                .toString();
    }

    private static boolean isStructural(Effect e) {
        // CodeType.CODE_23 is matched by identity, the other kinds by class.
        if (e == CodeType.CODE_23) {
            return true;
        }
        if (e instanceof FixedRecord) {
            return true;
        }
        if (e instanceof IndexedCopy) {
            return true;
        }
        if (e instanceof EmptyCopy) {
            return true;
        }
        if (e instanceof IntRecord2) {
            return true;
        }
        return false;
    }

    /**
     * Returns true at the first structural entry; an empty array gives false.
     */
    public static boolean anyStructural(Effect[] fx) {
        for (int i = 0; i < fx.length; i++) {
            if (isStructural(fx[i])) {
                return true;
            }
        }
        return false;
    }

    public abstract byte getTypeTag();

    public abstract int getSize();
}
