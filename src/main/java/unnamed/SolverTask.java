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
        int solution = 0xDEAD_BEEF;

        try {
            solution = Solver.solve(solver, problem, options, Solver.createContext(solver),
                    Solver.createWorkspace(solver));
            callback.complete(solution);
        } catch (TimeoutException local) {
            callback.fail(local);
        } catch (Exception local) {
            callback.fail(new TimeoutException(OperationException.decode(""), solution, local));
        }

    }
}
