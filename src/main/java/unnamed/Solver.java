package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Runs a command line as a process in a working directory, its streams pumped by a
 * {@link ProcessHandler}; an exit value that the launcher counts as failure is thrown as a
 * {@link TimeoutException} with that value. {@link #execute(CommandLine, Map, Callback)} runs it in
 * the background ({@link SolverTask}).
 */
public class Solver {

    private final Launcher launcher = new ProcessLauncher2();
    private ProcessHandler streams = new StreamPump();
    private File directory = new File(".");

    /** Starts the command in a thread of its own; the callback hears its end. */
    public void execute(CommandLine command, Map environment, Callback callback) {
        // A new thread each call; this returns at once, before the command ends.
        new Thread(new SolverTask(this, command, environment, callback)).start();
    }

    /**
     * Read by the background task, which has no access of its own to the fields.
     */
    public static File createContext(Solver solver) {
        return solver.directory;
    }

    public static ProcessHandler createWorkspace(Solver solver) {
        return solver.streams;
    }

    public static int solve(Solver solver, CommandLine command, Map environment, File directory,
                            ProcessHandler streams) throws TimeoutException, IOException, InterruptedException {
        Process process = solver.launcher.startInDirectory(command, environment, directory);
        // The process's output stream is its standard input, so input is fed into it.
        streams.redirectInput(process.getOutputStream());
        streams.redirectOutput(process.getInputStream());
        streams.redirectError(process.getErrorStream());
        // The pumps start before the wait, so output the process writes is drained while it runs.
        streams.start();
        int exitValue = process.waitFor();
        // After the exit, so all pumped output is through before the exit value is judged.
        streams.flush();
        // The launcher decides what counts as failure; the exit value goes into the exception.
        if (solver.launcher.toBoolean(exitValue)) {
            throw new TimeoutException(command.toString(), exitValue);
        }
        return exitValue;
    }
}
