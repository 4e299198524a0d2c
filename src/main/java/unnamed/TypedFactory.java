/*
 * Factory2 that creates a new instance of rawType on each get through the StringDecoderHelper
 * singleton. Any failure is rethrown unchecked with the generic type in its message.
 */
package unnamed;

import java.lang.reflect.Type;

public class TypedFactory implements Factory2 {

	public final Class rawType;

	public final Type genericType;

	public final Context2 context;

    private final StringDecoderHelper provider;

	public TypedFactory(Context2 context, Class rawType, Type genericType) {
		this.context = context;
		this.rawType = rawType;
		this.genericType = genericType;
        provider = StringDecoderHelper.getInstance();
    }

	@Override
	public Object get() {
		try {
			return provider.newInstance(rawType);
		} catch (Exception ex) {
			// Every exception, checked or not, becomes a RuntimeException that keeps the original
			// as its cause.
			throw new RuntimeException(ModelEvent.toStringValue("") + genericType + FactoryMessages.decode(""), ex);
		}
	}
}
