package unnamed;

public class BooleanColumnType extends TreeNode3
{
    public BooleanColumnType(int timelapse)
    {
        super(timelapse);
    }

    @Override
    public Class getType(Context3 timelapses) throws StoreException
    {
        return Boolean.class;
    }
}
