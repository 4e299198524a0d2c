package unnamed;

/**
 * A token that the scanner hands the parser: its kind, its text and where it stands.
 */
public class Node2 {
	public int kind;
	public int beginLine;
	public int beginColumn;
	public int endLine;
	public int endColumn;
	public String text;
	/** the next token, once the parser has read it */
	public Node2 next;

	public static Node2 newToken(int kind) {
		Node2 token = new Node2();
		token.kind = kind;
		return token;
	}

	@Override
	public String toString() {
		return text;
	}
}
