/*
 * Reads the cell range between two indices as one string through ExpressionOperator and passes it
 * to the subclass's transform; an OperationException makes its carried value the result instead.
 */
package unnamed;

public abstract class AbstractTransformer extends Mapper
{

    public abstract Value transform(String s);
   
    public Value evaluate(int startIndex, int endIndex, Value range)
    {
        String cellValue;
        try
        {
            cellValue = ExpressionOperator.evaluateString(range, startIndex, endIndex);
        }
        catch (OperationException ee)
        {
            // return the error
            return ee.getValue();
        }
        return transform(cellValue);        
    }
    
}
