package unnamed;

/** An implementation of {@link RecordTypes} that does nothing. */
public class NullListener implements RecordTypes
{
    public void setSample(int x, int y, double z) throws ValueException
    {
    }

    public void setRegion(int x, int y, int width, int height, int dataWidth, int dataHeight)
    {
    }

    public double zeroValue()
    {
        return 0;
    }
}
