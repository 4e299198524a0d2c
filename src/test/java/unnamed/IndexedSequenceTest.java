package unnamed;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class IndexedSequenceTest {

	/** An index equal to the size is one past the last element and is refused. */
	@Test
	void theIndexEqualToTheSizeIsRefused() {
		IndexedSequence sequence = new IndexedSequence(2) {
			@Override
			public Value createElement(int i) {
				return null;
			}
		};
		assertThrows(IllegalArgumentException.class, () -> sequence.get(2));
	}
}
