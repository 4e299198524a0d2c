/*
 * Queues pairs and output blocks and, on flush, writes each geometry's current value through
 * Serializer.toBytes to its target. Each pair is written as a one-element int array. Each block
 * first refreshes its values array from its geometries and is then written whole. flush does not
 * clear the queues, so every flush writes all entries again; index, context and registry are only
 * stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageBroadcaster implements ImageConstants {
    public final ExecutionContext context;
    private List pending = new ArrayList();
    private List outgoing = new ArrayList();
    public final Map registry;
    public final int index;

    public void addMessage(OutputBlock block) {
        outgoing.add(block);
    }

    public void addPending(Geometry geometry, Material source) {
        pending.add(new Pair3(geometry, source));
    }

    public void flush(int flags) throws WrappedException {
        for (int i = 0; i < pending.size(); ++i) {
            Pair3 pair = (Pair3) pending.get(i);
            byte[] bytes = Serializer.toBytes((Object) new int[]{pair.geometry.getValue()}, flags);
            pair.material.write(bytes);
        }
        for (int i = 0; i < outgoing.size(); ++i) {
            OutputBlock block = (OutputBlock) outgoing.get(i);
            for (int j = 0; j < block.geometries.length; ++j) {
                Geometry geometry = block.geometries[j];
                block.values[j] = geometry.getValue();
            }
            block.sink.write(Serializer.toBytes((Object) block.values, flags));
        }
    }

    public MessageBroadcaster(int intParam, ExecutionContext block2, Map mapParam) {
        index = intParam;
        context = block2;
        registry = mapParam;
    }
}
