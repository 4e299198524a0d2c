/*
 * Parses a header from a named stream of a StorageDirectory in a fixed order. It reads a short
 * header size, short flags, an int length and one skipped int, then a HeaderInfo, then an
 * OffsetTable whose constructor argument depends on the info's type. A static two-key XOR string
 * helper is also provided.
 */
package unnamed;

import java.io.IOException;

public class FileHeader {
    private final int headerSize;
    private final int flags;
    private final int length;
    private final  HeaderInfo info;
    private final OffsetTable table;

    public FileHeader(StorageDirectory stream) throws IOException {

        DataReader reader=stream.openStream(StreamNames.decode(""));
        headerSize = reader.readShort();

        flags = reader.readShort();
        length = reader.readInt();
        // 读取并丢弃一个值
        reader.readInt();
        // HeaderInfo must be read before the table, because the type it reports picks the table's
        // argument.
        info = new HeaderInfo(reader);
        // 按类型选择表的条目大小
        if(info.getType()==0x6801){
            table = new OffsetTable(reader, 20);
        }else{
            table = new OffsetTable(reader, 32);
        }

    }

    /**
     * Backward alternating-key XOR helper; the output length matches the input.
     */
    public static String decode(Object object) {
        int seed = 4 << 4 ^ (2 ^ 5);
        String str=(String)object;
        char[] m=new char[str.length()];
        int secondKey = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
        int firstKey = 4 << 3 ^ (3 ^ 5);
        // 从末尾向前，交替使用两个键
        for (int i = m.length - 1; i >= 0; ) {
            m[i]=(char)(str.charAt(i) ^ firstKey);
            --i;
            if(i<0){break;}
            m[i]=(char)(str.charAt(i) ^ secondKey);
            --i;
        }
        return new String(m);
    }

    public int getHeaderSize() {
        return headerSize;
    }

    public int getFlags() {
        return flags;
    }

    public   HeaderInfo getInfo() {
        return info;
    }

    public int getLength() {
        return length;
    }

    public OffsetTable getTable() {
        return table;
    }
}
