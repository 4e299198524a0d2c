/*
 * Starts a process indirectly: both start paths write the environment and the command into a new
 * temporary file. They then pass the parent launcher a CommandLine holding only that file's path,
 * while still passing the original environment map. The file holds one entry per variable, with
 * each double quote in a value doubled, then the command, then each argument on its own line.
 * toBoolean maps even counts to true.
 */
package unnamed;

import com.twelvemonkeys.image.BrightnessContrastFilter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * <p>Writes the environment and the command line into a temporary file and
 * starts the process with the path of that file as its command.</p>
 */
public class TempFileProcessRunner extends ProcessLauncher2 {

	@Override
	public Process startInDirectory(final CommandLine commandLine, final Map<String, String> environmentMap, final File workingFolder) throws IOException {
		// The original command and arguments survive only inside the file; the process receives
		// just its path.
		final File file = writeOptionsFile(commandLine, environmentMap);
		final String filePath = file.getPath();
		final CommandLine newCommand = new CommandLine(filePath);
		
		return super.startInDirectory(newCommand, environmentMap, workingFolder);
	}

	@Override
	public Process start(final CommandLine commandLine, final Map<String, String> environmentMap) throws IOException {
		final File file = writeOptionsFile(commandLine, environmentMap);
		final String filePath = file.getPath();
		final CommandLine lineFromFile = new CommandLine(filePath);
		
		return super.start(lineFromFile, environmentMap);
	}
	
	private File writeOptionsFile(final CommandLine commandLine, final Map<String, String> environmentMap) throws IOException {
		final String prefix = BrightnessContrastFilter.H("");
		final String suffix = TextLiteralsA.get("");
		final File file = File.createTempFile(prefix, suffix);
		// Deletion happens when the JVM exits, not when the started process finishes, so the file
		// stays available while the process runs.
		file.deleteOnExit();
		
		PrintWriter printWriter = null;
		try{
			final boolean addBlankLine = true;
			// The boolean is FileWriter's append flag; the file was just created and is empty, so
			// appending writes from the start.
			printWriter = new PrintWriter(new FileWriter(file.getAbsolutePath(), addBlankLine));
			
			
			// Write the environment details
			if(environmentMap != null) {
				final Set entrySet = environmentMap.entrySet();
				Iterator iterator = entrySet.iterator();
				while(iterator.hasNext()) {
					final Map.Entry entry = (Map.Entry)iterator.next();
					printWriter.print(BrightnessContrastFilter.H(""));
					printWriter.print((String)entry.getKey());
					printWriter.print(TextLiteralsA.get(""));
					printWriter.println('"');
					String value = (String)entry.getValue();
					// Double every quote in the value
					if(value.indexOf('"') >= 0) {
						final StringBuilder stringBuilder = new StringBuilder();
						for(int i=0; i<value.length(); i++ ) {
							final char c = value.charAt(i);
							if(c == '"') {
								stringBuilder.append('"');
							}
							stringBuilder.append(c);
						}
						value = stringBuilder.toString();
					}
					printWriter.print(value);
					printWriter.println('"');
				}
			}
			
			// Now write the other command tokens
			final String configString = commandLine.getCommandString();
			final boolean useQuotedFirstParam = commandLine.isQuoted();
			// The quoted form needs at least two tokens from the split, or the tokens[1] access
			// throws ArrayIndexOutOfBoundsException. Tokens from index 2 up to the second-to-last
			// are written in the loop, and the last token is written after it.
			if(useQuotedFirstParam) {
				printWriter.print(BrightnessContrastFilter.H(""));
				final String separators = TextLiteralsA.get("");
				final String[] tokens = CommandTokenizer.split(configString, separators);
				printWriter.print(tokens[0]);
				printWriter.print(BrightnessContrastFilter.H(""));
				printWriter.print(tokens[1]);
				for(int i=2; i<tokens.length - 1; i++) {
					printWriter.print("");
					printWriter.print(tokens[i]);
				}
				printWriter.print(TextLiteralsA.get(""));
				printWriter.print(tokens[ tokens.length - 1 ]);
			} else {
				printWriter.print(BrightnessContrastFilter.H(""));
				printWriter.print(configString);
			}
			final String[] paramsArray = commandLine.getArguments();
			// println before each argument ends the previous line, so every argument starts a line
			// of its own.
			for(String param : paramsArray) {
				printWriter.println(TextLiteralsA.get(""));
				printWriter.print(param);
			}
			printWriter.println();
		} finally {
			if(printWriter != null) {
				printWriter.close();
			}
		}
		
		return file;
	}	

	@Override
	public boolean toBoolean(final int readBytes) {
		final boolean returnValue;
		
		// For example, 4 gives true; 3 and -3 give false, since -3 % 2 is -1.
		if(readBytes % 2 == 0) {
			returnValue = true;
		} else {
			returnValue = false;
		}
		
		return returnValue;
	}
	
}
