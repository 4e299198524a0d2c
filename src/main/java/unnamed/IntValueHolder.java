/*
 * Mutable width, height and depth values, a readable count and a settable offset, layered on the
 * mode constants.
 */
package unnamed;

public interface IntValueHolder 
extends ModeConstants {

	public void setWidth(int x);
	public int getWidth();
	public void setHeight(int y);
    public int getHeight();
 	public void setDepth(int bpc);
    public int getDepth();
    public int getCount();
	public void setOffset(int data);
	

}
