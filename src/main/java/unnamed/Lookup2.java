package unnamed;

/**
 * Creates lookup results from names and indices.
 */
public interface Lookup2 {

    LookupResult parse(String text);

    Binding bind(LookupResult result, KeyframeList keyframes);

    LookupResult lookup(int first, int second, String name, String value);

    LookupResult lookupBefore(int from, String name, String value);

    LookupResult lookupAfter(int from, String name, String value);

    LookupResult lookup(int from, String varName, String s1, String s2);

    LookupResult lookup(String[] names);

    LookupResult lookupAt(int from, String s1, String s2);

    LookupResult lookup(String name);

    LookupResult lookup(int i, String name, String suffix);

}
