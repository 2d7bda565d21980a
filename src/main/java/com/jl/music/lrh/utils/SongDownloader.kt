/*
 * Downloads a song into filesDir/downloads. It gets candidate links from MusicRepository on the
 * caller's dispatcher, then tries them one by one on IO. The first link that yields a non-empty
 * file wins.
 */
package com.jl.music.lrh.utils

import android.content.Context
import com.jl.music.platform.data.MusicRepository
import com.jl.music.platform.data.MusicSong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * 下载歌曲到应用目录/downloads：按顺序尝试仓库给出的下载地址（各带自己的 User-Agent），
 * 第一个成功的写成文件并记入 DownloadedSongs，之后播放器直接播放该文件。全部失败时抛出异常。
 */
object SongDownloader {
    suspend fun download(context: Context, song: MusicSong, quality: String): File {
        val links = MusicRepository.downloadCandidates(song, quality)
        return withContext(Dispatchers.IO) {
            val dir = File(context.filesDir, "downloads").apply { mkdirs() }
            // Characters that are illegal in file names become underscores, e.g. "A/B - C?"
            // becomes "A_B - C_".
            val name = "${song.artist} - ${song.title}".replace(Regex("[\\\\/:*?\"<>|]"), "_")
            var error: Exception = IOException("没有可下载的地址")
            for (link in links) {
                // The query is dropped before taking the extension, so …/track.flac?sig=1 gives
                // "flac"; a last segment with no dot gives "mp3".
                val ext = link.url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "mp3")
                val file = File(dir, "$name.$ext")
                // Bytes go to a .tmp file and are renamed only when complete, so a partial file
                // never sits under the final name; the catch deletes it.
                val tmp = File(dir, "$name.$ext.tmp")
                try {
                    val request = Request.Builder().url(link.url).header("User-Agent", link.userAgent).build()
                    HttpClientHolder.client().newCall(request).execute().use { resp ->
                        val body = resp.body
                        if (!resp.isSuccessful || body == null) throw IOException("HTTP ${resp.code}")
                        tmp.outputStream().use { body.byteStream().copyTo(it) }
                    }
                    // An empty file or a failed rename counts as a failure, and the loop moves on
                    // to the next link.
                    if (tmp.length() == 0L || !tmp.renameTo(file)) throw IOException("下载的文件为空")
                    DownloadedSongs.recordDownload(context, song, file)
                    return@withContext file
                } catch (e: Exception) {
                    tmp.delete()
                    error = e
                }
            }
            // Rethrows the last link's error, or "没有可下载的地址" when there were no links at all.
            throw error
        }
    }
}
