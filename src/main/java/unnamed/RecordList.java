/*
 * Holds a CountHeader followed by ListItem records, and add keeps the header's count equal to the
 * list size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RecordList extends AbstractSlot {

    private final CountHeader header;
    private final List items;

    public void add(final ListItem item)
    {
        items.add(item);
        header.setCount(items.size());
    }

    public RecordList() {
        header = new CountHeader();
        items = new ArrayList();
    }


    public RecordList(final SegmentReader reader)
    {
        header = (CountHeader) reader.next();
        List prims = new ArrayList();

        // Compares the exact class, so items are consumed only while the next record is precisely
        // ListItem; a subclass stops the loop.
        while (reader.peekClass() == ListItem.class)
            prims.add(reader.next());
        items = prims;
    }


    @Override
    public void visitRecords(final Visitor visitor)
    {
        // An empty list emits nothing, not even the header.
        if(items.isEmpty()) {return;}
        visitor.visit(header);
        for (int i = 0; i < items.size(); i++)
        {
            visitor.visit((Header) items.get(i));
        }
    }
}
