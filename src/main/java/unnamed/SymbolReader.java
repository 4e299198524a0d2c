/*
 * Fills a pool with a given number of symbols read one after another from a reader. When the
 * reader has nothing available and nothing buffered, it prints the index to standard error and
 * adds a Symbol built from a constant string instead, so each of the nTokens iterations adds one
 * symbol.
 */
package unnamed;

public class SymbolReader
{
    private Pool<Symbol> sink;

    public SymbolReader(Pool<Symbol> sink)
    {
        this.sink = sink;
    }

    public static void add(Pool<Symbol> result, Symbol tok)
    {        
        result.add(tok);
    }
    
    public void readItems(int nTokens, Reader2 reader)
    {
        for (int i=0; i<nTokens; i++)
        {
            Symbol tok;
            if ( reader.available()==0 
                    && !reader.hasBufferedData())
            {
                System.err.println(Delimiters.decode("")+
                        i+"");
                tok = new Symbol("");                                
            }
            else
            {
                tok = new Symbol(reader);
            }
            add(sink, tok);
        }
    }

}
