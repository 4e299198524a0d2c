package unnamed;

public class NamedNode extends jj2000.j2k.NUL
{
    public NamedNode(int stackIndex, int offset, byte address, String name)
    {
        super(stackIndex, offset, address);
        h = name;
    }

    public String getName()
    {
        return h;
    }
}
