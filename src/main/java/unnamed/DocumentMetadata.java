/*
 * Parses a descriptor payload as a zero-terminated title, a flag byte, a second byte, a
 * zero-terminated creator, a zero-terminated subject, and then all remaining bytes as the
 * description. The description is inflated first when the flag is 1. A missing terminator, or a
 * flag other than 0 or 1, throws DataException.
 */
package unnamed;

import java.io.IOException;

public class DocumentMetadata extends AbstractDescriptor {
    public final String creator;
    public final String description;
    public final String subject;
    public final String title;

    public DocumentMetadata(int Y, int X, int numLayers, byte[] buf)
            throws DataException, IOException {
        super(Y, X, numLayers, buf);
        int i = findNullTerminator(buf);

        if (i < 0) {

            throw new DataException(Strings2.decode(""));
        }

        this.title = new String(buf, 0, i);
        i++;

        // Flag byte right after the title's terminator; the value 1 marks the description as
        // compressed.
        int a = buf[i++];

        if (a != 0 && a != 1) {

            throw new DataException(jj2000.j2k.util.nUl.H("")
                    + a);
        }

        boolean compressed = (a == 1);
        // This byte is always consumed, so the creator starts at the same offset either way. It is
        // checked only when the flag is 1, and then it must be 0.
        a = buf[i++];

        if (compressed) {
            if (a != 0) {

                throw new DataException(Strings2.decode("")
                        + a);
            }

            if (a != 0) {
                throw new DataException(jj2000.j2k.util.nUl.H("")
                        + a);
            }
        }

        int start = i;

        i = findNullTerminatorFrom(buf, start);

        if (i < 0) {

            throw new DataException(Strings2.decode(""));
        }

        this.creator = new String(buf, start, i - start);
        start = i + 1;
        i = findNullTerminatorFrom(buf, start);

        if (i < 0) {

            throw new DataException(jj2000.j2k.util.nUl.H(""));
        }

        this.subject = new String(buf, start, i - start);
        start = i + 1;

        // Everything after the subject's terminator is copied out and inflated; the other branch
        // decodes the same range directly.
        if (compressed) {
            int length = buf.length - start;
            byte[] bytes = new byte[length];
            System.arraycopy(buf, start, bytes, 0, length);
            ByteInflater inflater = new ByteInflater();
            bytes = inflater.inflate(bytes);
            this.description = new String(bytes);
        } else {
            this.description = new String(buf, start, buf.length - start);
        }

    }

    public LabeledPair getKind() {
        return new LabeledPair(this.title, this.description, this.creator, this.subject);
    }

    public String getName() {
        return this.title;
    }

    public String getSignature() {
        return this.description;
    }
}
