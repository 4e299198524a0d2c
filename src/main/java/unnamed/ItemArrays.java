package unnamed;

/**
 * A formula as a record holds it: its tokens, then the values of its constant arrays.
 */
public final class ItemArrays {

    private final Effect[] tokens;

    private ItemArrays(Effect[] tokens) {
        this.tokens = tokens;
    }

    public static ItemArrays of(Effect[] tokens) {
        // The array is copied, so later changes by the caller do not reach this formula; the
        // tokens themselves are shared.
        return new ItemArrays(tokens.clone());
    }

    public static ItemArrays wrap(Effect[] tokens) {
        // Same as of: the array is copied.
        return of(tokens);
    }

    public static ItemArrays create(Effect[] tokens) {
        return of(tokens);
    }

    /** Reads tokenSize bytes of tokens and the constant arrays' values that follow them. */
    public static ItemArrays read(int tokenSize, ByteInput in) {
        // The token count comes from tokenSize bytes, not from a count field.
        return new ItemArrays(Effect.readAll(tokenSize, in));
    }

    public static ItemArrays read(int tokenSize, ByteInput in, int totalSize) {
        return read(tokenSize, in);
    }

    public static Effect[] toArray(ItemArrays formula) {
        return formula.toArray();
    }

    public Effect[] toArray() {
        // A copy on each call, so changing it does not change this formula.
        return tokens.clone();
    }

    public Effect[] getTokens() {
        return toArray();
    }

    public Effect[] getEntries() {
        return toArray();
    }

    /** The bytes of the tokens, without the constant arrays' values. */
    public int getTokenSize() {
        return Effect.totalSize(tokens);
    }

    /** The bytes of the whole formula, with its two-byte length. */
    public int getEncodedSize() {
        return 2 + Effect.sumSizes(tokens);
    }

    public int getSize() {
        return getEncodedSize();
    }

    public void writeTokens(Writer2 out) {
        for (int i = 0; i < tokens.length; i++) {
            tokens[i].writeTo(out);
        }
    }

    /** The values of the constant arrays, after all the tokens. */
    public void writeExtra(Writer2 out) {
        for (int i = 0; i < tokens.length; i++) {
            if (tokens[i] instanceof GridTable) {
                ((GridTable) tokens[i]).writeBody(out);
            }
        }
    }

    /** The length of the tokens, the tokens and the constant arrays' values. */
    public void write(Writer2 out) {
        // The length field counts only the token bytes; the constant arrays' values follow it and
        // are not counted.
        out.writeShort(getTokenSize());
        writeTokens(out);
        // The arrays' values come after every token, in the order of their array tokens.
        writeExtra(out);
    }

    public void serialize(Writer2 out) {
        write(out);
    }

    public ItemArrays copy() {
        // Copies the array, but the tokens are shared with this formula.
        return of(tokens);
    }

    /** The first cell of the shared or array formula this formula points at, or null. */
    public Coordinate getCoordinate() {
        // An empty formula, or one whose first token is not a ReadOnlyItem, points at no such
        // cell.
        if (tokens.length == 0 || !(tokens[0] instanceof ReadOnlyItem)) {
            return null;
        }
        ReadOnlyItem first = (ReadOnlyItem) tokens[0];
        return new Coordinate(first.getRow(), first.getColumn());
    }
}
