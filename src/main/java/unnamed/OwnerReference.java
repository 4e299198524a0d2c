package unnamed;

/**
 * A formula's reference to a defined name ({@link IndexNode}), which an {@link ObjectResolver}
 * turns into the name itself ({@link OwnerRecord}).
 */
public interface OwnerReference {

    /** The name's index (from 0) in the workbook's name table. */
    int getIndex();
}
