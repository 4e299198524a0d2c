package unnamed;

/**
 * A part of an archive kept in the archive's blocks: how many blocks it takes, and where it starts.
 */
public interface Tree2 {

    int childCount();

    /**
     * startBlock is the first block of the part in the archive.
     */
    void setState(int startBlock);
}
