package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * The characters that the token scanner reads, with their lines and columns; it can step back
 * and gives the text of the current token.
 */
public class CharStream {
	private Reader input;
	private StringBuilder chars;
	/**
	 * The line and column of each character read, indexed like chars; both arrays double when
	 * full.
	 */
	private int[] lines;
	private int[] columns;
	// index of the last character handed out, and of the first of the current token
	private int pos;
	private int tokenBegin;
	private int line;
	private int column;
	private boolean afterCr;
	private boolean afterLf;

	public CharStream(Reader stream, int startLine, int startColumn) {
		reInit(stream, startLine, startColumn);
	}

	public CharStream(InputStream stream, int startLine, int startColumn) {
		this(new InputStreamReader(stream), startLine, startColumn);
	}

	public void reInit(Reader stream, int startLine, int startColumn) {
		input = stream;
		chars = new StringBuilder();
		lines = new int[64];
		columns = new int[64];
		pos = -1;
		tokenBegin = 0;
		line = startLine;
		// One before the start column, since readChar adds one to the column before it stores it.
		column = startColumn - 1;
		afterCr = false;
		afterLf = false;
	}

	public void reInit(InputStream stream, int startLine, int startColumn) {
		reInit(new InputStreamReader(stream), startLine, startColumn);
	}

	/** The next character; at the end of the input an IOException. */
	public char readChar() throws IOException {
		// After a backup, characters already read come out again with the lines and columns they
		// were first given.
		if (pos + 1 < chars.length()) {
			return chars.charAt(++pos);
		}
		int c = input.read();
		if (c < 0) {
			throw new IOException();
		}
		char ch = (char) c;
		// a line ends after \n, or after a \r that no \n follows
		if (afterLf || afterCr && ch != '\n') {
			line++;
			column = 0;
		}
		afterCr = ch == '\r';
		afterLf = ch == '\n';
		column++;
		pos = chars.length();
		// With 64 slots, the 65th character grows both arrays to 128.
		if (pos == lines.length) {
			lines = java.util.Arrays.copyOf(lines, pos * 2);
			columns = java.util.Arrays.copyOf(columns, pos * 2);
		}
		chars.append(ch);
		lines[pos] = line;
		columns[pos] = column;
		return ch;
	}

	/** Reads the first character of a new token. */
	public char beginToken() throws IOException {
		char c = readChar();
		tokenBegin = pos;
		return c;
	}

	/** Steps back over characters already read, to read them again. */
	public void backup(int amount) {
		// The characters stay buffered, so the next calls to readChar repeat them in order.
		pos -= amount;
	}

	public String getImage() {
		return chars.substring(tokenBegin, pos + 1);
	}

	public int getBeginLine() {
		return lines[tokenBegin];
	}

	public int getBeginColumn() {
		return columns[tokenBegin];
	}

	public int getEndLine() {
		// Before the first read pos is -1, so index 0 is used in its place.
		return lines[Math.max(pos, 0)];
	}

	public int getEndColumn() {
		return columns[Math.max(pos, 0)];
	}
}
