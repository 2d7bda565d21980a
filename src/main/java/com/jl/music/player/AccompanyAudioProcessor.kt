package com.jl.music.player

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import com.jl.music.lrh.utils.AccompanySettings
import java.nio.ByteBuffer

/**
 * Mixes the stereo channels by AccompanySettings: the centre (mid, mostly the voice) and the sides
 * (side, mostly the accompaniment) get their own gains; volume 0.5 leaves the audio as it was,
 * 1 keeps only the centre, 0 only the sides.
 */
class AccompanyAudioProcessor : BaseAudioProcessor() {
    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT || inputAudioFormat.channelCount != 2) {
            return AudioProcessor.AudioFormat.NOT_SET
        }
        return inputAudioFormat
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        val voice = if (AccompanySettings.enabled) AccompanySettings.volume.coerceIn(0f, 1f) else 0.5f
        val midGain = (voice * 2f).coerceAtMost(1f)
        val sideGain = ((1f - voice) * 2f).coerceAtMost(1f)
        val output = replaceOutputBuffer(inputBuffer.remaining())
        while (inputBuffer.remaining() >= 4) {
            val left = inputBuffer.getShort().toFloat()
            val right = inputBuffer.getShort().toFloat()
            val mid = (left + right) / 2f * midGain
            val side = (left - right) / 2f * sideGain
            output.putShort((mid + side).toInt().coerceIn(-32768, 32767).toShort())
            output.putShort((mid - side).toInt().coerceIn(-32768, 32767).toShort())
        }
        inputBuffer.position(inputBuffer.limit())
        output.flip()
    }
}
