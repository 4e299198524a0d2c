package unnamed;

public final class NonZeroPredicate extends ComparisonOperator2
{

    public NonZeroPredicate()
    {
    }

    @Override
    public boolean accepts(int comparison)
    {
        return comparison != 0;
    }
}
