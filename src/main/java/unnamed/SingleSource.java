/*
 * An Operand holding exactly one Value: index 0 returns it and any other index throws.
 */
package unnamed;

public final class SingleSource implements Operand {

	private final Value source;
	
	@Override
	public int size() {
		return 1;
	}
	
	public SingleSource(Value source) {
		this.source = source;
	}

	@Override
	public Value get(int index) {
		if(index != 0) {
			throw new RuntimeException(StringLookup.lookup("")+index+ErrorText.text(""));
		}
		return source;
	}
	
}
