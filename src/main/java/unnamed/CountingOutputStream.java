/*
 * Passes every write straight to a wrapped stream and keeps a running total of the bytes handed to
 * it, which getCount reports.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    private int count = 0;
    private final OutputStream out;
	
	public CountingOutputStream(OutputStream raw) {
        this.out = raw;
    }
	
	@Override
	public void write(byte[] byteArray, int i, int l) throws IOException {
        this.out.write(byteArray, i, l);
        // The count is added only after the wrapped call returns, so a write that throws leaves
        // the total unchanged.
        this.count += l;
	}

    @Override
    public void write(byte[] byteArray) throws IOException {
        this.out.write(byteArray);
        this.count += byteArray.length;
    }
    
    public int getCount() {
        return this.count;
    }

    @Override
    public void write(int i) throws IOException {
        this.out.write(i);
        this.count++;
    }
}
