/*
 * Keeps the downloaded songs in filesDir/downloaded_songs.json as a JSON array of objects keyed by
 * song.key(). Every read and write takes the same lock. Because JVM monitors are reentrant,
 * recordDownload can hold the lock across its own read and write.
 */
package com.jl.music.lrh.utils

import android.content.Context
import com.jl.music.platform.data.MusicSong
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * 已下载歌曲管理
 */
object DownloadedSongs {
    val lock = Any()

    /**
     * A missing file and unparsable content both give an empty list, so callers never see an
     * exception from here.
     */
    fun readDownloadedSongs(context: Context): MutableList<JSONObject> = synchronized(lock) {
        val file = File(context.filesDir, "downloaded_songs.json")
        if (!file.exists()) return mutableListOf()
        return runCatching {
            val arr = JSONArray(file.readText())
            MutableList(arr.length()) { arr.getJSONObject(it) }
        }.getOrElse { mutableListOf() }
    }

    /**
     * 根据曲目查找已下载的本地文件。
     * 文件不存在或大小为 0 时自动清理对应记录。
     */
    fun findDownloadedFile(context: Context, song: MusicSong): File? {
        // Only the first entry with a matching key is checked; recordDownload keeps keys unique.
        val obj = readDownloadedSongs(context).find { it.optString("key") == song.key() } ?: return null
        val path = obj.optString("path")
        val file = File(path)
        if (file.exists() && file.length() > 0L) return file
        // 文件已被删除或为空，清理本地记录
        val key = song.key()
        val list = readDownloadedSongs(context).filter { it.optString("key") != key }
        writeDownloadedSongs(context, ArrayList(list))
        return null
    }

    /**
     * 记录下载完成的歌曲信息。
     * 去重：同一首歌（key 相同）只保留最新一条。
     */
    fun recordDownload(context: Context, song: MusicSong, file: File) = synchronized(lock) {
        // The read and the write are one step, so two downloads that finish together both stay.
        val list = readDownloadedSongs(context).filter { it.optString("key") != song.key() }.toMutableList()
        // The new entry goes last, after every older entry with the same key has been filtered out
        // above.
        list.add(
            JSONObject()
                .put("key", song.key())
                .put("path", file.absolutePath)
                .put("title", song.title)
                .put("artist", song.artist)
                .put("album", song.album)
                .put("cover", song.cover)
                .put("source", song.source)
                .put("id", song.id)
                .put("durationMs", song.durationMs)
                .put("coverSeed", song.coverSeed)
        )
        writeDownloadedSongs(context, ArrayList(list))
    }

    /**
     * Replaces the whole file with the given list, and any write failure is dropped without
     * notice.
     */
    fun writeDownloadedSongs(context: Context, list: ArrayList<JSONObject>) {
        synchronized(lock) {
            runCatching {
                val arr = JSONArray()
                list.forEach { arr.put(it) }
                File(context.filesDir, "downloaded_songs.json").writeText(arr.toString())
            }
        }
    }
}
