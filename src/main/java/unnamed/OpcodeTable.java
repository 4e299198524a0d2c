/*
 * Looks up opcodes by numeric code and joins arrays of segments into one.
 */
package unnamed;

public class OpcodeTable implements OpcodeRegistry {
    public static Opcode findByCode(int code) {
        for (int i = 0; i < OPCODES.length; i++) {
            // Returns the first entry with a matching code; no match gives UNKNOWN.
            if (OPCODES[i].code == code) {
                return OPCODES[i];
            }
        }
        return UNKNOWN;
    }

    public static Segment[] flatten(Segment[][] input) {
        // Sums the row lengths first so the result is sized once: {a, b} and {c} give {a, b, c}.
        int outSize = 0;
        for (int i = 0; i < input.length; i++) {
            outSize += input[i].length;
        }
        Segment[] flattened = new Segment[outSize];
        int pos = 0;
        for (int i = 0; i < input.length; i++) {
            System.arraycopy(input[i], 0, flattened, pos, input[i].length);
            pos += input[i].length;
        }
        return flattened;
    }
}
