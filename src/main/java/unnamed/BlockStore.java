package unnamed;

/** A part of a compound document that takes blocks of the file: how many, and where they start. */
public interface BlockStore {
    int size();

    /**
     * startBlock is the index of the first block this part takes.
     */
    void setMode(int startBlock);
}
