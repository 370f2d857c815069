/*
 * Opens an AudioRecord with the rate and source set before start, then loops on a capture thread,
 * reading until each block is full and passing it to the listener. stop clears the running flag,
 * stops the recorder, waits for the thread and then releases the recorder.
 */
package com.cyveria.decible.levelmeter;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

/**
 * Records mono 16-bit PCM on a thread of its own and hands each full block of 20 ms to the
 * listener until stop().
 */
public class MicrophoneInput implements Runnable {
	private static final String TAG = "MicrophoneInput";
	private final MicrophoneInputListener mListener;
	private int mSampleRate = 8000;
	private int mAudioSource;
	private AudioRecord mRecorder;
	private Thread mThread;
	/**
	 * Written by stop on the caller's thread and read by the capture loop, hence volatile.
	 */
	private volatile boolean mRunning;

	public MicrophoneInput(MicrophoneInputListener listener) {
		mListener = listener;
	}

	public void setSampleRate(int sampleRate) {
		mSampleRate = sampleRate;
	}

	public void setAudioSource(int audioSource) {
		mAudioSource = audioSource;
	}

	public void start() {
		int bufferSize = AudioRecord.getMinBufferSize(mSampleRate,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		mRecorder = new AudioRecord(mAudioSource, mSampleRate, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufferSize);
		mRecorder.startRecording();
		mRunning = true;
		mThread = new Thread(this, TAG);
		mThread.start();
	}

	/** Ends capture and releases the recorder; does nothing when capture never started. */
	public void stop() {
		mRunning = false;
		if (mRecorder == null) {
			return;
		}
		mRecorder.stop();
		try {
			// Joining before release keeps the capture thread from reading a released recorder.
			mThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		mRecorder.release();
		mRecorder = null;
	}

	@Override
	public void run() {
		// At 8000 Hz this is 160 samples; the same array is refilled for every block, so a
		// listener that keeps it must copy it.
		short[] frame = new short[mSampleRate / 50];
		while (mRunning) {
			int read = 0;
			while (mRunning && read < frame.length) {
				int count = mRecorder.read(frame, read, frame.length - read);
				if (count < 0) {
					Log.e(TAG, "AudioRecord read failed: " + count);
					return;
				}
				read += count;
			}
			if (read == frame.length) {
				mListener.processAudioFrame(frame);
			}
		}
	}
}
