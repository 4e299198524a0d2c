/*
 * Module spec subclass whose constructor stores a name in the inherited specified field, which
 * getName returns.
 */
package unnamed;

public class NamedNode extends jj2000.j2k.ModuleSpec
{
    public NamedNode(int stackIndex, int offset, byte address, String name)
    {
        super(stackIndex, offset, address);
        specified = name;
    }

    public String getName()
    {
        return specified;
    }
}
