package solvazo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The start's last job: the version check and watch folder threads run, and end when the exit interrupts them. */
class StartupWorkerTest {

	@Test
	void theWindowsThreadsRunUntilInterrupted() throws Exception {
		MainWindow window = MainWindowTest.build();
		StartupWorker worker = new StartupWorker(window, "Start", "", false);
		// run() does the job on the test thread and get() then takes its result, so both threads
		// are started before the asserts.
		worker.run();
		worker.get();
		// Both threads sit in static fields of MainWindow, so they outlive the window and are
		// ended below.
		assertTrue(MainWindow.refreshThread instanceof VersionCheckThread && MainWindow.refreshThread.isAlive());
		assertTrue(MainWindow.watcherThread instanceof WatchFolderThread && MainWindow.watcherThread.isAlive());
		for (Thread t : new Thread[] {MainWindow.refreshThread, MainWindow.watcherThread}) {
			t.interrupt();
			// The join has a limit: a thread that ignores the interrupt fails the assert instead
			// of hanging the run.
			t.join(5000);
			assertFalse(t.isAlive());
		}
	}
}
