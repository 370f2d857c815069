/*
 * Callback that receives each captured audio frame as short samples.
 */
package com.cyveria.decible.levelmeter;

public interface MicrophoneInputListener {
	public void processAudioFrame(final short[] audioFrame);
}
