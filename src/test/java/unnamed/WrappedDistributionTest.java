/*
 * Checks that a WrappedDistribution, built through its non-public constructor, takes its
 * strictness from the inner resolver and resolves its environment by passing the scale metric
 * through that resolver.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Constructor;

import org.junit.jupiter.api.Test;

class WrappedDistributionTest {

	@Test
	void resolvesThroughTheInnerResolverThenTheMetric() throws Exception {
		Resolver doubling = new Resolver() {
			public boolean isStrict() {
				return true;
			}

			public Metric resolve(Metric m) {
				return m.add(m);
			}

			public Metric resolveEnvironment() {
				return null;
			}

			public Tile resolve(Tile t) {
				return t;
			}
		};
		Metric scale = MatrixChecks.create(new double[][] { { 3, 0 }, { 0, 5 } });
		Constructor<WrappedDistribution> c = WrappedDistribution.class.getDeclaredConstructor(Resolver.class, Metric.class);
		c.setAccessible(true);
		Resolver wrapped = c.newInstance(doubling, scale);
		Metric env = wrapped.resolveEnvironment();
		// 6 and 10 are the scale's 3 and 5 doubled by the inner resolve(Metric), because the inner
		// resolveEnvironment returns null.
		assertEquals(6, env.getEntry(0, 0));
		assertEquals(10, env.getEntry(1, 1));
		assertEquals(0, env.getEntry(0, 1));
		assertTrue(wrapped.isStrict());
	}
}
