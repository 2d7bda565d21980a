/*
 * Keeps only Kuwo boards that actually return songs. The board list is flattened into (id, title,
 * cover) leaves, and then each distinct leaf is probed for its first page of songs.
 */
package com.jl.music.platform.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.json.JSONObject

suspend fun CoroutineScope.checkKuwoBoards(): List<Board> {
        val leaves = mutableListOf<Triple<String, String, String>>()
        runCatching {
            val bangUrl = "https://wapi.kuwo.cn/api/pc/bang/list"
            val text = HttpClient.get(bangUrl)
            MusicRepository.collectBoards(JSONObject(text), leaves, null)
        }
        val uniqueLeaves = leaves.distinctBy { it.first }
        // Six probes run at once, and each chunk finishes before the next one starts.
        return uniqueLeaves.chunked(6).flatMap { chunk ->
            chunk.map { (id, title, cover) ->
                async {
                    // A failed request counts as having no tracks, so that board is dropped.
                    val tracks = runCatching { MusicRepository.getKuwoRankSongs(id, 1) }.getOrDefault(emptyList())
                    if (tracks.isEmpty()) null
                    else Board(id, "酷我", title, cover, "每日更新", emptyList())
                }
            }.awaitAll().filterNotNull()
        }
    }
