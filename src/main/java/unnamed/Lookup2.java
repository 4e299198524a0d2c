/*
 * Factory that builds LookupResult objects from text, names, arrays of names, or int indices and
 * ranges paired with name and value strings. wrap combines a result with a KeyframeList into a
 * Binding.
 */
package unnamed;

/**
 * Creates lookup results from names and indices.
 */
public interface Lookup2 {

    LookupResult ofText(String text);

    Binding wrap(LookupResult result, KeyframeList keyframes);

    LookupResult createRange(int first, int second, String name, String value);

    LookupResult createCode1(int from, String name, String value);

    LookupResult createCode2(int from, String name, String value);

    LookupResult createTyped(int from, String varName, String s1, String s2);

    LookupResult ofArray(String[] names);

    LookupResult createCode6(int from, String s1, String s2);

    LookupResult ofName(String name);

    LookupResult createWithType(int i, String name, String suffix);

}
