package com.jl.music.platform.data

import com.jl.music.StandIns
import com.jl.music.lrh.utils.HttpClientHolder
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MusicRepository against stubs/MusicPlatforms.java. */
@RunWith(RobolectricTestRunner::class)
class MusicRepositoryTest {
    @Before
    fun pointAtStandIn() {
        StandIns.use(RuntimeEnvironment.getApplication(), "MusicPlatforms", "kugou", "kuwo", "qq", "netease")
    }

    /**
     * Joins title, artist and album, so a match in any one of these fields counts.
     */
    private fun MusicSong.has(word: String) = "$title $artist $album".contains(word)

    @Test
    fun searchesOneSourceAndAllOfThemPageByPage() = runBlocking {
        val one = MusicRepository.fetchByPlatform("酷狗", "灯塔", 0)
        assertEquals(listOf("海边的灯塔"), one.map { it.title })
        val all = MusicRepository.searchAll("灯塔", 0)
        assertEquals(setOf("酷狗", "酷我", "QQ", "网易云"), all.map { it.source }.toSet())
        assertTrue(all.all { it.title == "海边的灯塔" })
        assertTrue(MusicRepository.search("没有这个词", 0).isEmpty())
        // 24 songs of 网易云 hold "的": a full page of 20, then a short page that ends paging.
        val first = MusicRepository.fetchByPlatform("网易云", "的", 0)
        val next = MusicRepository.fetchByPlatform("网易云", "的", 1)
        assertEquals(20, first.size)
        assertTrue(next.size in 1..19)
        // Every song on both pages contains the word, and no id repeats across the pages, so page
        // 1 does not overlap page 0.
        assertTrue((first + next).all { it.has("的") } && (first + next).distinctBy { it.id }.size == first.size + next.size)
    }

    @Test
    fun loadsHomeBoardsAndTheirSongs() = runBlocking {
        val home = MusicRepository.loadHome("QQ")
        assertEquals(6, home.newSongs.size)
        assertEquals(6, home.playlists.size)
        val board = home.boards.first()
        // The first three songs of the full board must equal the preview shown on the home page.
        val songs = MusicRepository.getQqRankSongs(board.id, 100)
        assertEquals(board.previewSongs, songs.take(3))
        assertEquals(home.boards, MusicRepository.rankingBoards("QQ"))
        // Kuwo's boards come from its board tree; a board without songs is dropped.
        val kuwo = MusicRepository.getBoards().map { it.name }
        assertTrue("飙升榜" in kuwo && "试听榜" !in kuwo)
        assertTrue(MusicRepository.getKuwoRankSongs(MusicRepository.getBoards()[0].id, 100).isNotEmpty())
        assertTrue(MusicRepository.getTopTracks("没有这个榜", 100).isEmpty())
        val newSongs = MusicRepository.newSongs("酷我", 60)
        assertTrue(newSongs.size > 20 && newSongs.all { it.source == "酷我" })
    }

    @Test
    fun loadsPlaylistsAndArtistsWithTheirSongs() = runBlocking {
        val playlists = MusicRepository.kuwoPlaylists(30, 0)
        assertTrue(playlists.size in 1..19)
        // The info returned must equal the playlist entry it was loaded from.
        val (info, songs) = MusicRepository.loadKuwoPlaylist(playlists[1])
        assertEquals(playlists[1], info)
        assertTrue(songs.isNotEmpty() && songs.all { it.source == "酷我" })
        assertTrue(MusicRepository.loadPlaylistById(MusicRepository.defaultPlaylists(0)[0].id, 1000).second.isNotEmpty())
        val artist = MusicRepository.hotArtists("酷我", 0).first { it.name == "顾南星" }
        val artistSongs = MusicRepository.artistSongs(artist, 0, "酷我")
        assertTrue(artistSongs.isNotEmpty() && artistSongs.all { it.artist == "顾南星" })
    }

    @Test
    fun playsFromTheSongsPlatformOrFallsBackToAnother() = runBlocking {
        val own = MusicRepository.fetchByPlatform("QQ", "灯塔", 0).single()
        assertTrue(wavAt(MusicRepository.findPlayableUrl(own, "320")).contains("/audio/qq"))
        // 纸上月光 is listed on 酷狗 without audio there: the same title and artist elsewhere play.
        val lacking = MusicRepository.fetchByPlatform("酷狗", "纸上月光", 0).first { it.title == "纸上月光" }
        assertFalse(wavAt(MusicRepository.findPlayableUrl(lacking, "128")).contains("/audio/kg"))
        // For this song, whose own platform has no audio, three download candidates are expected.
        assertEquals(3, MusicRepository.downloadCandidates(lacking, "128").size)
    }

    @Test
    fun lyricsCarryLineAndCharacterTimes() = runBlocking {
        val song = MusicRepository.fetchByPlatform("网易云", "灯塔", 0).single()
        val lines = MusicRepository.lyrics(song)
        assertEquals("海边的灯塔", lines[0].text)
        // Line times must strictly rise. Each line's characters must join back into its text, and
        // the first character must start at the line's time.
        assertTrue(lines.zipWithNext().all { (a, b) -> a.timeMs < b.timeMs })
        assertTrue(lines.all { it.chars.joinToString("") { c -> c.text } == it.text && it.chars[0].startMs == it.timeMs })
    }

    /** Fetches the first bytes of [url] with a byte range and checks they open a WAV file. */
    private fun wavAt(url: String): String {
        // The range bytes=0-11 asks for 12 bytes: "RIFF", a 4-byte size, then "WAVE". A 206 status
        // shows that the server honoured the range.
        val request = Request.Builder().url(url).header("Range", "bytes=0-11").build()
        HttpClientHolder.client().newCall(request).execute().use {
            assertEquals(206, it.code)
            val head = String(it.body!!.bytes(), Charsets.US_ASCII)
            assertTrue(head.startsWith("RIFF") && head.endsWith("WAVE"))
        }
        // Returns url unchanged so that callers can also check which platform path served it.
        return url
    }
}
