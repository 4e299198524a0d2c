package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A header followed by any number of operands, read from a
 * {@link SegmentReader}.
 */
public final class ArrayPtg extends AbstractSlot
{
    private final Header name;
    private Operand2[] operands;
    private static final Operand2[] EMPTY= new Operand2[0];

    public ArrayPtg(SegmentReader in)
    {
        this.name = in.readNext();
        // operands follow as long as the next entry has type 60
        if (in.peekType() == 60)
        {
        	List<Operand2> ops = new ArrayList<Operand2>();
        	while (in.peekType() == 60)
        	{
        		ops.add((Operand2)in.readNext());
        	}
        	operands = new Operand2[ops.size()];
        	ops.toArray(operands);
        }
        else
        {
        	operands = EMPTY;
        }
    }
    
    
    @Override
    public void accept(final Visitor visitor)
    {
        visitor.visit(name);
        for (int i = 0; i < operands.length; ++ i)
        {
        	visitor.visit(operands[i]);
        }	
    }

}
