/*
 * Runs LevelMeterActivity under Robolectric with a fake microphone: the ShadowAudioRecord source
 * provider records every AudioRecord it serves and fills reads with AMPLITUDE until the shared
 * samplesLeft budget runs out. Several tests set that budget to one block, click the start button
 * and poll the main looper until readouts appear, then check views, drawables and recorder
 * settings. readoutsFollowBandsAndFractionDigit skips the recorder and calls processAudioFrame
 * directly.
 */
package com.cyveria.decible.levelmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.cyveria.decible.analog.graph.levels.free.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.achartengine.model.XYSeries;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class LevelMeterActivityTest {
	/** One block of this amplitude gives rmsdB = 20 * log10(mGain * 0.1 * 10000) = 37.959. */
	private static final short AMPLITUDE = 10000;
	private static final float RMS_DB = 37.959f;

	/**
	 * Filled on the capture thread and read on the test thread, so a copy-on-write list is used.
	 */
	private final List<AudioRecord> recorders = new CopyOnWriteArrayList<>();
	/**
	 * Samples the fake source may still hand out; each read takes up to this many and subtracts
	 * them.
	 */
	private final AtomicInteger samplesLeft = new AtomicInteger();
	private LevelMeterActivity activity;

	@Before
	public void setUp() {
		ShadowAudioRecord.setSourceProvider(record -> {
			recorders.add(record);
			return new ShadowAudioRecord.AudioRecordSource() {
				@Override
				public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
					int count = Math.min(size, samplesLeft.get());
					if (count == 0) {
						// MicrophoneInput retries a zero-length read at once, so this pause keeps
						// the idle capture thread from spinning.
						sleep(5);
					}
					Arrays.fill(data, offset, offset + count, AMPLITUDE);
					samplesLeft.addAndGet(-count);
					return count;
				}
			};
		});
	}

	@After
	public void tearDown() {
		if (activity != null) {
			// Ends the capture thread started by a click; stop returns at once when capture never
			// started.
			activity.micInput.stop();
		}
		// A ChartTask runs until its sleep is interrupted, and would hold the serial executor.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("AsyncTask")) {
				thread.interrupt();
			}
		}
	}

	@Test
	public void startShowsMeterScreen() {
		activity = Robolectric.setupActivity(LevelMeterActivity.class);
		View chartContainer = activity.findViewById(R.id.chart_container);
		assertSame(chartContainer, activity.mChart.getParent());
		for (int id : new int[] {R.id.imageneedle, R.id.imageViewCompass, R.id.dBTextView,
				R.id.dBFractionTextView, R.id.textdb, R.id.tvrangetext, R.id.on_off_toggle_button1}) {
			assertNotNull(activity.findViewById(id));
		}
		assertBackground(R.drawable.play, R.id.on_off_toggle_button);
	}

	@Test
	public void skinToggleSwapsFaceNeedleAndButton() {
		activity = Robolectric.setupActivity(LevelMeterActivity.class);
		View skin = activity.findViewById(R.id.on_off_toggle_button1);
		// Each click swaps to the other skin, so two clicks return to the first one.
		skin.performClick();
		assertBackground(R.drawable.meter3, R.id.imageViewCompass);
		assertBackground(R.drawable.needl1, R.id.imageneedle);
		assertBackground(R.drawable.toggel_button1, R.id.on_off_toggle_button1);
		skin.performClick();
		assertBackground(R.drawable.img_compass, R.id.imageViewCompass);
		assertBackground(R.drawable.needle2, R.id.imageneedle);
		assertBackground(R.drawable.toggel_button2, R.id.on_off_toggle_button1);
	}

	@Test
	public void startMeasuresWithDefaultSettings() {
		startAndMeasureOneBlock();
		assertBackground(R.drawable.pause, R.id.on_off_toggle_button);
		AudioRecord recorder = recorders.get(0);
		assertEquals(8000, recorder.getSampleRate());
		assertEquals(6, recorder.getAudioSource());
		// The expected readouts fit rmsdB + 15 = 52.959, which to one decimal is 53.0: 53db with
		// fraction digit 0.
		assertEquals("53db", text(R.id.dBTextView));
		assertEquals("0", text(R.id.dBFractionTextView));
		assertEquals("60db", text(R.id.textdb));
		assertEquals("Normal Conversation", text(R.id.tvrangetext));
		assertTrue(activity.imageneedle.getAnimation() instanceof RotateAnimation);
		// Needle angle 55 + 37.959 = 92.959; the bar gets that over 60, about 1.549, which is
		// above 1.
		assertEquals(55 + RMS_DB, activity.needleAngle, 1e-3);
		assertEquals((55 + RMS_DB) / 60, activity.mBarLevel.mLevel, 1e-4);
	}

	@Test
	public void stopEndsCaptureAndKeepsReadings() {
		startAndMeasureOneBlock();
		activity.findViewById(R.id.on_off_toggle_button).performClick();
		assertBackground(R.drawable.play, R.id.on_off_toggle_button);
		// After stop the recorder is stopped and, once released, reports STATE_UNINITIALIZED.
		assertEquals(AudioRecord.RECORDSTATE_STOPPED, recorders.get(0).getRecordingState());
		assertEquals(AudioRecord.STATE_UNINITIALIZED, recorders.get(0).getState());
		// A block offered after stop that no read takes within 100 ms shows capture has ended; the
		// readouts keep their last values.
		samplesLeft.set(160);
		sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(160, samplesLeft.get());
		assertEquals("53db", text(R.id.dBTextView));
		assertEquals("Normal Conversation", text(R.id.tvrangetext));
	}

	@Test
	public void storedSampleRateReachesRecorder() {
		activity = Robolectric.setupActivity(LevelMeterActivity.class);
		// The test relies on the rate being read when capture starts, not at setup; commit writes
		// it before the click.
		activity.getSharedPreferences("LevelMeter", Context.MODE_PRIVATE).edit()
				.putInt("SampleRate", 16000).commit();
		activity.findViewById(R.id.on_off_toggle_button).performClick();
		// The recorder reaches the source provider with its first read, on the capture thread.
		idleUntil(() -> !recorders.isEmpty());
		assertEquals(16000, recorders.get(0).getSampleRate());
	}

	@Test
	public void chartGainsPointsWithMeasuredLevel() {
		startAndMeasureOneBlock();
		XYSeries series = activity.levelSeries;
		// Points come from a background task, so poll until the newest Y equals 15 + RMS_DB =
		// 52.959.
		idleUntil(() -> series.getItemCount() > 0
				&& Math.abs(series.getY(series.getItemCount() - 1) - (15 + RMS_DB)) < 1e-3);
	}

	@Test
	public void readoutsFollowBandsAndFractionDigit() {
		activity = Robolectric.setupActivity(LevelMeterActivity.class);
		activity.mAlpha = 0;
		// 10^1.25 * 10 = 10^2.25 gives rmsdB 45, a level of 60: the lower edge of its band.
		activity.mGain = Math.pow(10, 1.25);
		processFrame((short) 10);
		assertEquals("60db", text(R.id.dBTextView));
		assertEquals("70db", text(R.id.textdb));
		assertEquals("Traffic vaccums", text(R.id.tvrangetext));
		assertEquals("0", text(R.id.dBFractionTextView));
		// 20 * log10(0.03) = -30.458: below every band, so the band text stays.
		activity.mGain = 0.01;
		// Gain 0.01 times amplitude 3 gives 0.03; the level -30.458 + 15 = -15.458 reads -15db
		// with fraction digit 5.
		processFrame((short) 3);
		assertEquals("-15db", text(R.id.dBTextView));
		assertEquals("5", text(R.id.dBFractionTextView));
		assertEquals("70db", text(R.id.textdb));
		assertEquals("Traffic vaccums", text(R.id.tvrangetext));
	}

	private void startAndMeasureOneBlock() {
		activity = Robolectric.setupActivity(LevelMeterActivity.class);
		// 160 samples are one 20 ms block at the default 8000 Hz.
		samplesLeft.set(160);
		activity.findViewById(R.id.on_off_toggle_button).performClick();
		// The wait ends when the readout shows any text, which the first handled block supplies.
		idleUntil(() -> text(R.id.dBTextView).length() > 0);
	}

	/**
	 * Calling processAudioFrame on the test thread bypasses the recorder; the idle then runs the
	 * view updates it posted.
	 */
	private void processFrame(short value) {
		short[] frame = new short[160];
		Arrays.fill(frame, value);
		activity.processAudioFrame(frame);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void idleUntil(BooleanSupplier condition) {
		// Polls up to 500 times, 10 ms apart, idling the main looper each time, then fails if the
		// condition still does not hold.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	private void assertBackground(int drawableId, int viewId) {
		assertEquals(drawableId,
				shadowOf(activity.findViewById(viewId).getBackground()).getCreatedFromResId());
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void sleep(long millis) {
		try {
			// An interrupt ends the pause early; the flag is set again so the calling thread can
			// still see it.
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
