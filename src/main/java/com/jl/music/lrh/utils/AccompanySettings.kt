/*
 * @Volatile makes each write visible at once to readers on other threads.
 */
package com.jl.music.lrh.utils

/**
 * 人声分离：伴奏与人声的比例。volume 是人声的份额 (0..1)，0.5 为原声；播放器的音频处理读取它，
 * 转动即刻生效。
 */
object AccompanySettings {
    @Volatile
    var enabled: Boolean = true

    @Volatile
    var volume: Float = 0.5f
}
