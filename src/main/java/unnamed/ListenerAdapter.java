package unnamed;

public abstract class ListenerAdapter implements Listener {
    public void onEventOff(Source a, ChangeEvent2 a1) {
        if (a1.isTriggered()) {
            this.onLegacy(a);
        }

    }

    public void onPause(Source a) {
    }

    public void onEvent(Source a, ChangeEvent2 a1) {
        if (a1.isTriggered()) {
            this.onTrigger(a);
        }

    }

    public void onClose(Source a) {
    }

    @Deprecated
    public void onTrigger(Source a) {
    }

    public void onFocus(Source a, FocusEvent a1) {
    }

    @Deprecated
    public void onLegacy(Source a) {
    }

    public void onOpen(Source a) {
    }
}
