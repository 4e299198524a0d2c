package unnamed;

/**
 * Makes shapes on a sheet's drawing ({@link CodeBuilder}). No member of it is called through this type.
 */
public interface Factory4 {
}
