/*
 * Returns a new binary chromosome that differs from the input in exactly one randomly chosen gene,
 * toggled between 0 and 1; the input's gene list is copied, not changed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Bit flip mutation which randomly flips a gene in the genome.
 *
 */
public class BitFlipMutation implements Mutation {
  @Override
  public Chromosome mutate(final Chromosome chromosome) {
    if (!(chromosome instanceof BinaryChromosome)) {
      throw new IllegalArgumentException(MutationStrings.xorSwapChars(""));
    }
    BinaryChromosome randomBC = (BinaryChromosome) chromosome;

    List<Integer> mutatedGenes = new ArrayList<Integer>(randomBC.getGenes());
    int geneIndex = FastMath.getGenerator().nextInt(randomBC.getLength());
    // Any gene value other than 0 becomes 0, so 1 becomes 0 and 0 becomes 1.
    mutatedGenes.set(geneIndex, ((Integer) randomBC.getGenes().get(geneIndex)) == 0 ? 1 : 0);

    Chromosome chrom = randomBC.withGenes(mutatedGenes);
    return chrom;
  }
}
