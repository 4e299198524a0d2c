package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base state holder that keeps a copy of the previous state and the stage
 * values, and writes them to and reads them from object streams.
 */
public abstract class SerialMatrixBase extends DataRecordBase
{	
	/** Copy of the state before the current step. */
	public double[] values = null;

	/** Stage values, one row per stage. */
	public double[][] grid = null;

	/** The owner passed to {@link #setState}; it is not serialized. */
	public QuadratureBase owner = null;

	/** Construct a SerialMatrixBase. */
	public SerialMatrixBase ()
	{
	}




	/** Set state for this matrix. */
	public void setState (QuadratureBase owner, double[] values, double[][] grid, boolean newStrict, StateMapper m, StateMapper[] p)
	{
		this.initState(values, newStrict, m, p);
		this.values = null;
		this.grid = grid;
		this.owner = owner;
	}




	/**
	 * Write's the object's state to an ObjectOutput stream.
	 * @param out the stream to write the object to
	 * @exception IOException If an error occurs
	 */
	@Override
	public void writeExternal(ObjectOutput out) throws IOException
	{
		writeBaseState(out);

		int sz = (this.currentState == null)? -1 : this.currentState.length;
		for (int i = 0; i < sz; i++)
		{
			out.writeDouble(this.values[i]);
		}

		int grsz = (this.grid == null)? -1 : this.grid.length;
		out.writeInt(grsz);
		for (int i = 0; i < grsz; i++)
			for (int j = 0; j < sz; j++)
				out.writeDouble(this.grid[i][j]);
	}




	/**
	 * Reads the object's state from an ObjectInput stream.
	 * @param in the stream to read data from in order to restore the object
	 * @exception IOException If an error occurs
	 * @throws ClassNotFoundException If the class for an object being
	 *        restored cannot be found.
	 */
	@Override
	public void readExternal (ObjectInput in) throws IOException, ClassNotFoundException
	{
		double t = readBaseState(in);

		int sz = (this.currentState == null)? -1 : this.currentState.length;
		if (sz < 0)
			this.values = null;
		else
		{
			this.values = new double[sz];
			for (int i = 0; i < sz; i++)
				this.values[i] = in.readDouble();
		}

		int grsz = in.readInt();
		this.grid = grsz < 0? null : new double[grsz][];
		for (int i = 0; i < grsz; i++)
		{
			this.grid[i] = sz < 0? null : new double[sz];
			for (int j = 0; j < sz; j++)
				this.grid[i][j] = in.readDouble();
		}

		this.owner = null; // the owner is set again by setState

		if (this.currentState != null)
			this.setTime(t);
		else
			this.scalar = t;
	}




	/** Copy constructor: copies the previous state and the stage values, but not the owner. */
	public SerialMatrixBase (SerialMatrixBase that)
	{
		super(that);
		if (that.currentState != null)
		{
			this.values = that.values.clone();
			this.grid = new double[that.grid.length][];
			for (int i = 0; i < that.grid.length; i++)
				this.grid[i] = that.grid[i].clone();
		}
		else
		{
			this.values = null;
			this.grid = null;
		}

		this.owner = null;
	}




	/**
	 * Keeps a copy of the current state as the previous state before the
	 * base class moves on.
	 */
	@Override
	public void shiftState()
	{
		this.values = this.currentState.clone();
		super.shiftState();
	}
}
