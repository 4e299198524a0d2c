/*
 * Prints a NamedReference to standard output: it reads whatever its parent stream reports as
 * available, prints each element of its PropertyKeys, then prints one line holding its label and
 * that byte count.
 */
package unnamed;

import java.io.IOException;

public class ConsoleMetadataPrinter implements Visitor3
{

    public void visit(NamedReference tag)
    {
        BitStreamReader directory = tag.getParent();
        PropertyKeys key = tag.getKind();
        String desc = tag.getLabel();
        // An IOException from available or read is swallowed, and since both come before any
        // printing, nothing is written for that tag.
        try
        {
            byte buff[] = new byte[directory.available()];
            directory.read(buff);
            int c = key.getCount();
            for(int i = 0; i < c; i++)
                System.out.print((new StringBuilder()).append(ConsoleText.decode("")).append(key.get(i)).toString());

            System.out.println((new StringBuilder()).append(com.drew.imaging.pcx.NUL.H("")).append(desc).append("").append(buff.length).append(ConsoleText.decode("")).toString());
        }
        catch(IOException _ex) { }
    }
}
