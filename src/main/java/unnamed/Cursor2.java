/*
 * Mutable cursor state with offset, position, column and mark, plus the Codec in use; LIMIT is a
 * shared constant of 6.
 */
package unnamed;

public interface Cursor2 {
	public void setOffset(int offset);
	public int getOffset();
	public int getPosition();
	public void setPosition(int position);
	public Codec getCodec();
	public void setCodec(Codec codec);
	public void setColumn(int column);
	public int getColumn();
	public void setMark(int position);
	public int getMark();
	public static short LIMIT = 6;
}
