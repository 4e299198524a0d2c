/*
 * Command-line tool that opens the file named by its single argument as a Store and reads one
 * named child stream record by record. For each record it prints the tag and the length in padded
 * hex and decimal form, the name of the class registered for the tag if there is one, and a short
 * hex dump of the payload. The static helpers only format text, and unscramble reverses a two-key
 * XOR alternation over a string.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ClassFileDumper {
	public String file;

	public void setFile(String arg0) {
		file = arg0;
	}

	// Decodes from the end, alternating between two XOR keys
	public static String unscramble(Object encoded) {
		int base = 5 << 3;
		String text = (String) encoded;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 5 << 3 ^ (3 ^ 5);
		int index;
		int next = index = length - 1;
		int firstKey = (3 ^ 5) << 3 ^ 5;
		// Walks from the last character toward the first: the last character is XORed with
		// firstKey, the one before it with secondKey, and so on alternately; the break stops the
		// loop when an odd-length string runs out after a firstKey step.
		for (; next >= 0; next = index) {
			int current = index;
			char c = text.charAt(current);
			index--;
			chars[current] = (char) (c ^ firstKey);
			if (index < 0) {
				break;
			}
			int other = index;
			index--;
			chars[other] = (char) (text.charAt(other) ^ secondKey);
		}
		return new String(chars);
	}
	
	private static String toHex(byte b) {
		int x = b;
		// Maps a signed byte to 0..255 before formatting, so -1 becomes 255 and prints as "ff".
		if (x < 0) {
			x += 256;
		}
		String h = Integer.toHexString(x);
		String s = "";
		if (x < 0x10) {
			s += h;
		} else {
			s = h;
		}
		return s;
	}

	private static String hexDump(byte[] data) {
		if (data == null || data.length == 0) {
			return "";
		}
		StringBuffer buff = new StringBuffer();
		// Payloads longer than nine bytes are shortened to their first four and last four bytes
		// around a separator, while shorter ones list every byte followed by a space.
		if (data.length > 9) {
			buff.append(toHex(data[0]));
			buff.append(' ');
			buff.append(toHex(data[1]));
			buff.append(' ');
			buff.append(toHex(data[2]));
			buff.append(' ');
			buff.append(toHex(data[3]));
			buff.append(' ');
			buff.append(MessageFormatter.format(""));
			buff.append(' ');
			buff.append(toHex(data[data.length - 4]));
			buff.append(' ');
			buff.append(toHex(data[data.length - 3]));
			buff.append(' ');
			buff.append(toHex(data[data.length - 2]));
			buff.append(' ');
			buff.append(toHex(data[data.length - 1]));
		} else {
			for (int i = 0; i < data.length; i++) {
				buff.append(toHex(data[i]));
				buff.append(' ');
			}
		}
		return buff.toString();
	}

	/**
	 * Prints usage text and exits unless exactly one argument is given and that argument is not
	 * the reserved option string.
	 */
	public static void main(String[] args) {
		if (args.length != 1 || args[0].equals(StringCodec.decode(""))) {
			System.out.println(MessageFormatter.format(""));
			System.out.println(StringCodec.decode(""));
			System.out.println(MessageFormatter.format(""));
			return;
		}
		try {
			ClassFileDumper dumper = new ClassFileDumper();
			dumper.setFile(args[0]);
			dumper.dump();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Left-pads the hex and decimal forms to four digits each, so a tag of 10 gives "000a" and
	 * "0010".
	 */
	private static String formatTag(int tag) {
		String hex = Integer.toHexString(tag);
		String dec = Integer.toString(tag);
		StringBuffer buff = new StringBuffer();
		buff.append(StringCodec.decode(""));
		for (int i = hex.length(); i < 4; i++) {
			buff.append('0');
		}
		buff.append(hex);

		buff.append(MessageFormatter.format(""));
		for (int i = dec.length(); i < 4; i++) {
			buff.append('0');
		}
		buff.append(dec);
		buff.append(StringCodec.decode(""));
		return buff.toString();
	}

	/**
	 * Like formatTag but pads to three digits, so a length of 5 gives "005" in both forms.
	 */
	private static String formatLength(int tag) {
		String hex = Integer.toHexString(tag);
		String dec = Integer.toString(tag);
		StringBuffer buff = new StringBuffer();
		for (int i = hex.length(); i < 3; i++) {
			buff.append('0');
		}
		buff.append(hex);

		buff.append(MessageFormatter.format(""));
		for (int i = dec.length(); i < 3; i++) {
			buff.append('0');
		}
		buff.append(dec);
		buff.append(StringCodec.decode(""));
		return buff.toString();
	}

	public void dump() throws IOException {
		FileInputStream fff = new FileInputStream(file);
		Store archive = new Store(fff);
		InputStream reader = archive.openChild(StringCodec.decode(""));
		Reader2 in = new Reader2(reader);
		while (in.hasNextRecord()) {
			// The type id has to be read before nextRecord advances, and available() right after
			// it gives the byte length of the record that has just been entered.
			int tag = in.getNextTypeId();
			in.nextRecord();
			int length = in.available();
			@SuppressWarnings("rawtypes")
			Class type = TagRegistry.classForId(tag);
			System.out.print(formatTag(tag) + MessageFormatter.format("")
					+ formatLength(length) + StringCodec.decode(""));
			if (type != null) {
				System.out.print(MessageFormatter.format(""));
				System.out.print(type.getName().replace(StringCodec.decode(""), ""));
			}
			System.out.println();
			// Reads the rest of the record, which also leaves the reader ready for the next
			// hasNextRecord check.
			byte[] d = in.readRemainder();
			if (d.length > 0) {
				System.out
						.print(MessageFormatter.format(""));
				System.out.println(hexDump(d));
			}
		}
	}


	public static String decode(Object s) {
		return (String) s;
	}
}
