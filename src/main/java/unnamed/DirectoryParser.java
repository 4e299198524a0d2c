/*
 * Parses a block of directory entries from an ImageStream, where the last four bytes of the block,
 * or of the stream when no length is given, hold the offset of the entry table. Each entry in the
 * table is read and added, and entries that point to directories are then parsed recursively into
 * child DirectoryParser objects. A visited set of "position:length" keys, shared across the
 * recursion, keeps any directory from being parsed twice. A static Properties table, loaded once
 * when the class loads, maps the type code to a name.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class DirectoryParser extends ImageDirectory {
    private static final String className
        = DirectoryParser.class.getName();
    /**
     * Shared by all instances; if loading throws IOException the error is only logged, so the
     * table may be empty and lookupName then returns null.
     */
    private static Properties properties;
    private static final Logger2 log
        = Logger2.getLogger(className);

    //
    // Initialize `properties`
    //
    static {
        properties = new Properties();

        try {
            InputStream tagNameStream = DirectoryParser.class
                .getResourceAsStream(StringDecoder.decodeString(""));
            properties.load(tagNameStream);
            tagNameStream.close();
        }
        catch (IOException e) {
            log.severe(e.toString());
            log.logThrowing(className, TextDecoder.decodeText(""), e);
        }
    }

    //
    // Methods
    //

    /**
     * parse a directory and the directories embedded in it
     */
    private void parseDirectory(ImageStream reader, long filepos, int length)
        throws IOException {
        // The starting directory is marked before recursing, so an embedded entry that points back
        // at it is skipped.
        Set visited = new HashSet();
        visited.add(directoryKey(filepos, length));
        parseDirectory(reader, filepos, length, visited);
    }

    /**
     * Absolute position plus length, e.g. filepos 100 and length 0 gives "100:0"; the same
     * position with another length counts as a different directory.
     */
    private static String directoryKey(long filepos, int length) {
        return filepos + ":" + length;
    }

    private void parseDirectory(ImageStream reader, long filepos, int length,
                                Set visited)
        throws IOException {
        log.fine(StringDecoder.decodeString(""), reader, filepos, length);

        // a positive length marks the end of the block,
        // otherwise the end of the stream is used;
        // the last 4 bytes hold the offset of the entry table
        if (length <= 0) {
            // parse passes length 0, so top-level parsing takes the trailer from the stream end;
            // with filepos 1000 and length 200 the trailer is read at 1196.
            reader.seek(reader.length() - 4);
        }
        else {
            reader.seek(filepos + length - 4);
        }
        int dirpos = reader.readInt();
        log.finer(TextDecoder.decodeText(""), dirpos);

        //
        // read the tags in the directory
        //
        reader.seek(filepos + dirpos);
        // Read as a signed short, so a negative count makes the loop below read nothing.
        int dirCount = (int) reader.readShort();
        log.finer(StringDecoder.decodeString(""), dirCount);
        List entries = new ArrayList();
        for (int i = 0; i < dirCount; i++) {
            int tagCode = reader.readUnsignedShort();
            DirectoryEntry entry = new DirectoryEntry(
                getTiffEndian(),
                tagCode,
                (int) filepos
            );
            entry.read(reader);
            addEntry(entry);
            // Directory entries are only collected here and parsed after the whole table is read,
            // because each nested parse moves the reader elsewhere.
            if (entry.pointsToDirectory()) {
                entries.add(entry);
            }
        }

        log.finest(TextDecoder.decodeText(""), dirCount, this);

        // entries with tag code 12299 become the parent of the directories that follow
        DirectoryParser currentDir = this;
        for (Iterator it = entries.iterator(); it.hasNext(); ) {
            DirectoryEntry entry = (DirectoryEntry) it.next();
            int offset = entry.getOffset();
            int entryLength = entry.getLength();
            // Set.add returns false for a key already seen, which stops cycles and repeats.
            if (!visited.add(directoryKey(filepos + offset, entryLength))) {
                continue;
            }
            DirectoryParser embed = new DirectoryParser();
            embed.parseDirectory(reader, filepos + offset, entryLength, visited);
            // Children attach to currentDir, which stays this until a 12299 entry is met.
            currentDir.addDirectory(embed);

            // The 12299 directory itself attaches to the previous parent, and only the directories
            // after it go under it.
            if (entry.getTagCode() == 12299) {
                log.finer(StringDecoder.decodeString(""), embed);
                currentDir = embed;
            }
        }

        log.fine(TextDecoder.decodeText(""), new Object[0]);
    }


    public int getTypeCode() { return getHeaderFields()[22]; }


    public String lookupName() {
        // The key is the decimal text of the type code, and getProperty gives null when it is
        // absent.
        return properties.getProperty("" + getTypeCode());
    }

    //
    // Override methods
    //

    @Override
    public void parse(ImageStream reader, long filepos) throws IOException {
        log.fine(TextDecoder.decodeText(""), reader, filepos);

        //
        // read the directory and the directories embedded in it
        //
        parseDirectory(reader, filepos, 0);
    }
}
