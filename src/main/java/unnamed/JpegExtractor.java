/*
 * Pulls embedded JPEG images out of files by scanning raw bytes for markers. readAllBytes loads a
 * whole file into memory. extractThumbnail looks past offset 2 for a second start-of-image marker
 * (0xFF 0xD8) and the end marker (0xFF 0xD9) that follows, and returns the bytes between them.
 * writeThumbnail runs that on paths from the system properties "in" and "out". splitJpegParts uses
 * indexOfBytes to cut each start-to-end span of one file into its own numbered file.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class JpegExtractor {

    public static byte[] readAllBytes(File file) throws IOException {
        InputStream is = new FileInputStream(file);
        long length = file.length();
        byte[] bytes = new byte[(int) length];

        int offset = 0;
        int numRead = 0;

        // read may return fewer bytes than asked, so the loop repeats until the buffer is full or
        // read returns -1; a short file then raises IOException.
        while ((offset < bytes.length) && ((numRead = is.read(bytes, offset, bytes.length - offset)) >= 0)) {
            offset += numRead;
        }

        if (offset < bytes.length) {
            throw new IOException("" + file.getName());
        }

        is.close();
        return bytes;
    }

    /**
     * Returns -1 when the pattern is absent, and search must be non-empty. Example: bytes FF D8 00
     * FF D9 searched for FF D9 from 0 give 3.
     */
    private static Integer indexOfBytes(byte[] bytes, byte[] search, int offset) {
        // linear search for the byte pattern
        boolean found = false;
        int matchOffset = offset;
        // This bound keeps matchOffset + i inside bytes for every i.
        while (!found && matchOffset <= bytes.length - search.length) {
            // If the first byte matches, continue to match
            if (bytes[matchOffset] == search[0]) {
                found = true;
                for (int i = 0; i < search.length; i++) {
                    if (bytes[matchOffset + i] != search[i]) {
                        found = false;
                    }
                }
            }
            if (found) {
                break;
            } else {
                matchOffset++;
            }
        }
        if (!found) {
            return -1; // pattern not found
        } else {
            return matchOffset; // return found index of pattern in bytes
        }
    }

    public static void main(String[] args) {

        writeThumbnail();
    }

    public static byte[] extractThumbnail(String pathname) {
        byte[] in = null;
        try {
            in = readAllBytes(new File(pathname));

            // Starting at 2 skips the file's own start marker. The byte value -1 is 0xFF in signed
            // form.
            int i = 2; // 0xFF 0xD8 JPEG_SOI
            while (true) {
                while (in[i] != -1) {
                    i += 1;
                }
                // found 0xFF
                i += 1;
                // 216 is 0xD8, the start marker of the embedded image. i points at the D8, so the
                // later copy starts at i - 1 to include the 0xFF.
                if ((in[i] & 0xFF) == 216) { //////// second part of jpeg file frame

                    int j = i + 1;
                    while (true) {
                        while (in[j] != -1) {
                            j += 1;
                        }
                        // found 0xFF
                        j += 1;

                        if ((in[j] & 0xFF) == 160) {
                            j += 1;
                            if ((in[j] & 0xFF) == 2) {
                                System.out.println(ExtractorStrings.decode(""));
                                System.out.println(in[j]);
                                j++;
                            }
                        }

                        // 217 is 0xD9, the end marker. Example: FF at 99, D8 at i=100 and D9 at
                        // j=500 give out.length 402, copying bytes 99 to 500 inclusive.
                        if ((in[j] & 0xFF) == 217) { /////// last part of jpeg file frame
                            System.out.println(ExtractorMessages.decode(""));

                            byte[] out = new byte[j - i + 2];
                            System.arraycopy(in, i - 1, out, 0, out.length);
                            in = null;
                            return out;
                        }
                    }
                }
            }

        } catch (Throwable exc) {
            // Running past the array end when a marker is missing also lands here. The handler
            // prints the path and the exception and returns null.
            if (exc instanceof OutOfMemoryError) {
                System.gc();
                System.gc();
            }
            System.out.println(pathname);
            System.out.println("" + exc.toString());
        }
        return null;
    }

    public static void writeThumbnail() {
        // Input and output paths come from the system properties "in" and "out", with decoded
        // defaults.
        byte[] thbData = extractThumbnail(System.getProperty("in", ExtractorStrings.decode("")));
        try {
            FileOutputStream x = new FileOutputStream(System.getProperty("out", ExtractorMessages.decode("")));

            try {
                x.write(thbData);
            } finally {
                x.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void splitJpegParts() {
        byte[] input = null;
        byte[] beforePattern = new byte[] { -1, -40 }; // 0xFF 0xD8 JPEG_SOI
        byte[] afterPattern = new byte[] { -1, -39 }; // 0xFF 0xD9 JPEG_EOI
        try {
            input = readAllBytes(new File(ExtractorStrings.decode("")));

            int beforeIndex = 0;
            int afterIndex = 0;
            int counter = 0;
            // Each end search starts at the current start marker, and copyOfRange stops before the
            // FF D9 bytes. Example: a start at 0 and an end at 1000 write bytes 0 to 999, and the
            // next search begins at 1000. A missing end returns -1, so the length is negative, a
            // message is printed, and beforeIndex becomes -1, which ends the loop.
            while (beforeIndex > -1 && afterIndex > -1) {
                beforeIndex = indexOfBytes(input, beforePattern, beforeIndex);
                if (beforeIndex < 0) {
                    break;
                }
                afterIndex = indexOfBytes(input, afterPattern, beforeIndex);
                int length = afterIndex - beforeIndex;
                if (length > 0) {
                    System.out.println("" + length + "" + beforeIndex + "" + afterIndex);

                    byte[] out = Arrays.copyOfRange(input, beforeIndex, afterIndex);

                    // Each piece goes to a separate file named from its running counter.
                    FileOutputStream x = new FileOutputStream("" + counter + "");
                    try {
                        x.write(out);
                    } finally {
                        x.close();
                    }
                } else {
                    System.out.println(ExtractorMessages.decode(""));
                }
                beforeIndex = afterIndex;
                counter++;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
