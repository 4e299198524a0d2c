/*
 * Keeps a stack of open scopes, one Node3 per ScopeKey, and routes incoming events and values to
 * the innermost scope. pushScope refuses a key that is already open. popScope removes only the top
 * scope, and only when given the object that scope's getEvaluator returns, so pushes and pops must
 * pair in nesting order. forwardToTop and dispatchRequest drop their input silently when no scope
 * is open, whereas dispatchState and popScope throw.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import solvazo.TimelapseProcessor;

public final class ScopeStack {

    private final List<Node3> stack;
    /**
     * Mirrors the keys on the stack, so pushScope can reject an already open key without scanning
     * the stack.
     */
    private final Set<ScopeKey> openedSet;
    private final ShapeTracker factory;

    public void forwardToTop(InputEvent p) {
        int i = stack.size() - 1;
        if (i >= 0) {
            Node3 n = stack.get(i);
            n.addChild(p);
        }
    }

    public void dispatchRequest(int key, int a, int b, int c, Value p) {
        int i = stack.size() - 1;
        if (i >= 0) {
            Node3 n = stack.get(i);
            // UnitValue.INSTANCE is compared by identity. For it, only the four numbers are
            // recorded on the node; any other value becomes a shape from the factory, added as a
            // child.
            if (p == UnitValue.INSTANCE) {
                n.recordCell(key, a, b, c);
            } else {
                PlainEntry shape = factory.addStroke(key, a, b, c, p);
                n.addChild(shape);
            }
        }
    }

    public ScopeStack(ShapeTracker factory) {
        this.factory = factory;
        stack = new ArrayList<>();
        openedSet = new HashSet<>();
    }

    public void dispatchState(Value p) {
        int i = stack.size();
        if (i < 1) {
            throw new IllegalStateException(StackMessages.decode(""));
        }

        Node3 n = stack.get(i - 1);

        // this marker is only passed on when the stack holds a single scope
        if (p == Constants2.TERMINATOR && i > 1) {
            return;
        }

        n.evaluate(p);
    }

    public void popScope(InputEvent p) {
        int i = stack.size();
        if (i < 1) {
            throw new IllegalStateException(TimelapseProcessor.decode(""));
        }
        Node3 n = stack.get(i - 1);

        if (p != n.getEvaluator()) {
            throw new IllegalStateException(StackMessages.decode(""));
        }

        stack.remove(i - 1);
        // Removing the entry lets the same key be pushed again later.
        openedSet.remove(p);

    }

    public boolean pushScope(ScopeKey p) {
        if (p == null) {
            throw new IllegalArgumentException(TimelapseProcessor.decode(""));
        }
        // Returns false instead of throwing, so the caller can detect a key that is already open;
        // no node is added.
        if (openedSet.contains(p)) {
            return false;
        }
        openedSet.add(p);
        stack.add(new Node3(p));
        return true;
    }
}
