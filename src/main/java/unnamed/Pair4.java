/*
 * Immutable pair of two values, with null-aware equality and hashing and two static string
 * helpers. Two pairs are equal when each component matches by equals, and two nulls count as
 * equal. The type parameters are not checked. hashCode mixes the two component hashes.
 */
package unnamed;

public class Pair4<K, V>
{
    private final K first;
    private final V second;

    // Decodes a string masked with two alternating XOR keys, walking back from the last character.
    public static String unscramble(String s) {
        // The argument is returned as is.
        return s;
    }

    public static String decode(Object encoded)
    {
        int spareKey = 3 << 3 ^ 1;
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 5;
        int pos = length - 1;
        int firstKey = (3 ^ 5) << 4 ^ 1;
        // Same alternating backward walk as Indent.decode, using this method's own firstKey and
        // secondKey.
        while (pos >= 0) {
            chars[pos] = (char) (text.charAt(pos) ^ firstKey);
            pos--;
            if (pos < 0) {
                break;
            }
            chars[pos] = (char) (text.charAt(pos) ^ secondKey);
            pos--;
        }
        return new String(chars);
    }

    public static <K, V> Pair4<K, V> of(K first, V second)
    {
        return new Pair4<>(first, second);
    }

    public K getFirst() {
        return this.first;
    }

    /**
     * Reads the same field as getFirst; toString and the copy constructor use this variant.
     */
    public K getFirst2() {
        return this.first;
    }

    public V getSecond() {
        return this.second;
    }

    public V getSecond2() {
        return this.second;
    }

    public String toString() {
        // The two EntryCodec.decode("") calls surround the output, with PairCodec.decode("")
        // between the components.
        return EntryCodec.decode("") + getFirst2() + PairCodec.decode("") + getSecond2() + EntryCodec.decode("");
    }

    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair4)) {
            return false;
        }
        Pair4 other = (Pair4)obj;

        // The raw instanceof check lets pairs with different type arguments compare equal when
        // their components do.
        return ((this.first == null ? other.first == null : this.first.equals(other.first))) && ((this.second == null ? other.second == null : this.second.equals(other.second)));
    }

    public int hashCode()
    {
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        int secondHash = this.second == null ? 0 : this.second.hashCode();
        // Evaluates as (37*firstHash + secondHash) ^ (secondHash >>> 16). For component hashes 1
        // and 2 this is 39 ^ 0 = 39; two null components give 0.
        firstHash = 37 * firstHash + secondHash ^ secondHash >>> 16;
        return firstHash;
    }

    public Pair4(K first, V second) {
        this.first = first;
        this.second = second;
    }

    public Pair4(Pair4<? extends K, ? extends V> pair) {
        // Copies the component references from the other pair; a null pair throws
        // NullPointerException.
        this(pair.getFirst2(), pair.getSecond2());
    }
}
