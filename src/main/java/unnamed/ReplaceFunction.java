/*
 * Implements a text replace with two arities: combine replaces every occurrence of the find text,
 * while evaluate, with a fourth argument, replaces only that numbered occurrence. Each first
 * evaluates its arguments to strings, and an OperationException raised there is returned as that
 * exception's value instead of being thrown.
 */
package unnamed;

public final class ReplaceFunction extends ArityDispatcher
{
    /**
     * Counts non-overlapping matches left to right, since offset jumps past each match; for source
     * "aaaa", substring "aa" and repeatNum 2, matches sit at 0 and 2, giving "aab". With fewer
     * than repeatNum matches the source comes back unchanged.
     */
    private static String replaceNth(String source, String substring, String replaceWith, int repeatNum)
    {
        int offset = 0;
        if ( substring.length()<1 ) return source;
        int nFound = 0;
        while (true)
        {
            int i = source.indexOf(substring, offset);
            if ( i<0 )
            {
                break;
            }
            nFound++;
            if ( nFound==repeatNum )
            {
                StringBuffer sb = new StringBuffer(source.length()+replaceWith.length());
                sb.append(source.substring(0, i));
                sb.append(replaceWith);
                sb.append(source.substring(i+substring.length()));
                source = sb.toString();
                break;
            }
            offset = i + substring.length();
        }
        return source;
    }


    public Value combine(int iToken, int countTokens, Value frameToken, Value s0, Value s1)
    {
        try
        {
            String sourceStr = ExpressionOperator.evaluateString(frameToken, iToken, countTokens);
            String findStr = ExpressionOperator.evaluateString(s0, iToken, countTokens);
            String replaceWithStr = ExpressionOperator.evaluateString(s1, iToken, countTokens);
            String result = replaceAll(sourceStr, findStr, replaceWithStr);
            return new NamedToken(result);
        }
        catch (OperationException errTok)
        {
            return errTok.toValue();
        }
    }
    
    /**
     * Copies the text between matches plus the replacement into sb; the search resumes in source
     * after each match, so replacement text is never rescanned, and "aaa" with "aa" to "x" gives
     * "xa". An empty substring returns early because indexOf would keep finding it at the same
     * offset and loop forever.
     */
    private static String replaceAll(String source, String substring, String replaceWith)
    {
        if ( substring.length()<1 ) return source;
        StringBuffer sb = new StringBuffer();
        int offset = 0;
        while (true)
        {
            int i = source.indexOf(substring, offset);
            if ( i<0 )
            {
                sb.append(source.substring(offset));
                break;
            }
            sb.append(source.substring(offset, i));
            sb.append(replaceWith);
            offset = i + substring.length();
        }
        return sb.toString();
    }

    public Value evaluate(int iToken, int countTokens, Value frameToken, Value s0, Value s1, Value varRepeatNum)
    {
        try
        {
            String sourceStr = ExpressionOperator.evaluateString(frameToken, iToken, countTokens);
            String findStr = ExpressionOperator.evaluateString(s0, iToken, countTokens);
            String replaceWithStr = ExpressionOperator.evaluateString(s1, iToken, countTokens);
            int repeatNum = ExpressionOperator.evaluateInt(varRepeatNum, iToken, countTokens);
            // A repeat number below 1 can never equal the match count, so it is reported as an
            // error before any search.
            if ( repeatNum<1 ) return Constants2.ERROR_VALUE;

            String result = replaceNth(sourceStr, findStr, replaceWithStr, repeatNum);
            return new NamedToken(result);
        }
        catch (OperationException errTok)
        {
            return errTok.toValue();
        }

    }

}
