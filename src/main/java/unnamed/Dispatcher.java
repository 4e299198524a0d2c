/*
 * Static facade for sending signals to a Keyframe. Each int overload calls one EventDispatcher
 * method, and each short "Ref" overload widens the signal to int, resolves the TargetHolder to its
 * Keyframe, and then calls one of the int overloads here. Method names do not match across these
 * hops: sendSignalRef goes through deliverSignal to EventDispatcher.emitSignal, and only
 * pushSignal and broadcastSignal map to methods of the same name. Check each chain before
 * rerouting a call.
 */
package unnamed;

public final class Dispatcher {

    /**
     * Every Ref overload resolves its holder here, before dispatch, through TargetHolder.resolve.
     */
    private static Keyframe unwrap(TargetHolder holder) {
        return TargetHolder.resolve(holder);
    }

    /**
     * Goes to EventDispatcher.deliverSignal, and deliverRef reaches EventDispatcher only through
     * this method.
     */
    public static void sendSignal(int signal, Keyframe target, Timeline timeline, Source source) {
        EventDispatcher.deliverSignal(signal, target, timeline, source);
    }

    /**
     * Chain: deliverSignal, then EventDispatcher.emitSignal.
     */
    public static void sendSignalRef(short signal, TargetHolder holder, Timeline timeline, Source source) {
        deliverSignal((int) signal, unwrap(holder), timeline, source);
    }

    /**
     * Chain: handleSignal, then EventDispatcher.routeSignal.
     */
    public static void handleRef(short signal, TargetHolder holder, Timeline timeline, Source source) {
        handleSignal((int) signal, unwrap(holder), timeline, source);
    }

    public static void relayRef(short signal, TargetHolder holder, Timeline timeline, Source source) {
        broadcastSignal((int) signal, unwrap(holder), timeline, source);
    }

    public static void handleSignal(int signal, Keyframe target, Timeline timeline, Source source) {
        EventDispatcher.routeSignal(signal, target, timeline, source);
    }

    public static void relaySignal(int signal, Keyframe target, Timeline timeline, Source source) {
        EventDispatcher.handleSignal(signal, target, timeline, source);
    }

    /**
     * Chain: emitSignal, then EventDispatcher.sendSignal.
     */
    public static void pushRef(short signal, TargetHolder holder, Timeline timeline, Source source) {
        emitSignal((int) signal, unwrap(holder), timeline, source);
    }

    public static void routeRef(short signal, TargetHolder holder, Timeline timeline, Source source) {
        routeSignal((int) signal, unwrap(holder), timeline, source);
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private Dispatcher() {
    }

    public static void routeSignal(int signal, Keyframe target, Timeline timeline, Source source) {
        EventDispatcher.relaySignal(signal, target, timeline, source);
    }

    public static void pushSignal(int signal, Keyframe target, Timeline timeline, Source source) {
        EventDispatcher.pushSignal(signal, target, timeline, source);
    }

    public static void deliverRef(short signal, TargetHolder holder, Timeline timeline, Source source) {
        sendSignal((int) signal, unwrap(holder), timeline, source);
    }

    /**
     * XORs each character with one of two keys chosen by its position counted from the end, so
     * applying it twice returns the input. A non-String argument throws ClassCastException, and an
     * empty string returns an empty string.
     */
    public static String decodeText(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] decoded = new char[length];
        // evenKey works out to 80 ^ 7 = 87 and oddKey to 24 ^ 5 = 29. For a three-character input,
        // index 2 uses 29, index 1 uses 87 and index 0 uses 29.
        int evenKey = 5 << 4 ^ (2 ^ 5);
        int oddKey = 3 << 3 ^ 5;
        // walks backwards from the last character, alternating between the two XOR keys
        int i = length - 1;
        while (i >= 0) {
            decoded[i] = (char) (text.charAt(i) ^ oddKey);
            i--;
            if (i < 0) {
                break;
            }
            decoded[i] = (char) (text.charAt(i) ^ evenKey);
            i--;
        }
        return new String(decoded);
    }

    public static void deliverSignal(int signal, Keyframe target, Timeline timeline, Source source) {
        EventDispatcher.emitSignal(signal, target, timeline, source);
    }

    public static void broadcastSignal(int signal, Keyframe target, Timeline timeline, Source source) {
        EventDispatcher.broadcastSignal(signal, target, timeline, source);
    }

    public static void emitSignal(int signal, Keyframe target, Timeline timeline, Source source) {
        EventDispatcher.sendSignal(signal, target, timeline, source);
    }

    public static void broadcastRef(short signal, TargetHolder holder, Timeline timeline, Source source) {
        pushSignal((int) signal, unwrap(holder), timeline, source);
    }

    /**
     * Chain: relaySignal, then EventDispatcher.handleSignal.
     */
    public static void emitRef(short signal, TargetHolder holder, Timeline timeline, Source source) {
        relaySignal((int) signal, unwrap(holder), timeline, source);
    }

}
