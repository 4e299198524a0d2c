package solvazo;

/**
 * The playback of the frames on the main window's position slider: the window that a PlaybackWorker plays on.
 */
class PlaybackController {

	/**
	 * This is set once at construction, and the controller never changes its window.
	 */
	final MainWindow owner;

	PlaybackController(MainWindow owner) {
		this.owner = owner;
	}
}
