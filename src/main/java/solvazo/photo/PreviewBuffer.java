package solvazo.photo;

/** The encoded bytes of a photo's preview, render or thumbnail image; null while there is none. */
public class PreviewBuffer {

	byte[] data;

	public synchronized byte[] getData() {
		return data;
	}

	public synchronized void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * Goes through the synchronized setter, like every other write.
	 */
	public void clear() {
		setData(null);
	}
}
