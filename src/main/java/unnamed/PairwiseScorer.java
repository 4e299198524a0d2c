/*
 * Scores a clustering by summing, over non-empty clusters, the result of a Variance accumulator
 * fed each point's distance to the cluster's centroid, using centroidOf and distance from
 * Messages4.
 */
package unnamed;

import java.util.List;

public class PairwiseScorer<T extends DataPoint> extends Messages4<T>
{
    public PairwiseScorer(DistanceMeasure alg)
    {
        super(alg);
    }

    @Override
    public double score(List<? extends PointCluster<T>> clusters)
    {
        double sum = 0.0D;
        for (PointCluster c : clusters) {
            if (c.getPoints().isEmpty()) {
                continue;
            }
            DataPoint center = centroidOf(c);
            Variance var = new Variance();
            for (Object v : c.getPoints())
                var.increment(distance((DataPoint) v, center));
            sum += var.getResult();
        }
        return sum;
    }
}
