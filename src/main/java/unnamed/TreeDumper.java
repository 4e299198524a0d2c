/*
 * Command-line tool that prints the tree of directories and documents inside POIFS container
 * files. main treats some arguments as switches that turn on verbose output, and passes every
 * other argument to dumpFile. dumpFile opens the named file and starts the recursive dumpNode walk
 * at the root. dumpNode prints each directory, indents its children two more spaces, and prints a
 * separate line for any directory with no entries.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;

import org.apache.poi.poifs.filesystem.DirectoryNode;
import org.apache.poi.poifs.filesystem.DocumentNode;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class TreeDumper
{

    public static void dumpFile(String path, boolean verbose)
        throws IOException
    {
        FileInputStream in = new FileInputStream(path);
        POIFSFileSystem reader = new POIFSFileSystem(in);
        dumpNode(reader.getRoot(), "", verbose);
    }

    public static void main(String args[])
        throws IOException
    {
        if(args.length == 0)
        {
            // With no arguments a message goes to standard error and the process exits with status
            // 1.
            System.err.println(Tokens.decode((Object)""));
            System.exit(1);
        }
        boolean verbose = false;
        for(int i = 0; i < args.length; i++)
        {
            // Order matters: the switch only affects files named after it, because earlier files
            // have already been dumped.
            if(!args[i].equalsIgnoreCase(Messages.decode("")) && !args[i].equalsIgnoreCase(Tokens.decode((Object)"")))
            {
                dumpFile(args[i], verbose);
            } else
            {
                verbose = true;
            }
        }

    }

    public static void dumpNode(DirectoryNode folder, String indent, boolean verbose)
    {
        System.out.println(indent + folder.getName() + Messages.decode(""));
        String childIndent = indent + "  ";
        boolean hasChildren = false;
        for(Iterator iterator = folder.getEntries(); iterator.hasNext();)
        {
            hasChildren = true;
            Object child = iterator.next();
            if(child instanceof DirectoryNode)
            {
                dumpNode((DirectoryNode)child, childIndent, verbose);
            } else
            {
                DocumentNode entry = (DocumentNode)child;
                String name = entry.getName();
                String details = "";
                // Names starting with a control character are shown with its code.
                if(name.charAt(0) < '\n')
                {
                    // Builds a label from the first character's numeric value and the rest of the
                    // name, then places it after the name without that first character.
                    String escaped = Tokens.decode((Object)"") + (int)name.charAt(0) + Messages.decode("") + name.substring(1);
                    name = name.substring(1) + Tokens.decode((Object)"") + escaped + "";
                }
                if(verbose)
                {
                    // In verbose mode the document size is shown in decimal and in hexadecimal, so
                    // a size of 4096 also appears as 1000.
                    details = Messages.decode("") + entry.getSize() + Tokens.decode((Object)"") + Integer.toHexString(entry.getSize()) + Messages.decode("");
                }
                System.out.println(childIndent + name + details);
            }
        }

        if(!hasChildren)
        {
            System.out.println(childIndent + Tokens.decode((Object)""));
        }
    }

    public TreeDumper()
    {
    }
}
