package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Crossover
 */
public class CrossoverOperator<T> implements Crossover {

    @Override
    public ChromosomePair crossover(Chromosome parent1, Chromosome parent2) {
        if (parent1 instanceof ListChromosome && parent2 instanceof ListChromosome) {
            return crossoverTyped((ListChromosome<T>) parent1, (ListChromosome<T>) parent2);
        } else {
            throw new IllegalArgumentException(KendallTau.xorDecode(""));
        }
    }

    private ChromosomePair crossoverTyped(ListChromosome<T> parent1, ListChromosome<T> parent2) {

        int numGenes = parent1.getLength();

        if (numGenes != parent2.getLength()) {
            throw new IllegalArgumentException(RowTable2.decode(""));
        }

        List<T> genes1 = parent1.getRepresentation();
        List<T> genes2 = parent2.getRepresentation();

        // sized up front so the lists never have to grow
        List<T> offspring1 = new ArrayList<>(parent1.getLength());
        List<T> offspring2 = new ArrayList<>(parent2.getLength());

        // choose a crossover point along the length of genes
        int crossoverPoint = 1 + Evolver.getRandom().nextInt(numGenes - 2);

        for (int i = 0; i < crossoverPoint; i++) {
            // copy list items from before the crossover point
            offspring1.add(genes1.get(i));
            offspring2.add(genes2.get(i));
        }

        for (int i = crossoverPoint; i < numGenes; i++) {
            // swap list items from the crossover point on
            offspring1.add(genes2.get(i));
            offspring2.add(genes1.get(i));
        }

        return new ChromosomePair(parent1.withRepresentation(offspring1), parent2.withRepresentation(offspring2));
    }
}
