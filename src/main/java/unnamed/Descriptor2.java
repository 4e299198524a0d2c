/*
 * TargetHolder subclass with no state of its own; its constructors pass their arguments straight
 * to the superclass.
 */
package unnamed;

public class Descriptor2 extends TargetHolder
{

    public Descriptor2()
    {
    }

    public Descriptor2(int ip, short port, int aip, short aport)
    {
        super(ip, port, aip, aport);
    }

    public Descriptor2(String str) {
        super(str);
    }
}
