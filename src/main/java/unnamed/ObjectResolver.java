/*
 * Converts between numeric indices, keys, names and the package's descriptor objects, for example
 * from an int to a Lookup and from a Lookup back to its index.
 */
package unnamed;

public interface ObjectResolver {

    public Lookup resolveType(int light);

    public String resolveKey(IndexTriple light);

    public String resolveName(int deform);

    public int resolveIndexOf(Lookup deform);

    public int resolveIndex(String writeString);

    public NameRange resolveRange(int deform, int x3);

    public int resolveCount(int deform);

    public Effect[] resolveGroups(ComponentInfo deform);

    public StringPair resolveEntry(int deform);

    public OwnerRecord resolveOwner(OwnerReference deform);

}
