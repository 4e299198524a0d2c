/*
 * Queues command chains on the context's ItemList3 and returns the int that list assigns, which
 * getHandle and reset then use as the key. Targets are built as StateAccessors from the context's
 * source plus a CodestreamSegment. invoke validates the commands and the target count before
 * packing the targets' states into a SegmentChain. getHandle rebuilds an EntryCollection around a
 * stored chain, and poll reports how many chains the list holds.
 */
package unnamed;

import solvazo.MathUtils;

public final class CommandDispatcher {

    private final Context context;
    private final ItemList3 engine;

    public int invoke(final EntryCollection commandChain) {
        SegmentChain executable = commandChain.getStore().deepCopy();
        // Queues the result of deepCopy on the collection's store, not the store object itself.
        return engine.add(executable);
    }

    public StateAccessor createHandle(final String script) {
        Source commandHandler = context.getSource();
        CodestreamSegment state = CodestreamSegment.create(context, script);
        return new StateAccessor(commandHandler, state);
    }

    public int invoke(final Keyframe[] commands, final StateAccessor target) {
        return invoke(commands, new StateAccessor[] {target});
    }

    public void reset(final int handle) {
        engine.remove(handle);
    }

    public EntryCollection getHandle(final int index) {
        SegmentChain executable = engine.get(index);
        // Returns null when the list holds nothing at index; otherwise it wraps the stored chain
        // with the context's current source.
        if (executable == null) {
            return null;
        }
        return new EntryCollection(context.getSource(), executable);
    }

    public StateAccessor createHandle(final byte dataType, final String asm, final String commandName) {
        Source commandHandler = context.getSource();
        CodestreamSegment state = CodestreamSegment.create(context, dataType, asm, commandName);
        return new StateAccessor(commandHandler, state);
    }

    public int invoke(final Keyframe[] commands, final StateAccessor target1, final StateAccessor target2) {
        return invoke(commands, new StateAccessor[] {target1, target2});
    }

    public int poll() {
        return engine.size();
    }

    public int invoke(final Keyframe[] commands, final StateAccessor[] targets) {

        // validate commands
        if (commands == null) {
            throw new IllegalArgumentException(ArchiveExtractor.decodeXor(""));
        }
        // All commands are validated against SheetLimits.STANDARD before any target check runs.
        for (Keyframe command : commands) {
            command.validate(SheetLimits.STANDARD);
        }

        // validate targets
        if (targets == null) {
            throw new IllegalArgumentException(MathUtils.transformText(""));
        }
        // Targets must number 1 to 3; a null, empty or longer array raises
        // IllegalArgumentException and nothing is queued.
        if (targets.length == 0) {
            throw new IllegalArgumentException(ArchiveExtractor.decodeXor(""));
        }
        if (targets.length > 3) {
            throw new IllegalArgumentException(MathUtils.transformText(""));
        }

        CodestreamSegment[] state = new CodestreamSegment[targets.length];

        // Only each target's CodestreamSegment goes into the chain; the accessors themselves are
        // not kept.
        for (int i = 0; i != targets.length; i++) {
            state[i] = targets[i].getState();
        }

        SegmentChain executable = new SegmentChain(commands, state);

        return engine.add(executable);

    }

    public int invoke(final TargetHolder[] plfs, final StateAccessor[] targets) {
        return invoke(TargetHolder.toKeyframes(plfs), targets);
    }

    public CommandDispatcher(final Context context) {
        this.context = context;
        this.engine = context.getCodeStream().getItemList();
    }

}
