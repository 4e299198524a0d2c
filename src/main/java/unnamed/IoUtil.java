/*
 * Helpers for file and stream I/O. They open files as streams, readers and writers that switch to
 * GZIP by file name, and create missing folders when writing. They also read whole streams into
 * bytes or text, write one line, split numbered file names and show an AWT file dialog. openReader
 * and openWriter chain openInput or openOutput with the UTF-8 reader and writer factories.
 */
package unnamed;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class IoUtil {
    public static void ensureParentDirectory(File target) {
        // A SecurityException is caught and printed to standard error with the target's absolute
        // path instead of being thrown.
        try {
            String parent = target.getParent();
            if (parent != null) {
                File parentDir = new File(parent);
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
            }
        } catch (SecurityException se) {
            System.err.println(ImageText.get("")
                    + target.getAbsolutePath());
        }
    }

    public static String readString(InputStream input, String encoding) throws IOException {
        byte[] bytes = readAllBytes(input);
        // An unknown encoding name makes this throw UnsupportedEncodingException, which is an
        // IOException.
        return new String(bytes, encoding);
    }

    public static void writeString(OutputStream output, String text) {
        // Writes the text and a line separator as UTF-8, then closes the writer and with it the
        // stream.
        writeLine(newUtf8Writer(output), text);
    }

    public static BufferedReader newReader(InputStream input, String encoding) {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(input, encoding);
        } catch (UnsupportedEncodingException e) {
        }
        return new BufferedReader(reader);
    }

    public static PrintWriter newUtf8Writer(OutputStream output) {
        return newWriter(output, "UTF-8");
    }

    public static void writeLine(PrintWriter writer, String text) {
        // println adds the platform line separator; close also closes the underlying stream, so
        // the writer cannot be reused.
        writer.println(text);
        writer.flush();
        writer.close();
    }

    public static PrintWriter newWriter(OutputStream output, String encoding) {
        OutputStreamWriter writer = null;
        try {
            writer = new OutputStreamWriter(output, encoding);
        } catch (UnsupportedEncodingException e) {
        }
        return new PrintWriter(writer);
    }

    public static InputStream openInput(File file) throws IOException {
        if (file == null) {
            throw new IllegalArgumentException(ErrorMessages.get(""));
        }
        InputStream input = new FileInputStream(file);
        // The name is lower-cased, so the suffix test ignores case; a match wraps the file stream
        // in GZIPInputStream.
        if (file.getName().toLowerCase().endsWith(ImageText.get(""))) {
            input = new GZIPInputStream(input);
        }
        return input;
    }

    // Splits a numbered file name into a name pattern, its extension, the digit count and the number itself.
    public static FileNameSequence parseNumberedName(String filename) {
        // With a '-' in the name, the digits are everything between the last '-' and the last '.'.
        // For example, scan-007.png gives prefix scan-, suffix .png, three digits and number 7.
        int dotIndex = filename.lastIndexOf('.');
        int digitStart = filename.lastIndexOf('-') + 1;
        if (digitStart == 0) {
            // Without a '-', the code walks back from the dot over digits: img12.tif gives digits
            // starting at index 3, two digits and number 12.
            digitStart = dotIndex - 1;
            while (digitStart >= 0 && filename.charAt(digitStart) >= '0' && filename.charAt(digitStart) <= '9') {
                --digitStart;
            }
            ++digitStart;
        }
        int digitCount = dotIndex - digitStart;
        // No dot, no digits before it, or a '-' after the dot yields null.
        if (dotIndex == -1 || digitCount <= 0) {
            return null;
        }
        String prefix = filename.substring(0, digitStart);
        String suffix = filename.substring(dotIndex);
        String pattern = prefix + ErrorMessages.get("")
                + digitCount + ImageText.get("") + suffix;
        // Text after a '-' is not checked for digits, so a non-numeric part makes Integer.parseInt
        // throw NumberFormatException.
        int startIndex = Integer.parseInt(filename.substring(digitStart, dotIndex));
        return new FileNameSequence(pattern, suffix, dotIndex - digitStart, startIndex);
    }

    public static BufferedReader newUtf8Reader(InputStream input) {
        return newReader(input, "UTF-8");
    }

    public static byte[] readAllBytes(InputStream input) throws IOException {
        BufferedInputStream buffered = new BufferedInputStream(input);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int b;
        // Copies byte by byte until the end of the stream; the input is not closed.
        while ((b = buffered.read()) != -1) {
            buffer.write(b);
        }
        return buffer.toByteArray();
    }

    public static String chooseFile(Frame parent, String title, String initialDir, String[] extensions, int mode) {
        String result = null;
        FileDialog dialog = new FileDialog(parent, title, mode);
        if (initialDir != null) {
            dialog.setDirectory(initialDir);
        }
        if (extensions != null) {
            dialog.setFilenameFilter(new ExtensionFilter(extensions));
        }
        // FileDialog is modal, so this blocks until the user picks a file or cancels; a cancel
        // leaves getFile() null and the result null.
        dialog.setVisible(true);
        if (dialog.getFile() != null) {
            String filename = dialog.getFile();
            result = dialog.getDirectory() + filename;
        }
        return result;
    }

    public static OutputStream openOutput(File file) throws IOException {
        if (file == null) {
            throw new IllegalArgumentException(ErrorMessages.get(""));
        }
        // Parent folders are created before opening, so writing to a new path in a missing folder
        // works.
        ensureParentDirectory(file);
        OutputStream output = new FileOutputStream(file);
        if (file.getName().toLowerCase().endsWith(ImageText.get(""))) {
            output = new GZIPOutputStream(output);
        }
        return output;
    }

    public static String readDefaultString(InputStream input) throws IOException {
        return readString(input, "");
    }

    // Decodes a string by XOR-ing its characters, from the last one backwards, with two alternating keys.
    public static String unscramble(Object value) {
        int j = (4 << 4) ^ (5 << 1);
        String scrambled = (String) value;
        int length = scrambled.length();
        char[] chars = new char[length];
        int otherKey = ((2 ^ 5) << 4) ^ ((2 << 2) ^ 3);
        int lastKey = 1;
        int pos = length - 1;
        while (pos >= 0) {
            chars[pos] = (char) (scrambled.charAt(pos) ^ lastKey);
            pos--;
            if (pos < 0) {
                break;
            }
            chars[pos] = (char) (scrambled.charAt(pos) ^ otherKey);
            pos--;
        }
        return new String(chars);
    }

    public static String readAllLines(BufferedReader reader) throws IOException {
        StringBuilder result = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Each line is ended with \n, so line endings are unified and a non-empty result ends
            // in \n.
            result.append(line).append("\n");
        }
        return result.toString();
    }

    public static BufferedReader openReader(File file) throws IOException {
        return newUtf8Reader(openInput(file));
    }

    public static PrintWriter openWriter(File file) throws IOException {
        return newUtf8Writer(openOutput(file));
    }
}
