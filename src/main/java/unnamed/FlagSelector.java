package unnamed;

/**
 * The fill part of a conditional-format rule ({@link CodestreamSegment}), as {@link StateAccessor} hands
 * it out: the part is the rule's {@link SideInfoBlock}.
 */
public final class FlagSelector {

    /**
     * Holds the rule by reference; nothing is copied.
     */
    private final CodestreamSegment rule;

    public FlagSelector(CodestreamSegment rule) {
        this.rule = rule;
    }
}
