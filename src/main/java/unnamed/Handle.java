package unnamed;

/**
 * The font part of a conditional-format rule ({@link CodestreamSegment}), as {@link StateAccessor} hands
 * it out: the part's bytes are the rule's payload ({@link RawBlock}).
 */
public final class Handle {

    /**
     * The rule whose payload holds the font part's bytes.
     */
    private final CodestreamSegment rule;

    public Handle(CodestreamSegment rule) {
        this.rule = rule;
    }
}
