/*
 * Checks that ComponentTransform widens the depths of components 1 and 2 under kind 1, keeps them
 * under kind 0, and refuses an unknown kind and a depth array whose length differs from the
 * component count. Each test builds its transform through the helpers below, which fake the source
 * and pick the kind through the coding parameters.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

class ComponentTransformTest {

	private static ColorSpaceInfo source(int components) {
		return (ColorSpaceInfo) Proxy.newProxyInstance(ColorSpaceInfo.class.getClassLoader(),
				new Class<?>[] {ColorSpaceInfo.class},
				(proxy, m, args) -> m.getName().equals("getComponentCount") ? (Object) components
						: m.getReturnType() == int.class ? 0 : null);
	}

	private static ComponentTransform transform(int kind, int[] depths) {
		CodingParams p = new CodingParams(1, 3);
		// The default of filterSpec is the transform kind the ComponentTransform reads.
		p.filterSpec.setDefault(Integer.valueOf(kind));
		// The anonymous subclass pins getComponentCount to 3 whatever the source reports.
		return new ComponentTransform(source(3), depths, p) {
			public int getComponentCount() {
				return 3;
			}
		};
	}

	@Test
	void reversibleTransformWidensTheChromaDepths() {
		ComponentTransform t = transform(1, new int[] {8, 8, 8});
		t.reset();
		assertEquals(8, t.getSample(0));
		// Under kind 1, components 1 and 2 gain one bit: 8 becomes 9, while component 0 stays at
		// 8.
		assertEquals(9, t.getSample(1));
		assertEquals(9, t.getSample(2));
	}

	@Test
	void noTransformKeepsTheDepths() {
		int[] depths = {8, 10, 12};
		ComponentTransform t = transform(0, depths);
		t.computeSamples(0, 0);
		assertArrayEquals(depths, t.outputSamples);
	}

	@Test
	void unknownKindAndComponentCountMismatchAreRefused() {
		ComponentTransform t = transform(3, new int[] {8, 8, 8});
		// Kind 3 is accepted by the constructor and only refused when reset runs.
		assertThrows(IllegalArgumentException.class, t::reset);
		// Two depths for three components are refused at construction already.
		assertThrows(IllegalArgumentException.class, () -> transform(0, new int[] {8, 8}));
	}
}
