package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class SignalsTest {

	/** A sine wave whose phase the inner signal shifts: each sample is taken at the phase plus the inner value. */
	@Test
	void wrappedSignalIsPhaseModulatedByItsInnerSignal() {
		WrappedSignal plain = new WrappedSignal(2, 0.5f, 1, 0);
		// At phase 0 the sine is 0, so only the offset 1 remains.
		assertEquals(1, plain.evaluate(), 1e-6);
		plain.advance();
		plain.prepare();
		// After one step of 0.5 the value is 2 * sin(0.5) + 1.
		assertEquals(2 * Math.sin(0.5) + 1, plain.evaluate(), 1e-6);
		plain.refresh();
		// refresh sets the phase back to 0.
		assertEquals(1, plain.evaluate(), 1e-6);

		WrappedSignal shifted = new WrappedSignal(1, 0.5f, new ConstantSignal(0.25f));
		shifted.evaluate();
		assertEquals(Math.sin(0.25), shifted.evaluate(), 1e-6);
	}

	@Test
	void rangeGeneratorSpreadsItsValuesOverTheUnitInterval() {
		// 3 evenly spaced points over [0, 1], both ends included.
		assertEquals(List.of(0.0, 0.5, 1.0), new RangeGenerator().linspace(3));
	}
}
