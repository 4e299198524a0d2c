/*
 * Manages blocks keyed by short id over a Matrix2 table. allocate takes the lowest id that no
 * chunk of the table uses, marks it in the table, and registers a new Block under it. findNext
 * advances a block's next position and grows the table capacity to stay past it, so findNext needs
 * a prior allocate for that id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Strings {

	public Matrix2 table;
	public Map blocks = new HashMap();

	public Strings(Matrix2 table) {
		this.table = table;
	}

	public Matrix2 getTable() {
		return table;
	}

	public Block allocate() {
		Block block = new Block();
		block.setId((short) -4088);
		short s = findUnusedId();
		// The offset is the id times 16; for example, id 3 gives 48.
		block.setOffset((short) (s << 4));
		block.setLength(0);
		block.setNext(-1);
		table.setEntry(s, 0);
		table.setCount(table.getCount() + 1);
		blocks.put(s, block);
		return block;
	}

	public short findUnusedId() {
		// First id that no chunk uses yet.
		short s;
		// Starts at 1, so id 0 is never returned; each candidate rescans all chunks.
		for (s = 1; isIdUsed(s); s++) {
		}
		return s;
	}

	public boolean isIdUsed(short s) {
		for (int i = 0; i < table.getChunks().length; i++) {
			Chunk chunk = table.getChunks()[i];
			if (chunk.getId() == s) {
				return true;
			}
		}
		return false;
	}

	public int findNext(short s) {
		// An id never allocated gives a null block and a NullPointerException on getNext.
		Block block = (Block) blocks.get(s);
		int j = block.getNext();
		int k = 0;
		// A next position at the last slot of a 1024 run (1023, 2047) jumps past the capacity.
		// Because -1 % 1024 is -1 in Java, a fresh block with next -1 takes the else branch.
		if (j % 1024 == 1024 - 1) {
			k = roundUpCapacity();
			table.setEntry(s, 1);
		} else {
			for (int i = 0; i < table.getChunks().length; i++) {
				Chunk chunk = table.getChunks()[i];

				if (chunk.getId() == s) {
					if (chunk.getSize() != 1024) {
						chunk.compact();
					}
				}
				// k is reassigned on every pass, so only the last chunk's pass decides it; with no
				// chunks k stays 0.
				if (block.getNext() == -1) {
					k = roundUpCapacity();
				} else {
					k = block.getNext() + 1;
				}
			}
		}

		table.setUsed(table.getUsed() + 1);

		if (k >= table.getCapacity()) {
			table.setCapacity(k + 1);
		}
		block.setNext(k);
		block.sync();
		return k;
	}

	public int roundUpCapacity() {
		int j = table.getCapacity();
		// Rounds strictly up to the next multiple of 1024: capacity 1000 gives 1024, and 1024
		// gives 2048.
		int k = (j / 1024 + 1) * 1024;
		return k;
	}

	public static String decode(Object value) {
		String s = (String) value;
		int length = s.length();
		char[] chars = new char[length];
		int secondKey = (((3 ^ 5) << 4) ^ ((2 << 2) ^ 1));
		int i = length - 1;
		int firstKey = ((1 << 3) ^ (3 ^ 5));
		while (i >= 0) {
			chars[i] = (char) (s.charAt(i) ^ firstKey);
			i--;
			if (i < 0) {
				break;
			}
			chars[i] = (char) (s.charAt(i) ^ secondKey);
			i--;
		}
		return new String(chars);
	}


	public static String get(Object s) {
		return (String) s;
	}

	public static String H(Object s) {
		return (String) s;
	}
}
