/*
 * Keeps the last capacity values in a first-in, first-out window with a running BigDecimal total.
 * It offers a plain mean and a linearly weighted average, and every public method synchronizes on
 * the instance.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedList;
import java.util.Queue;

public class RollingAverage {
    private final Queue<BigDecimal> window = new LinkedList<BigDecimal>();

    private final int capacity;
    private BigDecimal total = BigDecimal.ZERO;

    public synchronized double average() {
        if (window.isEmpty()) return 0.0; // technically the average is undefined
        int divisor = window.size();
        // The weights 1..n over n(n+1)/2 sum to one, and later values weigh more: for [a, b] the
        // result is a/3 + 2b/3.
        double denominator = (divisor * divisor + divisor) / 2;
        int numerator = 1;
        double weightedAverage = 0;

        for (BigDecimal bd : window) {
            double value = bd.doubleValue();
            weightedAverage += value * (numerator / denominator);
            numerator++;
        }

        return weightedAverage;
    }

    public synchronized void add(BigDecimal num) {
        total = total.add(num);
        window.add(num);
        // Removing the oldest entry keeps total equal to the sum of the window.
        if (window.size() > capacity) {
            total = total.subtract(window.remove());
        }
    }

    public RollingAverage(int period) {
        assert period > 0 : MessageCodec.decode("");
        this.capacity = period;
    }

    public synchronized void clear() {
        window.clear();
        total = BigDecimal.ZERO;
    }

    public synchronized double mean() {
        if (window.isEmpty()) return 0.0;
        BigDecimal size = BigDecimal.valueOf(window.size());
        // Rounds to five decimals, half-even: a total of 10 over 3 values gives 3.33333.
        BigDecimal mean = total.divide(size, 5, RoundingMode.HALF_EVEN);

        return mean.doubleValue();
    }
}
