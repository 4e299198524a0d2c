package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads zip archives.
 */
public class ArchiveTools {

	/** Unpacks the archive at zipPath into the folder dir. */
	public static void extract(String zipPath, String dir) throws IOException {
		Path target = new File(dir).toPath().normalize();
		try (ZipFile zip = new ZipFile(zipPath)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				Path out = target.resolve(entry.getName()).normalize();
				// Normalizing first turns ".." segments into the real path. Example: folder /out
				// and entry "../a.txt" give /a.txt, not under /out, which stops the whole
				// extraction. Files already written stay.
				if (!out.startsWith(target))
					throw new IOException("Entry outside the folder: " + entry.getName());
				if (entry.isDirectory()) {
					Files.createDirectories(out);
				} else {
					// An archive need not list a file's folder before the file, or at all, so the
					// parents are made here.
					Files.createDirectories(out.getParent());
					try (InputStream in = zip.getInputStream(entry)) {
						// A file that is already there is overwritten.
						Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
					}
				}
			}
		}
	}

	/** The name of the first entry of the archive whose name ends with suffix, null when there is none. */
	public static String findEntryName(String zipPath, String suffix) throws IOException {
		try (ZipFile zip = new ZipFile(zipPath)) {
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				// Folders never match. The first match in archive order wins.
				if (!entry.isDirectory() && entry.getName().endsWith(suffix))
					return entry.getName();
			}
		}
		return null;
	}
}
