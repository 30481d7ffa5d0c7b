package executor.callback;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs tasks in the thread invoking {@link #execute(Runnable)}.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // Runs inline, so the task finishes before execute returns and its exceptions reach the
        // caller.
        command.run();
    }
}
