/*
 * Orders Measurable objects by their value for a SimplexOptimizer so the best point for the goal
 * type comes first, whether the goal is GoalType.MINIMIZE or any other value.
 */
package unnamed;

import java.util.Comparator;

public class ValueComparator2
    implements Comparator<Measurable>
{

    public final SimplexOptimizer optimizer;
    public final GoalType order;

    // Ascending when minimizing, descending otherwise.
    public int compare(Measurable first, Measurable second)
    {
        double firstValue = first.getValue();
        double secondValue = second.getValue();
        if(order == GoalType.MINIMIZE)
        {
            // Double.compare places NaN after every other value and -0.0 before 0.0, and the
            // descending branch reverses this, putting NaN first.
            return Double.compare(firstValue, secondValue);
        } else
        {
            return Double.compare(secondValue, firstValue);
        }
    }

    public ValueComparator2(SimplexOptimizer optimizer, GoalType ordertype)
    {
        this.optimizer = optimizer;
        order = ordertype;
    }
}
