package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Crossover
 */
public class CrossoverOperator<T> implements CrossoverStrategy {

    @Override
    public IndividualPair crossover(Individual parent1, Individual parent2) {
        if (parent1 instanceof ListIndividual && parent2 instanceof ListIndividual) {
            return crossoverTyped((ListIndividual<T>) parent1, (ListIndividual<T>) parent2);
        } else {
            throw new IllegalArgumentException(KendallTau.xorDecode(""));
        }
    }

    private IndividualPair crossoverTyped(ListIndividual<T> parent1, ListIndividual<T> parent2) {

        int numGenes = parent1.length();

        if (numGenes != parent2.length()) {
            throw new IllegalArgumentException(RowTable2.decode(""));
        }

        List<T> genes1 = parent1.genes();
        List<T> genes2 = parent2.genes();

        // sized up front so the lists never have to grow
        List<T> offspring1 = new ArrayList<>(parent1.length());
        List<T> offspring2 = new ArrayList<>(parent2.length());

        // choose a crossover point along the length of genes
        int crossoverPoint = 1 + EvolutionEngine.getRandom().nextInt(numGenes - 2);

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

        return new IndividualPair(parent1.withGenes(offspring1), parent2.withGenes(offspring2));
    }
}
