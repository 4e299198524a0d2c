package unnamed;

/** A font a cell style takes ({@link CellReference#setFont(FontTag)}); {@link FontSpec} is one. */
public interface FontTag {
}
