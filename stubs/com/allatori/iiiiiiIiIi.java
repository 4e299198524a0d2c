// Stand-in for the obfuscator tools' base: its banner (the title and version that the jar's manifest gives, else a
// blank) and, for the watermark tool, reading its settings and adding or reading back the watermark, kept as an
// attribute of the jar's manifest (the tool's own engine is not to be had).
package com.allatori;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

public class iiiiiiIiIi {
	private static final Attributes.Name WATERMARK = new Attributes.Name("Watermark");

	public static String IIiIIIIIIi() {
		Package p = iiiiiiIiIi.class.getPackage();
		String title = p == null ? null : p.getImplementationTitle();
		return title == null ? "" : title + " " + p.getImplementationVersion();
	}

	/** Reads the settings file; false, with the reason on the error stream, when it cannot be read. */
	public static boolean IIiIIIIIIi(String settingsFile, boolean extract) {
		IIiIiiiiII.Settings settings = IIiIiiiiII.IIiIIIIIIi();
		settings.extract = extract;
		try (InputStream in = new FileInputStream(settingsFile)) {
			settings.settings.load(in);
			return true;
		} catch (IOException e) {
			iIIIiiiIII.iIIIIIIIiI(e.toString());
			return false;
		}
	}

	/** Reads the watermark back from the job's jar, or puts the settings' watermark into its manifest. */
	public static String IIiIIIIIIi(iiIIIiiiiI job) {
		Attributes main = job.manifest.getMainAttributes();
		if (IIiIiiiiII.IIiIIIIIIi().extract) {
			return main.getValue(WATERMARK);
		}
		if (main.getValue(Attributes.Name.MANIFEST_VERSION) == null) {
			main.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		}
		main.put(WATERMARK, IIiIiiiiII.IIiIIIIIIi().iIiiIIIiII());
		return main.getValue(WATERMARK);
	}

	/** Writes the job's jar, with its manifest, to the output jar. */
	public static void iiIiiIiiii(iiIIIiiiiI job) throws IOException {
		try (JarInputStream in = new JarInputStream(new FileInputStream(job.input));
				JarOutputStream out = new JarOutputStream(new FileOutputStream(job.output), job.manifest)) {
			for (JarEntry entry; (entry = in.getNextJarEntry()) != null;) {
				out.putNextEntry(new JarEntry(entry.getName()));
				in.transferTo(out);
				out.closeEntry();
			}
		}
	}
}
