/*
 * Exception type whose four constructors each pass their message and cause arguments straight to
 * BaseException.
 */
package unnamed;

public class CodecException2 extends BaseException {
	
    public CodecException2()
    {
		super();
    }

    public CodecException2(String msg)
    {
		super(msg);
    }

    public CodecException2(Throwable t)
    {
		super(t);
    }

    public CodecException2(String msg, Throwable t)
    {
		super(msg, t);
    }
	
}
