/*
 * Checks the genetic operators on chromosomes made of 0 and 1 genes: bit flip mutation,
 * multi-point and single-point crossover, sampling the fittest of a random sample, and the bit
 * checks of BitSequence. Bits and Seq are the chromosome types the tests use.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class GeneticOperatorsTest {

	/**
	 * A chromosome of 0 and 1 genes whose fitness is its number of ones.
	 */
	static class Bits extends BinaryChromosome {
		Bits(List<Integer> genes) {
			super(genes);
		}

		public ListChromosome<Integer> withRepresentation(List<Integer> r) {
			return new Bits(r);
		}

		public double fitness() {
			return getGenes().stream().mapToInt(Integer::intValue).sum();
		}
	}

	@Test
	void mutationFlipsOneBit() {
		Bits b = new Bits(Arrays.asList(0, 0, 0, 0, 0, 0));
		Bits m = (Bits) new BitFlipMutation().mutate(b);
		assertEquals(1, m.getGenes().stream().mapToInt(Integer::intValue).sum());
		// A gene of 2 is refused when the chromosome is built.
		assertThrows(InvalidGenomeException.class, () -> new Bits(Arrays.asList(0, 2)));
	}

	@Test
	void crossoverSwapsSegmentsBetweenParents() {
		Bits zeros = new Bits(Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0));
		Bits ones = new Bits(Arrays.asList(1, 1, 1, 1, 1, 1, 1, 1));
		// The parents are all zeros and all ones, so at each position the children hold one 0 and
		// one 1 between them.
		ChromosomePair p = new MultiPointCrossover<Integer>(2).crossover(zeros, ones);
		List<Integer> a = ((Bits) p.getFirst()).getGenes(), b = ((Bits) p.getSecond()).getGenes();
		int switches = 0;
		for (int i = 0; i < 8; i++) {
			assertEquals(1, a.get(i) + b.get(i));
			if (i > 0 && !a.get(i).equals(a.get(i - 1))) switches++;
		}
		// Two crossover points mean the first child changes value exactly twice along its genes.
		assertEquals(2, switches);
		// Eight crossover points on eight genes are refused.
		assertThrows(BoundedRange.class, () -> new MultiPointCrossover<Integer>(8).crossover(zeros, ones));
		ChromosomePair one = new CrossoverOperator<Integer>().crossover(zeros, ones);
		List<Integer> c = ((Bits) one.getFirst()).getGenes();
		// Single-point crossover leaves the child with a run of zeros, then a run of ones: it
		// starts with 0, ends with 1, and its first 1 comes right after its last 0.
		assertTrue(c.get(0) == 0 && c.get(7) == 1 && c.indexOf(1) == c.lastIndexOf(0) + 1);
	}

	@Test
	void samplerPicksTheFittestOfWholePopulationSample() {
		ListPopulation pop = new ListPopulation(3);
		pop.addChromosome(new Bits(Arrays.asList(0, 0)));
		pop.addChromosome(new Bits(Arrays.asList(1, 1)));
		pop.addChromosome(new Bits(Arrays.asList(1, 0)));
		// A sample of 3 from a population of 3 takes every chromosome, so both picks are {1, 1},
		// the only one with fitness 2.
		ChromosomePair p = new RandomSampler(3).sample(pop);
		assertEquals(2, p.getFirst().fitness(), 0);
		assertEquals(2, p.getSecond().fitness(), 0);
		// A sample larger than the population is refused.
		assertThrows(LocalizedArgumentException2.class, () -> new RandomSampler(4).sample(pop));
	}

	@Test
	void bitSequencesCheckTheirBits() {
		// A local BitSequence, since the class leaves withRepresentation and fitness to its
		// subclasses.
		class Seq extends BitSequence {
			Seq(Integer... bits) {
				super(bits);
			}

			public ListChromosome<Integer> withRepresentation(List<Integer> r) {
				return new Seq(r.toArray(new Integer[0]));
			}

			public double fitness() {
				return 0;
			}
		}
		// isSameAs compares the bits position by position.
		assertTrue(new Seq(1, 0, 1).isSameAs(new Seq(1, 0, 1)));
		assertFalse(new Seq(1, 0, 1).isSameAs(new Seq(1, 1, 1)));
		assertEquals(5, BitSequence.randomBits(5).size());
		// A value of 3 is refused as a bit.
		assertThrows(InvalidGenomeException.class, () -> new Seq(1, 3));
	}
}
