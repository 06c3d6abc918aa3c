package multimedia;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;

/**
 * Plays a wav file of a folder. Failures (missing file, unknown format, no audio line) are thrown
 * to the caller.
 */
public class multimedia_2 {

	private File file;

	public multimedia_2(String folder, String fileName) {
		file = new File(folder, fileName);
	}

	/**
	 * Starts the sound and returns; the line is closed when the sound ends.
	 */
	public void playwav() throws Exception {
		AudioInputStream stream = AudioSystem.getAudioInputStream(file);
		final Clip clip = AudioSystem.getClip();
		clip.addLineListener(new LineListener() {
			public void update(LineEvent event) {
				if (event.getType() == LineEvent.Type.STOP) {
					clip.close();
				}
			}
		});
		try {
			clip.open(stream);
		} finally {
			stream.close();
		}
		clip.start();
	}
}
