/*
 * Supplies a blank ChannelVersion from the no-argument constructor whenever the deserializer in
 * Version.save requests one, whatever type it passes.
 */
package solvazo.version;

import java.lang.reflect.Type;

import unnamed.InstanceFactory;

public class ChannelVersionInstanceProvider implements InstanceFactory<ChannelVersion> {

    @Override
    public ChannelVersion createInstance(Type type) {
        return new ChannelVersion();
    }
}
