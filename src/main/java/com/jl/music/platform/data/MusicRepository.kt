/*
 * Turns each request into a GET of "<base>/<key>/<path>" through call, then maps the JSON answer
 * to the app's types with songs, playlist and the other small readers. Most public functions are
 * thin aliases that fix a platform name and pass on to one private worker per kind of data:
 * boards, boardSongs, playlists and playlistDetail. Kuwo boards are the exception. They come from
 * checkKuwoBoards, which walks the board tree with collectBoards and keeps only boards whose first
 * song page loads. Play and download URLs go through playUrls, which searches the other platforms
 * by title and artist when the song's own platform gives none.
 */
package com.jl.music.platform.data

import com.jl.music.lrh.utils.ServiceEndpoints
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder

/**
 * The online music of the four platforms: search, rank boards, playlists, artists, new songs,
 * play URLs, lyrics and download links. Each platform is reached at "<base>/<key>/<operation>",
 * base being the platform's entry of the service_endpoints setting (Kuwo defaults to its host,
 * the others to none); every answer is JSON.
 */
object MusicRepository {
    @JvmField
    val sourceNames: List<String> = listOf("酷狗", "酷我", "QQ", "网易云")

    /**
     * Maps each display name to its path key; call also uses this map to reject a source that is
     * not listed.
     */
    private val keys = mapOf("酷狗" to "kugou", "酷我" to "kuwo", "QQ" to "qq", "网易云" to "netease")

    /** Home data of one source: boards, new songs and recommended playlists. */
    data class HomeData(val boards: List<Board>, val newSongs: List<MusicSong>, val playlists: List<OnlinePlaylist>)

    // ---- search ----

    /** Combined search ("综合"): the same page of every source, sources that fail left out. */
    suspend fun search(keyword: String, page: Int): List<MusicSong> = coroutineScope {
        // Every source is searched at once and each outcome is kept as a Result, so one failing
        // platform cannot cancel the others. awaitAll keeps the order of sourceNames, so the
        // merged list is grouped by source in that order.
        val results = sourceNames.map { async { runCatching { fetchByPlatform(it, keyword, page) } } }.awaitAll()
        // An error is raised only when all four fail, and it is the 酷狗 one, first in sourceNames.
        // If at least one source answers, even with an empty list, the failures are dropped.
        if (results.all { it.isFailure }) results.first().getOrThrow()
        results.flatMap { it.getOrDefault(emptyList()) }
    }

    suspend fun searchAll(keyword: String, page: Int): List<MusicSong> = search(keyword, page)

    suspend fun fetchByPlatform(source: String, keyword: String, page: Int): List<MusicSong> =
        songs(call(source, "search?keyword=${enc(keyword)}&page=$page"), source)

    // ---- rank boards ----

    suspend fun rankingBoards(source: String): List<Board> = boards(source)
    /**
     * Each alias below fixes one platform by its display name, and the function name alone does
     * not say which: getBoards and fetchCharts are both Kuwo, for example.
     */
    suspend fun fetchTopLists(): List<Board> = boards("网易云")
    suspend fun getQqTopLists(): List<Board> = boards("QQ")
    suspend fun getBoards(): List<Board> = boards("酷我")
    suspend fun fetchRankList(): List<Board> = boards("酷狗")
    suspend fun fetchNeteaseBoards(): List<Board> = boards("网易云")
    suspend fun fetchCharts(): List<Board> = boards("酷我")
    suspend fun fetchQqBoards(): List<Board> = boards("QQ")
    suspend fun getRankList(): List<Board> = boards("酷狗")

    suspend fun getTopTracks(id: String, limit: Int): List<MusicSong> = boardSongs("网易云", id, limit)
    suspend fun getQqRankSongs(id: String, limit: Int): List<MusicSong> = boardSongs("QQ", id, limit)
    suspend fun getKuwoRankSongs(id: String, limit: Int): List<MusicSong> = boardSongs("酷我", id, limit)
    suspend fun getRankSongs(id: String, limit: Int): List<MusicSong> = boardSongs("酷狗", id, limit)

    /** Walks the Kuwo board list tree: every node without "children" is a board (id, name, cover). */
    fun collectBoards(node: JSONObject, leaves: MutableList<Triple<String, String, String>>, cover: String?) {
        // A node without its own cover takes the one passed down from its parent, so a board with
        // no cover under a category whose cover is "c" gets "c".
        val pic = node.optString("cover").ifEmpty { cover.orEmpty() }
        val children = node.optJSONArray("children")
        if (children == null) {
            // Leaves without an id are skipped. The same id may be collected twice;
            // checkKuwoBoards removes such repeats.
            if (node.has("id")) leaves += Triple(node.getString("id"), node.optString("name"), pic)
        } else children.objects().forEach { collectBoards(it, leaves, pic) }
    }

    /**
     * A missing "boards" array gives an empty list, not an error. A board entry without "id" makes
     * getString throw, which fails the whole list.
     */
    private suspend fun boards(source: String): List<Board> =
        if (source == "酷我") coroutineScope { checkKuwoBoards() }
        else call(source, "boards").optJSONArray("boards").objects().map {
            // The board entry's own "songs" array, when present, becomes its preview songs.
            Board(it.getString("id"), source, it.optString("name"), it.optString("cover"), it.optString("description"), songs(it, source))
        }

    private suspend fun boardSongs(source: String, id: String, limit: Int) =
        songs(call(source, "board?id=${enc(id)}&limit=$limit"), source)

    // ---- playlists ----

    suspend fun kugouPlaylists(limit: Int, page: Int): List<OnlinePlaylist> = playlists("酷狗", limit, page)
    suspend fun kuwoPlaylists(limit: Int, page: Int): List<OnlinePlaylist> = playlists("酷我", limit, page)
    suspend fun qqPlaylists(limit: Int, page: Int): List<OnlinePlaylist> = playlists("QQ", limit, page)
    /**
     * The 网易云 variants fix the size at 30 per page, or the page at 0.
     */
    suspend fun defaultPlaylists(page: Int): List<OnlinePlaylist> = playlists("网易云", 30, page)
    suspend fun fetchPlaylists(limit: Int, page: Int): List<OnlinePlaylist> = playlists("酷狗", limit, page)
    suspend fun fetchRecommendPlaylists(limit: Int, page: Int): List<OnlinePlaylist> = playlists("酷我", limit, page)
    suspend fun fetchQqPlaylists(limit: Int, page: Int): List<OnlinePlaylist> = playlists("QQ", limit, page)
    suspend fun getRecommendedPlaylists(limit: Int): List<OnlinePlaylist> = playlists("网易云", limit, 0)

    /**
     * Detail loads ask for at most 1000 songs.
     */
    suspend fun loadKugouPlaylist(playlist: OnlinePlaylist) = playlistDetail("酷狗", playlist.id, 1000)
    suspend fun loadKuwoPlaylist(playlist: OnlinePlaylist) = playlistDetail("酷我", playlist.id, 1000)
    suspend fun loadQqPlaylist(playlist: OnlinePlaylist) = playlistDetail("QQ", playlist.id, 1000)
    suspend fun loadPlaylistById(id: String, limit: Int) = playlistDetail("网易云", id, limit)

    private suspend fun playlists(source: String, limit: Int, page: Int): List<OnlinePlaylist> =
        call(source, "playlists?page=$page&size=$limit").optJSONArray("playlists").objects().map { playlist(it, source) }

    /** A playlist and its songs; an id the platform does not know fails (it sends no "playlist"). */
    private suspend fun playlistDetail(source: String, id: String, limit: Int): Pair<OnlinePlaylist, List<MusicSong>> {
        val json = call(source, "playlist?id=${enc(id)}&limit=$limit")
        return playlist(json.getJSONObject("playlist"), source) to songs(json, source)
    }

    /**
     * seed is the hash of the id, so a playlist keeps the same placeholder colour across loads.
     */
    private fun playlist(json: JSONObject, source: String) = OnlinePlaylist(
        json.getString("id"), source, json.optString("name"), json.optString("cover"), json.optString("playCount"), json.optString("desc"), json.getString("id").hashCode()
    )

    // ---- artists and new songs ----

    suspend fun hotArtists(source: String, page: Int): List<MusicArtist> =
        call(source, "artists?page=$page").optJSONArray("artists").objects().map {
            MusicArtist(it.getString("id"), source, it.optString("name"), it.optString("cover"), it.optString("fans"), it.getString("id").hashCode())
        }

    suspend fun artistSongs(artist: MusicArtist, page: Int, source: String): List<MusicSong> =
        songs(call(source, "artist?id=${enc(artist.id)}&page=$page"), source)

    /** The newest songs of a source. */
    suspend fun newSongs(source: String, limit: Int): List<MusicSong> =
        songs(call(source, "new?limit=$limit"), source)

    // ---- play URL, downloads, lyrics ----

    /** The song's own platform first; when it has no URL, the same title and artist elsewhere. */
    suspend fun findPlayableUrl(song: Song, quality: String): String =
        playUrls(song, quality, all = false).firstOrNull() ?: throw IOException("没有找到可播放的链接")

    suspend fun downloadCandidates(song: Song, quality: String): List<DownloadLink> =
        playUrls(song, quality, all = true).map { DownloadLink(it, "JialingMusic/Android") }

    /**
     * A song without "lines" gives no lyrics, and a line without "chars" gets an empty char list.
     * A missing "time", "start" or "duration" throws and fails the whole call.
     */
    suspend fun lyrics(song: Song): List<LrcLine> =
        call(song.source, "lyrics?id=${enc(song.id)}").optJSONArray("lines").objects().map { line ->
            LrcLine(line.getLong("time"), line.optString("text"), line.optJSONArray("chars").objects().map {
                LrcChar(it.getLong("start"), it.getLong("duration"), it.optString("text"))
            })
        }

    private suspend fun playUrls(song: Song, quality: String, all: Boolean): List<String> {
        val urls = mutableListOf<String>()
        // The try order is the song's own source, then the rest in sourceNames order; for a QQ
        // song that is QQ, 酷狗, 酷我, 网易云.
        for (source in listOf(song.source) + (sourceNames - song.source)) {
            val url = runCatching {
                // On another platform the id comes from searching the title (page 0) and taking
                // the first hit with the same title and artist. No such hit makes first throw, and
                // runCatching turns that into skipping the source.
                val id = if (source == song.source) song.id
                else fetchByPlatform(source, song.title, 0).first { it.title == song.title && it.artist == song.artist }.id
                // A failed request, or an answer without "url", gives no entry for this source.
                call(source, "url?id=${enc(id)}&quality=$quality").optString("url")
            }.getOrNull()
            if (!url.isNullOrEmpty()) {
                urls += url
                // findPlayableUrl stops at the first URL found; downloadCandidates collects one
                // URL per platform that answers.
                if (!all) break
            }
        }
        return urls
    }

    // ---- requests ----

    private suspend fun call(source: String, path: String): JSONObject {
        // Unknown display names fail here, before any request is sent.
        val key = keys[source] ?: throw IOException("未知的来源：$source")
        // Kuwo is always addressed through KUWO_HOST, and HttpClient.get then swaps that prefix
        // for the configured kuwo base. That is why Kuwo works with no setting, while every other
        // source needs a non-empty one.
        val base = if (key == "kuwo") HttpClient.KUWO_HOST else ServiceEndpoints.url(key, "")
        if (base.isEmpty()) throw IOException("$source 没有设置地址")
        // For example, the QQ search of page 1 becomes "<base>/qq/search?keyword=...&page=1". A
        // non-2xx answer throws IOException in HttpClient.get, and a body that is not a JSON
        // object throws here.
        return JSONObject(HttpClient.get("$base/$key/$path"))
    }

    /**
     * A missing "songs" array gives an empty list, and a missing "duration" becomes 0. seed is the
     * id's hash, as for playlists.
     */
    private fun songs(json: JSONObject, source: String): List<MusicSong> = json.optJSONArray("songs").objects().map {
        MusicSong(it.getString("id"), source, it.optString("title"), it.optString("artist"), it.optString("album"), it.optString("cover"), it.optLong("duration"), "", it.getString("id").hashCode())
    }

    /**
     * A null array reads as empty, so callers need no null checks; an element that is not an
     * object throws.
     */
    private fun JSONArray?.objects(): List<JSONObject> = if (this == null) emptyList() else List(length()) { getJSONObject(it) }

    /**
     * This is form encoding, so a space becomes "+": "a b" is sent as "a+b".
     */
    private fun enc(text: String): String = URLEncoder.encode(text, "UTF-8")
}
