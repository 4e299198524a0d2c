// Stand-in for JAI's RenderedOp (javax.media.jai, not served): the result of JAI.create, only the called members.
package javax.media.jai;

public class RenderedOp {

	private final Object result;

	RenderedOp(Object result) {
		this.result = result;
	}

	/** The operation's statistic: a Histogram for "histogram", the band means (double[]) for "mean". */
	public Object getProperty(String name) {
		// Ignores the name here. JAI gives Image.UndefinedProperty for a name it does not know.
		return result;
	}
}
