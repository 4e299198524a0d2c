package unnamed;

import java.beans.FeatureDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A parsed expression as a {@link Session}: its names are properties of the target object, read through
 * the lock's resolver; the objects and properties it went through are kept in its result. An expression
 * that is a name or a chain of properties (a.b.c) can also be written, and has the type of its last
 * property.
 */
final class ExpressionSession extends Session {

    private final String text;
    private final Tree tree;
    private final Class<?> type;

    ExpressionSession(String text, Tree tree, Class<?> type) {
        this.text = text;
        this.tree = tree;
        this.type = type;
    }

    /** The expression's text. */
    public String getLabel() {
        return text;
    }

    /** Whether the text holds no expression. */
    public boolean isValid() {
        // Text with neither ${ nor #{ is a literal.
        return !text.contains("${") && !text.contains("#{");
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the text, so sessions with the same text but different trees
        // or types are equal.
        return o instanceof ExpressionSession && ((ExpressionSession) o).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }

    public Class<?> getValueType() {
        return type;
    }

    public Object getValue(Lock lock) {
        // Each call evaluates the tree anew through a fresh Run; nothing is kept between calls.
        Object value = new Run(lock).value;
        // NO_VALUE becomes null here, while resolve reports it as UNAVAILABLE.
        return value == Lock.NO_VALUE ? null : value;
    }

    @Override
    public Result resolve(Lock lock, boolean getBlob) {
        Run run = new Run(lock);
        if (run.value == Lock.NO_VALUE) {
            // The properties read are returned even when there is no value.
            return new Result(Status.UNAVAILABLE, null, run.seen);
        }
        return new Result(Status.OBJECT, run.value, run.seen);
    }

    /** Whether the value can't be set. */
    public boolean isValid(Lock lock) {
        Run run = new Run(lock);
        // Anything that is not a writable path counts as read-only; a path asks the resolver about
        // its last property.
        return !run.isPath() || run.inner.isReadOnly(lock, run.lastBase, run.lastProperty);
    }

    public Class<?> getValueClass(Lock lock) {
        Run run = new Run(lock);
        if (run.isPath()) {
            return run.inner.getType(lock, run.lastBase, run.lastProperty);
        }
        // Without a path the class comes from the value itself; null and NO_VALUE both give null.
        return run.value == null || run.value == Lock.NO_VALUE ? null : run.value.getClass();
    }

    public void setValue(Lock lock, Object value) {
        Run run = new Run(lock);
        if (!run.isPath()) {
            // Only a path can be written; any other expression throws with its text as the
            // message.
            throw new StoreException(text);
        }
        // The chain has been evaluated in Run's constructor, so the write goes to the base and
        // property of the last read.
        run.inner.setValue(lock, run.lastBase, run.lastProperty, value);
    }

    /** One evaluation: the value, the properties read, and the last one tried. */
    private final class Run extends Lock {
        /**
         * Run is itself a Lock: its primary resolver records each read, and the other resources
         * come from the outer lock.
         */
        final Lock outer;
        final PrimaryResource inner;
        final List<ListenerBinding> seen = new ArrayList<>();
        final Object value;
        int tries;
        Object lastBase;
        Object lastProperty;
        Object lastValue;

        Run(Lock outer) {
            this.outer = outer;
            // inner must exist before the tree is evaluated below, because the recording resolver
            // forwards every call to it.
            this.inner = outer.createPrimary();
            // The evaluation runs inside the constructor; the recording resolver fills tries, seen
            // and the last fields as it goes.
            this.value = tree.getValue(new Context3(this));
        }

        // a name or property chain whose every step was read: the last step can be written
        boolean isPath() {
            // Reads a path needs: the statement's size, 1 for a single name, and -1, which no
            // count matches, for anything else.
            int steps = tree instanceof StatementNode ? ((StatementNode) tree).getSize()
                    : tree instanceof EndNode ? 1 : -1;
            // For a.b.c with size 3 there must be three reads, the last one's value must be the
            // result itself, and it must have had an object.
            return tries == steps && value != Lock.NO_VALUE && lastValue == value && lastBase != null;
        }

        public PrimaryResource createPrimary() {
            return new PrimaryResource() {
                public Object getValue(Lock context, Object base, Object property) {
                    if (base == null) {
                        // A read with no base is a top-level name, looked up on the target object.
                        base = getTarget();
                    }
                    // Counted before the read, so a read that throws still counts.
                    tries++;
                    lastBase = base;
                    lastProperty = property;
                    lastValue = inner.getValue(context, base, property);
                    // A binding is kept only for a read with an object and only while the context
                    // is flagged.
                    if (base != null && context.isFlagged()) {
                        seen.add(new ListenerBinding(base, property));
                    }
                    return lastValue;
                }

                // Type queries and writes go straight to inner and are not recorded.
                public Class<?> getType(Lock context, Object base, Object property) {
                    return inner.getType(context, base, property);
                }

                public void setValue(Lock context, Object base, Object property, Object value) {
                    inner.setValue(context, base, property, value);
                }

                public boolean isReadOnly(Lock context, Object base, Object property) {
                    return inner.isReadOnly(context, base, property);
                }

                public Iterator<FeatureDescriptor> getFeatureDescriptors(Lock context, Object base) {
                    return inner.getFeatureDescriptors(context, base);
                }

                public Class<?> getCommonPropertyType(Lock context, Object base) {
                    return inner.getCommonPropertyType(context, base);
                }
            };
        }

        /**
         * Only the primary resolver records; the other resources are the outer lock's own.
         */
        public TextSeparator createSecondary() {
            return outer.createSecondary();
        }

        public TertiaryResource createTertiary() {
            return outer.createTertiary();
        }
    }
}
