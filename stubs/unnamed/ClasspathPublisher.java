// Stand-in for the obfuscator tool's job factory (its engine is not to be had): the job of the settings read at the start.
package unnamed;

import com.allatori.IIiIiiiiII;
import com.allatori.iiIIIiiiiI;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

public final class ClasspathPublisher {
	public static iiIIIiiiiI createJob() throws IOException {
		Properties settings = IIiIiiiiII.IIiIIIIIIi().settings();
		String output = settings.getProperty("output");
		return new iiIIIiiiiI(new File(settings.getProperty("input")), output == null ? null : new File(output));
	}
}
