/*
 * Checks five process and text helpers, each through its public calls only. A command line fills
 * in ${name} variables and quotes arguments with blanks. A launcher starts a process in a chosen
 * directory. A numbered file name pattern counts the files that exist. An index iterator walks
 * every index pair. A filter file renames names inside a text line.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProcessToolsTest {

	@Test
	void aCommandLineQuotesBlanksAndFillsInVariables() {
		CommandLine line = new CommandLine("tool");
		line.addArgument("${out}");
		line.addArgument("two words");
		Map<String, Object> vars = new HashMap<>();
		vars.put("out", new File("/tmp/x"));
		line.setSubstitutions(vars);
		// "${out}" becomes the File's absolute path, and "two words" comes back wrapped in double
		// quotes because it holds a blank.
		assertArrayEquals(new String[] { "tool", new File("/tmp/x").getAbsolutePath(), "\"two words\"" }, line.getCommandline());
	}

	@Test
	void theLauncherStartsTheProcessInTheDirectory(@TempDir File dir) throws Exception {
		Process p = new ProcessLauncher2().startInDirectory(new CommandLine("pwd"), null, dir);
		// The output is read before waitFor, and trimmed so the trailing newline of pwd does not
		// spoil the path comparison.
		String out = new String(p.getInputStream().readAllBytes()).trim();
		assertEquals(0, p.waitFor());
		assertEquals(dir.getCanonicalPath(), new File(out).getCanonicalPath());
	}

	@Test
	void aFileSequenceCountsTheFilesThatExist(@TempDir File dir) throws Exception {
		for (int i = 3; i < 6; i++) {
			// The files img03.jpg, img04.jpg and img05.jpg are created, so the sequence must find
			// exactly three, starting at img03.
			Files.createFile(new File(dir, String.format("img%02d.jpg", i)).toPath());
		}
		FileNameSequence seq = new FileNameSequence(dir.getPath() + "/img%02d.jpg", "", 2, 3);
		assertEquals(3, seq.getSize());
		Iterator<String> names = seq.iterator();
		assertEquals(dir.getPath() + "/img03.jpg", names.next());
		names.next();
		names.next();
		assertFalse(names.hasNext());
	}

	@Test
	void theCounterWalksAllIndicesLastFastest() {
		Iterator<Integer> it = new ValidationStrings(2, 3).iterator();
		// The iterator is itself the IndexIterator, so idx shows the indices the walk left behind.
		IndexIterator idx = (IndexIterator) it;
		int n = 0;
		while (it.hasNext()) {
			it.next();
			n++;
		}
		// 2 × 3 gives six index pairs, and the walk ends on {1, 2}, the highest index of each
		// position.
		assertEquals(6, n);
		assertArrayEquals(new int[] { 1, 2 }, idx.getIndices());
	}

	@Test
	void theFilterToolRenamesTheNamesOfAText(@TempDir File dir) throws Exception {
		File filter = new File(dir, "filter.txt");
		Files.write(filter.toPath(), "a.b.C Main\nx run\n".getBytes());
		// The filter maps "a.b.C" to "Main" and "x" to "run". The "\r" is removed, so the check
		// holds whether the result ends in "\r\n" or "\n".
		assertEquals("at Main.run(Unknown)\n", TextUtil.filterFile(filter, "at a.b.C.x(Unknown)").replace("\r", ""));
	}
}
