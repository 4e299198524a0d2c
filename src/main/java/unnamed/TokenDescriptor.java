/*
 * Describes a token by name and index on top of its RuleSet fields. It keeps private copies of
 * both, label and storedIndex, which toString reads.
 */
package unnamed;

public final class TokenDescriptor extends RuleSet {
    public final String name;
    private final String label;
    public final int index;
    private final int storedIndex;

    /**
     * Builds the text from fixed pieces, the stored index and the label in single quotes, closed
     * by a brace; it reads the private copies, not the public fields.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(TextDecoder.decode(""));
        sb.append(jj2000.j2k.util.nUl.H("")).append(storedIndex);
        sb.append(TextDecoder.decode("")).append(label).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public TokenDescriptor(String pkg, String collection, String token, RuleOutput tokenType, int index, String name) {
        super(pkg, collection, token, tokenType);
        this.index = index;
        this.name = name;
        this.label = name;
        this.storedIndex = this.index;
    }
}
