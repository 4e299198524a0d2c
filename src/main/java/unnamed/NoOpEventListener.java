/*
 * Implements both RecordWriter2 callbacks with empty bodies, so every event passed to it is
 * ignored.
 */
package unnamed;

public class NoOpEventListener implements RecordWriter2
{

    @Override
    public void onEvent(int eventType, short chuck, BinaryRecord args)
    { }

    @Override
    public void onEventWithArg(int eventType, short encoding, int wheel, BinaryRecord args)
    { }
}
