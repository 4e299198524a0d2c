/*
 * Resolves a textual reference through the evaluation context. evaluate turns its first argument
 * into text and an optional second argument into a flag. resolveFunction then splits the text at
 * its last '!' into an optional prefix and a reference, and splits the reference at its first ':'
 * into a type and an argument. splitPrefixAndValue parses the prefix into a namespace and a name.
 * Failures come back as NullValue error values rather than exceptions.
 */
package unnamed;

public final class ExpressionResolver implements ChildSelector
{
    /** The global instance of this class */
    public static final ChildSelector INSTANCE = new ExpressionResolver();
    
    /**
     * Example: "[ns]Sheet!cell:A1" gives prefix "[ns]Sheet", which yields namespace "ns" and name
     * "Sheet", and reference "cell:A1", which yields type "cell" and argument "A1". Without '!',
     * namespace and name stay null and the whole text is the reference.
     */
    private static Value resolveFunction(EvaluationContext childSelector, String nodeExpression, boolean full)
    {
        int index = nodeExpression.lastIndexOf('!');
        String namespace = null;
        String name = null;
        String reference;
        if (index < 0)
        {
            reference = nodeExpression;
        }
        else
        {
            String[] strings = splitPrefixAndValue(nodeExpression.subSequence(0, index));
            if (strings == null)
                return NullValue.REFERENCE_ERROR;
            
            namespace = strings[0];
            name = strings[1];
            reference = nodeExpression.substring(index + 1);
        }
        
        String argument = null;
        String type = null;
        // Only the first ':' separates type from argument, so later colons stay in the argument.
        // Both parts are trimmed. Without ':', the argument stays null.
        index = reference.indexOf(':');
        if (index < 0)
        {
            type = reference.trim();
        }
        else
        {
            type = reference.substring(0, index).trim();
            argument = reference.substring(index + 1).trim();
        }
        
        return childSelector.resolveReference(namespace, name, type, argument, full);
    
    }
    
    /**
     * Every quote must be doubled: "it''s" yields "it's", while a lone quote, including one at the
     * end, makes the whole result null.
     */
    private static String unescapeQuotes(CharSequence cs)
    {
        int L_ = cs.length();
        StringBuilder b = new StringBuilder(L_);
        for (int i = 0; i < L_; i++)
        {
            char c = cs.charAt(i);
            if (c == '\'')
            {
                if (++i >= L_)
                    // Missing closing quote (') in escape sequence
                    return null;
                
                // A quote inside the text must be doubled
                if ((c = cs.charAt(i)) != '\'')
                    return null;
            }
            b.append(c);
        }
        
        return b.toString();
    }
    
    private ExpressionResolver()
    {
        // no op
    }
    
    /**
     * The unit and empty values count as false; any other value goes through toBoolean with false
     * as its default.
     */
    private static boolean evaluateFlag(Value value, EvaluationContext childSelector) throws OperationException
    {
        Value v = ArgumentEvaluator.evaluateSingle(value, childSelector.getScope(), childSelector.getPosition());
        if (v == UnitValue.INSTANCE || v == EmptyValue.INSTANCE)
            return false;
        return ArgumentEvaluator.toBoolean(v, false);
    }
    
    /** {@inheritDoc} */
    @Override
	public Value evaluate(Value[] arguments, EvaluationContext childSelector)
    {
        if (arguments.length < 1)
            return NullValue.ARGUMENT_ERROR;
    
        boolean all;
        String expression;
        try
        {
            Value argument = ArgumentEvaluator.evaluateSingle(arguments[0], childSelector.getScope(), childSelector.getPosition());
            expression = ArgumentEvaluator.toText(argument);
            // With one argument the flag defaults to true, with two the second argument is
            // evaluated as the flag, and with more than two, as with none, ARGUMENT_ERROR is
            // returned.
            switch (arguments.length)
            {
            case 1:
                all = true;
                break;
            case 2:
                all = evaluateFlag(arguments[1], childSelector);
                break;
            default:
                return NullValue.ARGUMENT_ERROR;
            }
        }
        catch(OperationException e)
        {
            // An OperationException from evaluating either argument is returned as its error
            // value.
            return e.getErrorValue();
        }
        
        return resolveFunction(childSelector, expression, all);
    }
    
    /**
     * An empty sequence counts as having no surrounding whitespace; otherwise only the first and
     * last characters are tested.
     */
    private static boolean hasSurroundingWhitespace(CharSequence idenfitier)
    {
        int L_ = idenfitier.length() - 1;
        
        if (L_ < 0)
        {
            return false;
        }

        if (Character.isWhitespace(idenfitier.charAt(0)))
        {
            return true;
        }
        
        if (Character.isWhitespace(idenfitier.charAt(L_)))
        {
            return true;
        }
        return false;
    }

    /**
     * Returns {namespace, name}, where namespace may be null, or returns null for an empty,
     * whitespace-padded or malformed identifier. The quoted, bracketed and bare forms are handled
     * in turn.
     */
    private static String[] splitPrefixAndValue(CharSequence identifier)
    {
        int L_ = identifier.length() - 1;
        
        if (L_ < 0)
        {
            // empty identifier
            return null;
        }
        
        if (hasSurroundingWhitespace( identifier ))
        {
            return null;
        }
        
        char ch = identifier.charAt(0);
        if (Character.isWhitespace(ch))
        {
            return null;
        }
        
        if (ch == '\'')
        {
            // A quoted identifier needs at least two characters and a closing quote, and the
            // character after the opening quote may not be whitespace.
            if (L_ == 0 || identifier.charAt(L_) != '\'')
                return null;
            
            ch = identifier.charAt(1);
            if (Character.isWhitespace(ch))
                return null;
            
            String namespace = null;
            int name_start = 1;
            if (ch == '[')
            {
                // The last ']' anywhere in the identifier ends the namespace. Example: "'[a]b'"
                // gives namespace "a", taken from index 2 up to the bracket, and name "b", taken
                // from after the bracket up to the closing quote.
                int nsEnd = identifier.toString().lastIndexOf(']');
                if (nsEnd < 0)
                {
                    // missing closing bracket
                    return null;
                }
                namespace = unescapeQuotes(identifier.subSequence (2,nsEnd));
                if (namespace == null || hasSurroundingWhitespace(namespace))
                {
                    return null;
                }
                
                name_start = nsEnd + 1;
            }
            
            // In the quoted form the name and namespace are unescaped, and a bad escape rejects
            // the whole identifier.
            String name = unescapeQuotes(identifier.subSequence (name_start,L_));
            
            if (name == null)
            {
                return null;
            }
            
            return new String[] { namespace, name };
        }
        else
        if (ch == '[')
        {
            // "[ns]name" gives namespace "ns" and name "name" verbatim, with no unescaping;
            // whitespace just inside the brackets or around the name rejects it.
            int nsEnd = identifier.toString().lastIndexOf(']');
            if (nsEnd < 0)
            {
                // missing closing bracket
                return null;
            }
            CharSequence namespace = identifier.subSequence (1,nsEnd);
            if (hasSurroundingWhitespace(namespace))
            {
                return null;
            }
            
            CharSequence name = identifier.subSequence (nsEnd + 1,identifier.length());
            if (hasSurroundingWhitespace(name))
            {
                return null;
            }
            return new String[] { namespace.toString(), name.toString() };
        }
        
        // In the bare form there is no namespace and the whole identifier is the name.
        return new String[] { null,identifier.toString() };
    }
}
