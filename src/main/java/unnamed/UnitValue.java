package unnamed;

/**
 * Singleton Value with a private constructor; DEFAULT and INSTANCE refer to the same object.
 */
public final class UnitValue implements Value {
  public static final UnitValue DEFAULT = new UnitValue();
  public static final UnitValue INSTANCE = DEFAULT;
  private UnitValue() {
  }
}
