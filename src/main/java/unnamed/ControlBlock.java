/*
 * Wraps the sub-header of a CodestreamSegment so that each setter writes the value through to that
 * sub-header and, when the value is true or non-zero, raises one or two modified flags on the
 * owning segment. Getters read straight from the same sub-header. Writing false or zero still
 * stores the value but raises no flag, and no method here ever clears a flag.
 */
package unnamed;

/**
 * Accessors for a {@link SubHeaderBlock} that mark the owning
 * {@link CodestreamSegment} as modified when a value is set.
 * 
 */
public final class ControlBlock {

    public static final short CODE_1 = 1;

    public static final short CODE_2 = 2;

    public static final short CODE_3 = 3;

    public static final short CODE_4 = 4;

    public static final short CODE_5 = 5;

    public static final short CODE_6 = 6;

    public static final short CODE_7 = 7;

    public static final short CODE_8 = 8;

    public static final short CODE_9 = 9;

    public static final short CODE_10 = 10;

    public static final short CODE_11 = 11;

    public static final short CODE_12 = 12;

    public static final short CODE_13 = 13;

    public static final short CODE_0 = 0;

    // Segment that is marked as modified
    private final CodestreamSegment owner;

    private final SubHeaderBlock state;

    /**
     * The sub-header is fetched once here; all later reads and writes go to this block.
     */
    public ControlBlock(final CodestreamSegment owner) {
        this.owner = owner;
        this.state = owner.getSubHeader();
    }

    public SubHeaderBlock getState() {
        return this.state;
    }

    public boolean isFlag1() {
        return state.isFlag1();
    }

    /**
     * Setting true stores the value and marks flag 1 modified on the owner; setting false only
     * stores it.
     */
    public void setFlag1(boolean value) {
        state.setFlag1(value);
        if (value == true) {
            owner.setFlag1Modified(value);
        }
    }

    public boolean isFlag2() {
        return state.isFlag2();
    }

    public void setFlag2(boolean value) {
        state.setFlag2(value);
        if (value == true) {
            owner.setFlag2Modified(value);
        }
    }

    /**
     * The cast keeps the short return type whatever numeric type the block hands back.
     */
    public short getProperty1() {
        return (short) state.getProperty1();
    }

    /**
     * Any non-zero value, positive or negative, marks property 1 modified; zero is stored without
     * marking anything.
     */
    public void setProperty1(short value) {
        state.setProperty1(value);
        if (value != 0) {
            owner.setProperty1Modified(true);
        }
    }

    public short getProperty2() {
        return (short) state.getProperty2();
    }

    /**
     * A non-zero value raises two owner flags, flag 2 then flag 1, rather than a property flag of
     * its own.
     */
    public void setProperty2(short value) {
        state.setProperty2(value);
        if (value != 0) {
            owner.setFlag2Modified(true);
            owner.setFlag1Modified(true);
        }
    }

    public short getProperty3() {
        return (short) state.getProperty3();
    }

    public void setProperty3(short value) {
        state.setProperty3(value);
        if (value != 0) {
            owner.setProperty3Modified(true);
        }
    }

    public short getProperty4() {
        return (short) state.getProperty4();
    }

    /**
     * Shares the property 1 modified flag with setProperty1, so the owner cannot tell which of the
     * two changed.
     */
    public void setProperty4(short value) {
        state.setProperty4(value);
        if (value != 0) {
            owner.setProperty1Modified(true);
        }
    }

    public short getProperty5() {
        return (short) state.getProperty5();
    }

    public void setProperty5(short value) {
        state.setProperty5(value);
        if (value != 0) {
            owner.setProperty5Modified(true);
        }
    }

    public short getProperty6() {
        return (short) state.getProperty6();
    }

    public void setProperty6(short value) {
        state.setProperty6(value);
        if (value != 0) {
            owner.setProperty6Modified(true);
        }
    }

    public short getProperty7() {
        return (short) state.getProperty7();
    }

    /**
     * Shares the property 6 modified flag with setProperty6.
     */
    public void setProperty7(short value) {
        state.setProperty7(value);
        if (value != 0) {
            owner.setProperty6Modified(true);
        }
    }

    public short getProperty8() {
        return (short) state.getProperty8();
    }

    /**
     * Shares the property 5 modified flag with setProperty5.
     */
    public void setProperty8(short value) {
        state.setProperty8(value);
        if (value != 0) {
            owner.setProperty5Modified(true);
        }
    }

    public short getProperty9() {
        return (short) state.getProperty9();
    }

    /**
     * Shares the property 3 modified flag with setProperty3.
     */
    public void setProperty9(short value) {
        state.setProperty9(value);
        if (value != 0) {
            owner.setProperty3Modified(true);
        }
    }

    public short getProperty10() {
        return (short) state.getProperty10();
    }

    /**
     * Raises the same two flags as setProperty2 for any non-zero value; for example 5 marks flag 2
     * and flag 1, while 0 marks nothing.
     */
    public void setProperty10(short value) {
        state.setProperty10(value);
        if (value != 0) {
            owner.setFlag2Modified(true);
            owner.setFlag1Modified(true);
        }
    }
}
