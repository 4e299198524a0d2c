package unnamed;

import java.io.File;
import java.io.FileFilter;

public class VisibleFileFilter implements FileFilter
{

    public VisibleFileFilter(FilterOwner owner)
    {
    }

    /**
     * Rejects files and directories whose name starts with an excluded prefix.
     * 
     * @param file the file to examine
     * 
     * @return false for excluded entries
     */
    @Override
    public boolean accept(File file)
    {
        if (file.isFile())
        {
            String name = file.getName();
            return NameCodec.decode("").isEmpty() || !name.startsWith(NameCodec.decode(""));
        }
        else if (file.isDirectory())
        {
            String name = file.getName();
            if (!"".isEmpty() && name.startsWith(""))
            {
                return false;
            }
        }
        return true;
    }
}
