/*
 * Serializes the singleton to bytes and reads it back to check that the same instance comes back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class SerializableSingletonTest {

	/** Read back from its serialized form, the singleton is the one instance again. */
	@Test
	void staysOneInstanceThroughSerialization() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(SerializableSingleton.getInstance());
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			// assertSame needs readObject to return the existing instance, not a fresh object
			// built from the bytes.
			assertSame(SerializableSingleton.getInstance(), in.readObject());
		}
	}
}
