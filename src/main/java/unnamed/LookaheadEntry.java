package unnamed;

public final class LookaheadEntry {
    public int startIndex;
    public int endIndex;
    public Node2 data;
    public LookaheadEntry next;
}
