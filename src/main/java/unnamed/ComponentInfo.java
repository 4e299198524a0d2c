package unnamed;

/**
 * Declares only getters, so code holding this type can read a component's state but cannot change
 * it through this type.
 */
public interface ComponentInfo {
    public String getName();

    Lookup getLookup();

    int getCount();

    int getIndex();

    int getOffset();

    int getKind();

    double getRatio();

    boolean isEnabled();

    Object getValue();
}
