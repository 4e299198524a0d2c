/*
 * Checks MathFunction's combinators against direct Math formulas, folding over arrays, and
 * derivatives carried by DerivativeNumber for sinc, sine, identity, ulp and a two-parameter
 * product, along with how a ModulatedWave steps.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class MathFunctionTest {

	@Test
	void functionsCombine() throws Exception {
		final double x = 0.7;
		// Each combinator is compared at x = 0.7 with the same formula written directly with Math.
		assertEquals(Math.sin(x) * Math.cos(x), MathFunction.sine.times(MathFunction.cosine).value(x), 1e-15);
		assertEquals(Math.sqrt(4) + 1, MathFunction.sqrt.then(y -> y + 1).value(4), 1e-15);
		assertEquals(Math.exp(Math.sin(x)), MathFunction.exp.chain(MathFunction.sine).value(x), 1e-15);
		assertEquals(Math.atan2(Math.sin(x), 2), MathFunction.sine.compose(y -> 2, Math::atan2).value(x), 1e-15);
		assertEquals(3 * Math.log(x), MathFunction.log.scaled(3).value(x), 1e-15);
		assertEquals(Math.pow(Math.sin(x), 3), MathFunction.sine.power(3).value(x), 1e-15);
		assertEquals(Math.sin(x) + Math.cos(x), MathFunction.sine.plus(MathFunction.cosine).value(x), 1e-15);
		assertEquals(0.5204998778130465, MathFunction.special.value(0.5), 1e-9);
	}

	@Test
	void foldSumsTheMappedValues() throws Exception {
		// The squares summed: 1 + 4 + 9 = 14.
		assertEquals(1 + 4 + 9, MathFunction.square.foldDefault().evaluate(new double[] { 1, 2, 3 }), 0);
		// foldFrom multiplies the values onto the start value: 10·1·2·3 = 60.
		assertEquals(10 * 6, MathFunction.identity.foldFrom((a, b) -> a * b, 10).evaluate(new double[] { 1, 2, 3 }), 0);
	}

	@Test
	void sincGivesItsDerivatives() {
		SincKernel sinc = new SincKernel();
		// sin(1)/1 is sin 1, and at 0 the limit 1 is returned.
		assertEquals(Math.sin(1), sinc.value(1), 1e-15);
		assertEquals(1, sinc.value(0), 1e-15);
		// The derivative of sin x / x is (x cos x − sin x)/x², which at 1 is cos 1 − sin 1.
		assertEquals(Math.cos(1) - Math.sin(1), sinc.derivative().value(1), 1e-12);
		DerivativeNumber d = sinc.applyFilter(new DerivativeNumber(1, 2, 0, 1));
		// The second derivative is −sin x/x − 2cos x/x² + 2sin x/x³, which at 1 is sin 1 − 2cos 1.
		assertEquals(Math.sin(1) - 2 * Math.cos(1), d.getDerivative(2), 1e-12);
		// the same through a chain: sinc(2x) at x = 0.5
		DerivativeNumber twoX = new DerivativeNumber(1, 2, 0, 0.5).add(0).multiply(new DerivativeNumber(1, 2, 2));
		// By the chain rule the second derivative of f(2x) is 4f''(2x), so at x = 0.5 it is four
		// times the value above.
		assertEquals(4 * (Math.sin(1) - 2 * Math.cos(1)), sinc.applyFilter(twoX).getDerivative(2), 1e-12);
		// Near 0, sinc is about 1 − x²/6, so its derivative is about −x/3, and a value is still
		// given at 1e-3.
		assertEquals(-1e-3 / 3, sinc.derivative().value(1e-3), 1e-9);
	}

	@Test
	void sineAndCosineGiveTheirDerivatives() {
		DefaultTransform sin = new DefaultTransform();
		assertEquals(Math.sin(0.3), sin.value(0.3), 1e-15);
		assertEquals(Math.cos(0.3), sin.derivative().value(0.3), 1e-15);
		assertEquals(-Math.sin(0.3), new DefaultFieldOps().derivative().value(0.3), 1e-12);
		DerivativeNumber d = sin.applyFilter(new DerivativeNumber(1, 3, 0, 0.3));
		// The second and third derivatives of sine are −sin and −cos.
		assertEquals(-Math.sin(0.3), d.getDerivative(2), 1e-12);
		assertEquals(-Math.cos(0.3), d.getDerivative(3), 1e-12);
	}

	@Test
	void triangleWaveStepsThroughItsPhase() {
		ModulatedWave w = new ModulatedWave(0, (float) (Math.PI / 2));
		float[] expected = { 1, 0, -1, 0, 1 };
		// Each evaluate steps the phase by π/2, so five calls go once round from 1 back to 1.
		for (float e : expected) assertEquals(e, w.evaluate(), 1e-5);
		w.start();
		w.evaluate();
		w.stop();
		assertEquals(0, w.evaluate(), 1e-5);
		ModulatedWave fm = new ModulatedWave(0, (float) (Math.PI / 2), 2, 1, new Constant((float) (Math.PI / 2)));
		assertEquals(3, fm.evaluate(), 1e-5);
		assertEquals(-1, fm.evaluate(), 1e-5);
		fm.reset();
		// reset returns the modulated wave to its first value, 3.
		assertEquals(3, fm.evaluate(), 1e-5);
	}

	@Test
	void functionObjectsGiveTheirDerivativesFromTheirDerivativeNumbers() {
		DefaultOperator identity = new DefaultOperator();
		assertEquals(2.5, identity.value(2.5), 0);
		assertEquals(1, identity.derivative().value(2.5), 0);
		IdentityMapper ulp = new IdentityMapper();
		assertEquals(Math.ulp(3.0), ulp.value(3), 0);
		// ulp is constant between powers of two, so its derivative at 3 is 0.
		assertEquals(0, ulp.derivative().value(3), 0);
		assertEquals(Math.expm1(0.5), new ScalarFunctionAdapter().value(0.5), 1e-15);
	}

	@Test
	void gradientGivesTheFirstDerivativesOfSeveralParameters() {
		// The function is p0·p1; subView(k) gives the partial derivative with respect to p[k], and
		// getDelegate gives both partials as a gradient.
		DeprecatedWrapper xy = new DeprecatedWrapper() {
			public double value(double[] p) {
				return p[0] * p[1];
			}

			public Function4 subView(int k) {
				return p -> p[1 - k];
			}

			public VectorTransform getDelegate() {
				return p -> new double[] { p[1], p[0] };
			}
		};
		PolynomialGradientEvaluator f = new PolynomialGradientEvaluator(xy);
		DerivativeNumber d = f.evaluate(new DerivativeNumber[] { new DerivativeNumber(2, 1, 0, 3), new DerivativeNumber(2, 1, 1, 4) });
		// At (3, 4) the value is 12, the derivative with respect to p0 is 4 and the derivative
		// with respect to p1 is 3.
		assertEquals(12, d.getValue(), 0);
		assertEquals(4, d.getPartialDerivative(1, 0), 0);
		assertEquals(3, d.getPartialDerivative(0, 1), 0);
		// An input built with 2, 2 instead of 2, 1 is rejected with BoundedRange.
		assertThrows(BoundedRange.class, () -> f.evaluate(new DerivativeNumber[] { new DerivativeNumber(2, 2, 0, 3) }));
		// the same through the numbers' own product, to the second order
		DerivativeNumber p = new DerivativeNumber(2, 2, 0, 3).multiply(new DerivativeNumber(2, 2, 1, 4));
		// For p0·p1 the mixed second derivative is 1 and the pure second derivative in p0 is 0.
		assertEquals(1, p.getPartialDerivative(1, 1), 0);
		assertEquals(0, p.getPartialDerivative(2, 0), 0);
	}
}
