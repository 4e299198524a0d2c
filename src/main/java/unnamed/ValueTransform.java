package unnamed;

public interface ValueTransform extends BaseTransform {
    public float getScale();

    public Operand transform(Operand v);

    public LicenseStore convert(float v);
}
