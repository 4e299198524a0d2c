/*
 * Reads and writes a blocked record format. A stream is HEADER followed by blocks, each made of
 * TRAILER, a 16-bit version, a header with a one-byte length, and a sized payload, with header and
 * payload padded to even sizes. decodeRecords walks the blocks with readEntries, then turns the
 * payload of each known-version block into RankedItem records with readChunks. encodeRecords
 * writes blocks back, and encodeEntries builds one payload from items. Each record is 0x1c, a
 * sub-tag, a type code, a 16-bit length and text, and the first boolean flag on the decode methods
 * turns on logging.
 */
package unnamed;

import com.twelvemonkeys.io.enc.EncoderStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class RecordCodec extends ByteArrayUtil implements RecordDecoder {
    private static final int BLOCK_SIZE = 0x4d;

    /**
     * Accepts data that starts with HEADER immediately followed by TRAILER, meaning the first
     * block begins right after the header.
     */
    public boolean matchesHeader(byte[] data) {
        if (!matchRegion(data, 0, HEADER, 0, HEADER.length)) {
            return false;
        }

        int offset = HEADER.length;

        if (offset + TRAILER.length > data.length) {
            return false;
        }

        if (!matchRegion(data, offset, TRAILER, 0, TRAILER.length)) {
            return false;
        }

        return true;
    }


    public ParsedRecords decodeRecords(byte[] a, boolean a1, boolean a2) throws DataException, IOException {
        ArrayList records = new ArrayList();

        List entries = readEntries(a, a1, a2);

        for (int i = 0; i < entries.size(); i++) {
            VersionedBlock block = (VersionedBlock) entries.get(i);
            // Blocks of unknown version stay in the entry list but contribute no records.
            if (block.isKnownVersion()) {
                records.addAll(readChunks(block.payload, a1));
            }
        }
        return new ParsedRecords(records, entries);
    }

    public List readEntries(byte[] a, boolean a1, boolean a2) throws DataException, IOException {
        List entries = new ArrayList();

        ByteReader2 reader = new ByteReader2(a, 0x4D);

        byte[] head = reader.readFixed(HEADER.length, EncoderStream.H(""));

        if (!arrayEquals(head, HEADER)) {
            throw new DataException(MessageDecoder.decodeString((Object) ""));
        }

        while (true) {
            byte[] sig = reader.readChunk(TRAILER.length, EncoderStream.H(""), false, false);

            // A null signature read ends the block list, while a signature that is present but
            // differs is an error.
            if (null == sig) break;

            if (!arrayEquals(sig, TRAILER)) {
                throw new DataException(MessageDecoder.decodeString((Object) ""));
            }

            int version = reader.readVersion(EncoderStream.H(""));
            if (a1) {
                Logger.log(MessageDecoder.decodeString((Object) ""), new StringBuffer().append(version).append(EncoderStream.H("")).append(Integer.toHexString(version)).append(MessageDecoder.decodeString((Object) "")).toString());
            }


            int headerLength = reader.readLength(EncoderStream.H(""));
            if (a1 && headerLength > 0) {
                Logger.log(MessageDecoder.decodeString((Object) ""), new StringBuffer().append(headerLength).append(EncoderStream.H("")).append(Integer.toHexString(headerLength)).append(MessageDecoder.decodeString((Object) "")).toString());
            }


            byte[] header;


            // A zero-length header still consumes one byte: the length byte alone makes an odd
            // total, so a padding byte follows, matching the zero that encodeRecords writes.
            if (headerLength == 0) {
                reader.readLength(EncoderStream.H(""));
                header = new byte[0];
            } else {
                header = reader.readChunk(headerLength, MessageDecoder.decodeString((Object) ""), a1, a2);

                // A truncated header or payload ends decoding without an error. Blocks read before
                // it are kept and the partial block is dropped.
                if (null == header) break;

                // the header is padded to an even total length
                if (headerLength % 2 == 0) {
                    // A header length of 4 plus its length byte makes 5, so one pad byte is read;
                    // a length of 3 makes 4 and none is read.
                    reader.readLength(EncoderStream.H(""));
                }
            }

            int payloadLength = reader.readSize(MessageDecoder.decodeString((Object) ""));
            if (a1) {
                Logger.log(EncoderStream.H(""), new StringBuffer().append(payloadLength).append(MessageDecoder.decodeString((Object) "")).append(Integer.toHexString(payloadLength)).append(EncoderStream.H("")).toString());
            }


            byte[] payload = reader.readChunk(payloadLength, MessageDecoder.decodeString((Object) ""), a1, a2);

            if (null == payload) break;

            entries.add(new VersionedBlock(version, header, payload));

            // odd-sized payloads are followed by a padding byte
            if (payloadLength % 2 != 0) {
                reader.readLength(EncoderStream.H(""));
            }
        }

        return entries;
    }

    public List readChunks(byte[] a, boolean a1) throws DataException, IOException {
        ArrayList chunks = new ArrayList();
        int offset = 0;

        // At least two bytes must remain for the marker and the sub-tag; a trailing lone byte is
        // ignored.
        while (offset + 1 < a.length) {
            int tag = 0xFF & a[offset++];
            if (a1) {
                Logger.log(EncoderStream.H(""), new StringBuffer().append(tag).append(MessageDecoder.decodeString((Object) "")).append(Integer.toHexString(tag)).append(EncoderStream.H("")).toString());
            }
            // every record starts with the 0x1c marker
            if (tag != 0x1c) {
                if (a1) System.out.println(MessageDecoder.decodeString((Object) ""));
                // A wrong marker stops parsing and returns the records collected so far, with no
                // exception.
                return chunks;
            }

            int subTag = 0xFF & a[offset++];
            if (a1) {
                Logger.log(EncoderStream.H(""), new StringBuffer().append(subTag).append(MessageDecoder.decodeString((Object) "")).append(Integer.toHexString(subTag)).append(EncoderStream.H("")).toString());
            }
            if (subTag != 0x02) {
                // Records with any other sub-tag are skipped whole. offset sits at the type code
                // and the length is one byte later, so the skip is 3 + length. For 1c 01 05 00 04,
                // that jumps 7 bytes past the sub-tag, landing just after the 4-byte body.
                offset += 3 + readUShort(EncoderStream.H(""), offset + 1, a);
                continue;
            }

            int code = 0xFF & a[offset];
            if (a1) {
                Logger.log(MessageDecoder.decodeString((Object) ""), new StringBuffer().append(code).append(EncoderStream.H("")).append(Integer.toHexString(code)).append(MessageDecoder.decodeString((Object) "")).toString());
            }
            offset++;

            int rawLength = readUShort(EncoderStream.H(""), offset, a);
            offset += 2;

            // a set high bit marks an extended length, which is not supported
            boolean overflow = rawLength > 0x7fff;
            int length = rawLength & 0x7fff;

            if (overflow && a1) {
                Logger.warn(new StringBuffer().append(MessageDecoder.decodeString((Object) "")).append(length).toString());
            }

            // An extended length stops parsing and returns what was collected.
            if (overflow) return chunks;

            byte[] bytes = copyRange(EncoderStream.H(""), a, offset, rawLength);
            offset += rawLength;

            // Records with type code 0 are consumed but not kept.
            if (code == 0) {
                if (a1) System.out.println(new StringBuffer().append(MessageDecoder.decodeString((Object) "")).append(chunks.size()).toString());
                continue;
            }

            // Text is decoded with the platform default charset, the same one getBytes uses when
            // encoding.
            String text = new String(bytes);

            ErrorCode errorCode = RecordTypeRegistry.lookup(code);
            RankedItem item = new RankedItem(errorCode, text);
            chunks.add(item);
        }

        return chunks;
    }

    public byte[] encodeEntries(List a) throws SerializationException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ChunkWriter2 writer = new ChunkWriter2(out, getFlags());

        // A leading record coded RecordTypes.NONE is written first. Items carrying that code are
        // skipped in the loop, so it appears only once.
        writer.write(0x1c);
        writer.write(2);
        writer.write(RecordTypes.NONE);
        writer.writeLength(2);
        writer.writeLength(2);

        // Copies the list before sorting so the caller's list keeps its order.
        a = new ArrayList(a);
        Comparator comparator = new DescendingComparator(this);

        Collections.sort(a, comparator);

        for (int i = 0; i < a.size(); i++) {
            RankedItem item = (RankedItem) a.get(i);
            if (item.type.code != RecordTypes.NONE) {
                writer.write(0x1c);
                writer.write(2);

                // The type code is written as one byte, so only 0 to 255 is accepted.
                if (item.type.code < 0 || item.type.code > 255) {
                    throw new SerializationException(new StringBuffer().append(EncoderStream.H("")).append(item.type.code).toString());
                }

                writer.write(item.type.code);

                byte[] textBytes = item.text.getBytes();

                // the text must survive the encoding round trip
                if (!new String(textBytes).equals(item.text)) {
                    throw new SerializationException(MessageDecoder.decodeString((Object) ""));
                }

                writer.writeLength(textBytes.length);
                writer.write(textBytes);
            }
        }

        byte[] result = out.toByteArray();
        return result;
    }


    public RecordCodec() {
        setBlockSize(BLOCK_SIZE);
    }

    public byte[] encodeRecords(ParsedRecords a) throws IOException, SerializationException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ChunkWriter2 writer = new ChunkWriter2(out);

        writer.write(HEADER);

        List entries = a.getEntries();

        for (int i = 0; i < entries.size(); i++) {
            VersionedBlock block = (VersionedBlock) entries.get(i);

            writer.write(TRAILER);

            // The limits follow the field widths: the version fits in 16 bits, the header length
            // in one byte, and the payload size is capped at 32767.
            if (block.version < 0 || block.version > 0xFFFF) {
                throw new SerializationException(MessageDecoder.decodeString((Object) ""));
            }
            writer.writeShort(block.version);

            if (block.header.length > 255) {
                throw new SerializationException(new StringBuffer().append(EncoderStream.H("")).append(block.header.length).toString());
            }
            writer.write(block.header.length);

            writer.write(block.header);

            // Padding mirrors readEntries: a zero byte follows even-length headers, because the
            // length byte makes their total odd, and another follows odd-length payloads.
            if (block.header.length % 2 == 0) {
                writer.write(0);
            }

            if (block.payload.length > 32767) {
                throw new SerializationException(new StringBuffer().append(MessageDecoder.decodeString((Object) "")).append(block.payload.length).toString());
            }

            writer.writeShortLength(block.payload.length);
            writer.write(block.payload);

            if (block.payload.length % 2 == 1) {
                writer.write(0);
            }
        }

        // Flushing makes any bytes buffered in the writer reach out before the buffer is copied.
        writer.flush();

        return out.toByteArray();
    }

    public ParsedRecords decodeWithOptions(byte[] a, @SuppressWarnings("rawtypes") Map options) throws DataException, IOException {
        // Both flags default to false. verbose is passed as the logging flag a1 and strict as a2.
        boolean strict = OptionsUtil.get(options, "", false);
        boolean verbose = OptionsUtil.get(options, "", false);
        return decodeRecords(a, verbose, strict);
    }
}
