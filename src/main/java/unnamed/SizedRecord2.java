/*
 * A chunk entry that writes its byte length as an unsigned int, then its value through
 * ChunkWriter, and returns the summed byte counts. The copy constructor takes value, length and
 * offset from another entry.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class SizedRecord2 extends ChunkEntry {

    public int writeTo(OutputStream out, int biffVersion) throws IOException, WriteException {
        int result = 0;
        long data = getByteLength();
        // For biffVersion 1200, a length of 30 is written as 31, and ChunkWriter also receives the
        // adjusted 31.
        if (biffVersion == 1200 && data == 30) {
            data = 31;
        }
        result += StreamEncoder.writeUnsignedInt(out, data);
        
        result += ChunkWriter.write(out, data, getValue(), biffVersion);
        return result;
    }

    public void setByteLength(long byteLength) {
        super.byteLength = byteLength;
    }

    public SizedRecord2() {
       
    }
    
    public void setValue(Object object) {
        super.value = object;
    }

    public SizedRecord2(ChunkEntry wBRecord) {
        setValue(wBRecord.getValue());
        setByteLength(wBRecord.getByteLength());
        setOffset(wBRecord.getOffset());
    }
    
    public void setOffset(long currentOffset) {
        super.offset = currentOffset;
    }
}
