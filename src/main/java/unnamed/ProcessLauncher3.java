/*
 * Launcher wrapper that starts commands through its delegate. Without a directory, the command is
 * started as given. With one, it becomes a shell invocation whose executable and first argument
 * are decoded constants, followed by the original command's arguments.
 */
package unnamed;

import com.twelvemonkeys.image.ConvolveWithEdgeOp;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class ProcessLauncher3 extends DelegatingLauncher {

	@Override
	public Process startInDirectory( CommandLine commandLine,
			Map<String, String> environment, File dir ) throws IOException {
		if( dir == null ) {
			return start( commandLine, environment );
		} else {
			CommandLine shell;
			shell = new CommandLine( Pair4.decode("") );
			shell.addArgument( ConvolveWithEdgeOp.H("") );
			shell.addArguments( commandLine.getArguments() );
			return start( shell, environment );
		}
	}
	
	/**
     * @param launcher the interior launcher to wrap.
     */
    public ProcessLauncher3( Launcher launcher ) {
        super( launcher );
    }
}
