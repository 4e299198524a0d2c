/*
 * Turns an integrator's variable steps into listener callbacks at evenly spaced times. The first
 * advance records the start tracker and direction, negating the step for backward runs. Each
 * advance then walks grid points up to the step end, reporting the current tracker before moving
 * it. The last step reports the final point and, if options enable it, the exact end.
 */
package unnamed;

public class AdaptiveStepper<T extends Element4<T>> implements FieldStepHandler<T> {

    private Tracker<T> initial;

    private boolean ascending;

    private Tracker<T> current;

    private final StepOptions options;

    private double step;

    private final StepMode mode;

    private final FieldFixedStepHandler<T> listener;

    @Override
    public void advance(StepContext<T> context, boolean isLast) throws WriteException {
        if (current == null) {
            initial = context.getStart();
            current = initial;
            ascending = context.isForward();
            if (!ascending) {
                step = -step;
            }
        }
        // Non-FIXED example: current time 2.3 with step 1 gives floor(2.3) + 1 = 3 whole steps
        // added to the base time.
        T t = mode == StepMode.FIXED ? (T) current.getTime().shift(step)
                : (T) current.getTime().getNext().getNext()
                        .shift(step * (MathUtil.floor(current.getTime().getValue() / step) + 1));
        if (mode == StepMode.ALIGNED) {
            // A point that almostEquals the current time is moved one more step, so no time is
            // reported twice.
            if (Numbers.almostEquals(t.getValue(), current.getTime().getValue(), 1))
                t = (T) t.shift(step);
        }
        while (isBeyond(t, context)) {
            // Reports the tracker from before the move, so the newest point waits for a later step
            // or the isLast branch.
            notifyListener(false);
            current = context.track(t);
            t = (T) t.shift(step);
        }
        if (isLast) {
            boolean moveToEnd = options.isEnabled() && current.getTime().getValue() != context.getEnd().getTime().getValue();
            notifyListener(!moveToEnd);
            if (moveToEnd) {
                current = context.getEnd();
                notifyListener(true);
            }
        }
    }

    public AdaptiveStepper(double step, FieldFixedStepHandler<T> listener, StepMode mode, StepOptions options) {
        this.step = MathUtil.abs(step);
        this.listener = listener;
        this.mode = mode;
        this.options = options;
        this.initial = null;
        this.current = null;
        this.ascending = true;
    }

    private void notifyListener(boolean isLast) {
        // A tracker still at the initial time is reported only in strict mode.
        if (options.isStrict() || initial.getTime().getValue() != current.getTime().getValue()) {
            listener.handle(current, isLast);
        }
    }

    public AdaptiveStepper(double step, FieldFixedStepHandler<T> listener) {
        this(step, listener, StepMode.FIXED, StepOptions.DEFAULT);
    }

    public AdaptiveStepper(double step, FieldFixedStepHandler<T> listener, StepMode mode) {
        this(step, listener, mode, StepOptions.DEFAULT);
    }

    public AdaptiveStepper(double step, FieldFixedStepHandler<T> listener, StepOptions options) {
        this(step, listener, StepMode.FIXED, options);
    }

    @Override
    public void start(Tracker<T> tracker, T state) {
        initial = null;
        current = null;
        ascending = true;
        // Undoes the negation that a previous backward run applied.
        step = MathUtil.abs(step);
        listener.handle(tracker, state);
    }

    private boolean isBeyond(T point, StepContext<T> context) {
        return ascending ? point.getValue() <= context.getEnd().getTime().getValue()
                : point.getValue() >= context.getEnd().getTime().getValue();
    }
}
