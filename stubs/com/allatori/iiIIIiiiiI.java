// Stand-in for the obfuscator's watermark job: the input jar and its manifest, and the jar it is written to.
package com.allatori;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

public final class iiIIIiiiiI {
	final File input;
	final File output;
	final Manifest manifest;

	public iiIIIiiiiI(File input, File output) throws IOException {
		this.input = input;
		this.output = output;
		try (JarInputStream in = new JarInputStream(new FileInputStream(input))) {
			manifest = in.getManifest() != null ? in.getManifest() : new Manifest();
		}
	}
}
