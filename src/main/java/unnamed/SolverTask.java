/*
 * Runnable that calls Solver.solve and reports the outcome through the callback. A result goes to
 * setValue, a TimeoutException goes to setResult unchanged, and any other exception goes to
 * setResult wrapped in a new TimeoutException.
 */
package unnamed;

import java.util.Map;

public class SolverTask implements Runnable {
    public final Callback callback;
    public final Solver solver;
    public final Map options;
    public final CommandLine problem;

    public SolverTask(Solver solver, CommandLine problem, Map options, Callback callback) {
        this.solver = solver;
        this.problem = problem;
        this.options = options;
        this.callback = callback;
    }

    public void run() {
        // The wrapper still carries this initial value if solve throws, but carries the real
        // result if only setValue fails.
        int solution = 0xDEAD_BEEF;

        try {
            solution = Solver.solve(solver, problem, options, Solver.createContext(solver),
                    Solver.createWorkspace(solver));
            callback.setValue(solution);
        } catch (TimeoutException local) {
            callback.setResult(local);
        } catch (Exception local) {
            callback.setResult(new TimeoutException(OperationException.decode(""), solution, local));
        }

    }
}
