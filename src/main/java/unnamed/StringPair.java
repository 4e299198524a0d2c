package unnamed;

public class StringPair {

	private final String first;
	private final String second;

	public String getSecond() {
		return second;
	}

	public StringPair(final String first, final String second) {
		super();
		this.first = first;
		this.second = second;
	}

	public String getFirst() {
		return first;
	}

}
