/*
 * Checks J2kWriteOptionsParser against a ConvolverSpec built with the same counts 2 and 1. With no
 * option string it yields options, and the tokens "c0" and "t1 x" are each refused with
 * IllegalArgumentException. The bare tile index "t1" gives tile 1 the same option as the default.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class J2kWriteOptionsParserTest {

	@Test
	void setsTheDefaultTransformWithoutOptionsAndRefusesComponentOrUnknownTokens() {
		ConvolverSpec filters = new ConvolverSpec(2, 1, TileComponentSpec.SPEC_TYPE_TILE_COMP);
		J2kWriteOptionsParser spec = new J2kWriteOptionsParser(2, 1, TileComponentSpec.SPEC_TYPE_TILE, filters, null, null);
		assertNotNull(spec.getOptions());
		assertThrows(IllegalArgumentException.class,
				() -> new J2kWriteOptionsParser(2, 1, TileComponentSpec.SPEC_TYPE_TILE, filters, null, "c0"));
		assertThrows(IllegalArgumentException.class,
				() -> new J2kWriteOptionsParser(2, 1, TileComponentSpec.SPEC_TYPE_TILE, filters, null, "t1 x"));
	}

	@Test
	void aOneComponentImageWithOnlyATileIndexTakesTheDefaultTransform() {
		ConvolverSpec filters = new ConvolverSpec(2, 1, TileComponentSpec.SPEC_TYPE_TILE_COMP);
		filters.setDefault(new AbstractConvolver[][] { { new CdfWaveletFilter() } });
		J2kWriteOptionsParser byDefault = new J2kWriteOptionsParser(2, 1, TileComponentSpec.SPEC_TYPE_TILE, filters, null, null);
		J2kWriteOptionsParser spec = new J2kWriteOptionsParser(2, 1, TileComponentSpec.SPEC_TYPE_TILE, filters, null, "t1");
		// Option 1 parsed from "t1" is compared with the option that no string at all gives.
		assertEquals(byDefault.getOption(1), spec.getOption(1));
	}
}
