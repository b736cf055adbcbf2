/*
 * Runs one Processing sketch in a live window and checks the pixel colours and console text it
 * produces in response to injected mouse and key events. The shared Frames helper hooks the
 * sketch's pre and draw phases. step queues a batch of events and blocks; pre on the sketch thread
 * posts that batch; draw then copies the finished frame into a queue that step returns from. Every
 * test drives the same running sketch, so the mouse position left by one step carries into later
 * frames.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;
import processing.core.PImage;
import processing.event.Event;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/**
 * Runs the sketch in a real window (a display is needed, such as Xvfb). Each step posts its
 * events before a frame's draw(), where the sketch handles them after drawing, and hands back
 * that finished frame.
 */
public class Interactive_Media_AssignmentTest {

	/**
	 * Created once for the whole class, so all tests share one sketch and one window.
	 */
	static Frames frames;

	@BeforeClass
	public static void startSketch() {
		frames = new Frames(new Interactive_Media_Assignment());
	}

	@Test
	public void mainOpensPresentWindow() throws Exception {
		Interactive_Media_Assignment.main((String[]) null);
		// The window opens asynchronously, so this polls for up to 20 seconds until a visible
		// frame matches the screen size.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			for (Frame frame : Frame.getFrames()) {
				if (frame.isVisible() && frame.getSize().equals(Toolkit.getDefaultToolkit().getScreenSize())) {
					return;
				}
			}
			Thread.sleep(100);
		}
		fail("no visible frame as large as the screen");
	}

	@Test
	public void mouseTurnsNightIntoDayAndLowersRiver() throws Exception {
		frames.step(move(0, 0));
		// This event-free step returns a frame drawn with the mouse still at (0,0) but without a
		// fresh move event.
		PImage night = frames.step();
		assertColour(2, 3, 53, night.get(300, 100));
		assertColour(0, 19, 117, night.get(100, 335));

		frames.step(move(400, 0));
		assertColour(243, 236, 208, frames.step().get(300, 100));

		frames.step(move(0, 399));
		assertColour(2, 3, 53, frames.step().get(100, 335));
	}

	@Test
	public void mouseMoveShowsBeamForThatFrame() throws Exception {
		PImage moved = frames.step(move(0, 200));
		// Only the frame drawn in the same step as the move shows the beam colour at (100,160);
		// the next event-free frame is back to the night colour.
		assertColour(124, 126, 111, moved.get(100, 160));
		assertColour(2, 3, 53, frames.step().get(100, 160));
	}

	@Test
	public void keyPrintsClearSkies() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured only during the key step, and the finally block restores it even if
		// the step fails.
		System.setOut(new PrintStream(printed, true));
		try {
			frames.step(new KeyEvent(null, 0, KeyEvent.PRESS, 0, 'a', 65, false));
		} finally {
			System.setOut(out);
		}
		assertEquals("Looks like we have some clear skies.", printed.toString());
	}

	static MouseEvent move(int x, int y) {
		return new MouseEvent(null, 0, MouseEvent.MOVE, 0, x, y, 0, 0);
	}

	static void assertColour(int r, int g, int b, int actual) {
		int[] expected = { r, g, b };
		// Splits a packed ARGB pixel into red, green and blue, dropping alpha; 0xFF020335 gives
		// [2, 3, 53].
		int[] got = { actual >> 16 & 0xff, actual >> 8 & 0xff, actual & 0xff };
		for (int i = 0; i < 3; i++) {
			if (Math.abs(expected[i] - got[i]) > 4) {
				fail("expected about " + Arrays.toString(expected) + " but was " + Arrays.toString(got));
			}
		}
	}

	/** Hooked into the sketch's frames: pre() posts a step's events, draw() takes its frame. */
	public static class Frames {
		final PApplet sketch;
		final BlockingQueue<Event[]> steps = new LinkedBlockingQueue<>();
		final BlockingQueue<PImage> done = new LinkedBlockingQueue<>();
		/**
		 * Set in pre and read in draw, so only frames whose pre posted a batch are captured;
		 * frames drawn between steps are skipped.
		 */
		boolean stepping;

		Frames(PApplet sketch) {
			this.sketch = sketch;
			sketch.registerMethod("pre", this);
			sketch.registerMethod("draw", this);
			PApplet.runSketch(new String[] { "Interactive_Media_Assignment" }, sketch);
		}

		public void pre() {
			// poll never blocks the animation thread and takes at most one batch per frame.
			Event[] events = steps.poll();
			stepping = events != null;
			if (stepping) {
				for (Event event : events) {
					sketch.postEvent(event);
				}
			}
		}

		public void draw() {
			if (stepping) {
				done.add(sketch.get());
			}
		}

		PImage step(Event... events) throws InterruptedException {
			steps.add(events);
			// A null result after 20 seconds means no stepped frame was drawn, and the assertion
			// below fails the test.
			PImage frame = done.poll(20, TimeUnit.SECONDS);
			assertNotNull("the sketch drew no frame", frame);
			return frame;
		}
	}
}
