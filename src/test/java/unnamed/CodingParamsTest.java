/*
 * Checks that copy makes spec objects of its own, so a default set on the copy leaves the original
 * at 3, and that the copy's nulG default is FALSE.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class CodingParamsTest {

	@Test
	void copyHasSpecsOfItsOwn() {
		CodingParams params = new CodingParams(1, 1);
		params.auxL.setDefault(3);
		CodingParams copy = params.copy();
		copy.auxL.setDefault(4);
		assertEquals(3, params.auxL.getDefault());
		assertEquals(4, copy.auxL.getDefault());
		assertEquals(Boolean.FALSE, copy.nulG.getDefault());
		assertFalse(params.guardSpec == copy.guardSpec);
	}
}
