package com.jl.music.library.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.jl.music.HeldServer
import com.jl.music.StandIns
import com.jl.music.Ui
import com.jl.music.lrh.compose.AppTheme
import com.jl.music.lrh.utils.DownloadedSongs
import com.jl.music.platform.data.AegisAccount
import com.jl.music.platform.data.Board
import com.jl.music.platform.data.FavoriteStore
import com.jl.music.platform.data.MusicRepository
import com.jl.music.platform.data.LoginGuard
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.OnlinePlaylist
import com.jl.music.platform.data.RecentPlayStore
import com.jl.music.player.MusicPlayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket
import java.net.URL

/** The browse pages as MainScreen joins them, against stubs/MusicPlatforms.java (and stubs/AccountService.java to log in). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class BrowseScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val platforms = StandIns.use(app, "MusicPlatforms", "kugou", "kuwo", "qq", "netease")

    /** A tapped song plays with its list as the queue, as MainScreen's onSongClick does. */
    private val play: (MusicSong, List<MusicSong>) -> Unit = { song, queue -> MusicPlayer.play(app, song, queue) }

    /**
     * Resets the login prompt first, so a prompt left over from an earlier test cannot make a
     * later showLoginPrompt assertion pass. Each call builds a fresh activity.
     */
    private fun show(content: @Composable () -> Unit): Ui {
        LoginGuard.showLoginPrompt.value = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(activity, false) { content() } }
        return Ui(activity).also { it.idle() }
    }

    private fun logIn() {
        val base = StandIns.use(app, "AccountService", "account")
        val id = runBlocking { AegisAccount.fetchCaptcha("register") }.captchaId
        val answer = URL("$base/test/captcha?id=$id").readText()
        runBlocking { AegisAccount.register(app, "browse${System.nanoTime() % 1_000_000}", "secret1", "听歌的人", id, answer) }
    }

    /**
     * Text and content description together, so icon buttons and covers can be found by their
     * descriptions, as the tests do with a cover's "1050513".
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Clicks the [n]th node showing exactly [text] (or its clickable ancestor). */
    private fun Ui.clickNth(text: String, n: Int) {
        // n counts the matching nodes in tree order; fewer than n + 1 matches throws.
        var node: SemanticsNode? = nodes().filter { text in it.texts() }[n]
        // Walks up to the nearest node with an OnClick action; if none exists, the !! on the next
        // line throws.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun Ui.count(text: String) = nodes().count { text in it.texts() }

    /** Types into the page's only text field. */
    private fun Ui.typeInField(value: String) {
        // Takes the first node that accepts SetText, so the page must have just one text field.
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** The keyboard's search key on the focused field. */
    private fun Ui.imeSearch() {
        // Fires the first IME action found, which on these pages is the search field's search key.
        nodes().first { it.config.getOrNull(SemanticsActions.OnImeAction) != null }.config[SemanticsActions.OnImeAction].action!!.invoke()
        idle()
    }

    /**
     * Scrolls the page's lazy list or grid to its last item, as a finger does once the page has
     * been drawn (a few frames first); returns how many items it holds.
     */
    private fun Ui.scrollToEnd(): Int {
        // Idles first so the list has been laid out before it is probed.
        idle()
        val scroll = nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!
        // ScrollToIndex throws for an index past the end, so the first failing index is the item
        // count. For example, 20 songs and a footer accept 0..20 and refuse 21, which gives 21. If
        // every index up to 10_000 succeeds, first throws.
        val count = (0..10_000).first { runCatching { scroll(it) }.isFailure } // an index past the end is refused
        // Scrolling to the last item is what makes the pages ask for their next page.
        scroll(count - 1)
        idle(200)
        return count
    }

    /** Lets [held] answer the requests it holds, and the page take in what they bring. */
    private fun Ui.answer(held: HeldServer) {
        // Waits until every held request has been answered. The short sleep lets the response
        // reach the page off the main thread before idling takes it in.
        held.release()
        await { held.answered == held.paths.size }
        Thread.sleep(200)
        idle()
    }

    @Test
    fun homeShowsTheChosenSourcesSectionsWhoseLinksOpenTheirPages() {
        // Seeds one play so the 最近播放 section has an entry.
        RecentPlayStore.addRecent(app, MusicSong("kg05", "酷狗", "清晨列车", "江小禾", "清晨列车", "", 210_000L, "", 5))
        val source = mutableStateOf("酷狗")
        val opened = mutableListOf<String>()
        val ui = show {
            // Each callback records a label, so the order of the pages opened by the clicks below
            // can be compared in one list.
            HomeScreen(
                source.value, { source.value = it }, { opened += "search" }, { opened += "board ${it.source} ${it.name}" },
                { opened += "playlist ${it.name}" }, play, { opened += "ranks" }, { opened += "playlists" }, { opened += "artists" },
                { opened += "artist ${it.name}" }, { opened += "history" }, { opened += "new" },
            )
        }
        ui.await { ui.has("新歌速递") }
        for (text in listOf("嘉陵音乐", "最近播放", "排行榜", "飙升榜", "热门歌手", "江小禾", "萤火虫的约定", "推荐歌单", "通勤路上")) assertTrue(text, ui.has(text))
        ui.click("萤火虫的约定")
        // The tapped song plays with its section's six songs as the queue.
        assertEquals("kg42", MusicPlayer.currentSong!!.id)
        assertEquals(6, MusicPlayer.queue.size)
        ui.click("搜索歌曲、歌手、歌单")
        ui.click("飙升榜")
        ui.click("1050513") // 通勤路上's cover
        ui.click("苏晚晴")
        // 全部 and 更多 each appear more than once, so the index picks the section: 全部 0 opens
        // history, 更多 0 ranks, 全部 1 artists, 更多 1 new songs and 更多 2 playlists, in the order the
        // expected list gives.
        ui.clickNth("全部", 0)
        ui.clickNth("更多", 0)
        ui.clickNth("全部", 1)
        ui.clickNth("更多", 1)
        ui.clickNth("更多", 2)
        assertEquals(listOf("search", "board 酷狗 飙升榜", "playlist 通勤路上", "artist 苏晚晴", "history", "ranks", "artists", "new", "playlists"), opened)

        // another source: its own items
        ui.click("QQ")
        ui.await { ui.has("新歌速递") }
        assertEquals("QQ", source.value)
        ui.click("萤火虫的约定")
        assertEquals("qq42", MusicPlayer.currentSong!!.id)
        ui.click("飙升榜")
        assertEquals("board QQ 飙升榜", opened.last())
    }

    @Test
    fun anEmptyHomeTellsTheErrorAndItsRetryLoadsAgain() {
        // Binding port 0 gets a free port, and closing the socket frees it, so connections to it
        // are most likely refused.
        val closed = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}"
        app.getSharedPreferences("service_endpoints", 0).edit().putString("kugou", closed).putString("kuwo", closed).commit()
        val ui = show { HomeScreen("酷狗", {}, {}, {}, {}, play, {}, {}, {}, {}, {}, {}) }
        ui.await { ui.has("接口获取失败，请检查网络后重试") }
        assertFalse(ui.has("新歌速递") || ui.has("排行榜"))

        StandIns.use(app, "MusicPlatforms", "kugou", "kuwo")
        ui.click("重试", exact = true)
        ui.await { ui.has("新歌速递") }
        assertTrue(ui.has("飙升榜") && ui.has("江小禾"))
        assertFalse(ui.has("接口获取失败"))
    }

    @Test
    fun searchPagesOnScrollUntilAShortPageAndPlaysAResult() {
        var closed = false
        val ui = show { SearchScreen({ closed = true }, play) }
        // 正在搜索 must not appear, which shows no search started.
        ui.imeSearch() // an empty keyword starts nothing
        assertTrue(ui.has("大家都在搜"))
        assertFalse(ui.has("正在搜索"))

        ui.click("酷狗")
        ui.typeInField("的")
        ui.imeSearch()
        ui.await { ui.has("海边的灯塔") }
        assertFalse(ui.has("没有更多了"))
        assertEquals(21, ui.scrollToEnd()) // 20 songs and the footer
        ui.await { ui.has("路灯下的人") } // page two: the last 4 of 24
        // After page two the list holds all 24 songs plus the footer, and the short page shows
        // 没有更多了.
        assertEquals(25, ui.scrollToEnd())
        assertTrue(ui.has("晚安的吻") && ui.has("没有更多了"))
        ui.click("晚安的吻")
        assertEquals("kg48", MusicPlayer.currentSong!!.id)
        // The tapped result plays with the whole 24-song result list as its queue, with no id
        // repeated.
        assertEquals(24, MusicPlayer.queue.distinctBy { it.id }.size)

        ui.click("清除")
        assertTrue("的" !in ui.texts() && ui.has("晚安的吻")) // the field is empty, the results stay
        ui.typeInField("没有这个词")
        ui.imeSearch()
        ui.await { ui.has("没有找到「没有这个词」") }
        ui.click("返回")
        assertTrue(closed)

        // paging appends only songs not already listed, and a short page ends it
        val first = runBlocking { MusicRepository.fetchByPlatform("酷狗", "的", 0) }
        // Starts from page 0's 20 songs plus the first 2 of page 1, so 22 songs with 2 already
        // listed. The continuation fetches page 1 again, appends only its 2 new songs and reaches
        // 24. Because that page holds fewer than 20 songs, it sets finished.
        val results = mutableStateOf(first + runBlocking { MusicRepository.fetchByPlatform("酷狗", "的", 1) }.take(2))
        val page = mutableIntStateOf(0)
        val finished = mutableStateOf(false)
        val loadingMore = mutableStateOf(true)
        // The continuation is invoked with the runBlocking scope and the state holders passed in
        // directly, so its effect on each holder can be read afterwards.
        runBlocking { LoadMoreContinuation(page, "的", mutableStateOf("酷狗"), finished, results, loadingMore)(this) }
        assertEquals(24, results.value.size)
        assertEquals(24, results.value.distinctBy { it.id }.size)
        assertTrue(finished.value && !loadingMore.value)
        assertEquals(1, page.intValue)
        // a page that fails leaves paging open, so the same page is asked for again
        app.getSharedPreferences("service_endpoints", 0).edit().putString("kugou", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}").commit()
        finished.value = false
        loadingMore.value = true
        runBlocking { LoadMoreContinuation(page, "的", mutableStateOf("酷狗"), finished, results, loadingMore)(this) }
        assertTrue(!finished.value && !loadingMore.value)
        assertEquals(1 to 24, page.intValue to results.value.size)
    }

    @Test
    fun aPlatformChosenWhileASearchLoadsKeepsItsOwnResults() {
        val held = HeldServer(platforms)
        // Only 酷狗's requests go through the held server; QQ still answers at once.
        app.getSharedPreferences("service_endpoints", 0).edit().putString("kugou", held.base).commit()
        val ui = show { SearchScreen({}, play) }
        ui.click("酷狗", exact = true)
        ui.typeInField("的")
        ui.imeSearch()
        ui.await { held.paths.isNotEmpty() }
        // Switches source while the 酷狗 search is still held.
        ui.click("QQ", exact = true)
        ui.await { ui.has("海边的灯塔") }
        ui.answer(held) // the 酷狗 answer comes last
        ui.click("海边的灯塔")
        // The list shown and played is QQ's, so the late 酷狗 answer did not replace it.
        assertTrue(MusicPlayer.currentSong!!.id, MusicPlayer.currentSong!!.id.startsWith("qq"))

        // so does one chosen while the next page loads
        val nextPage = HeldServer(platforms)
        // Now QQ's next-page request is the one held.
        app.getSharedPreferences("service_endpoints", 0).edit().putString("qq", nextPage.base).commit()
        ui.scrollToEnd()
        ui.await { nextPage.paths.any { "/search" in it } }
        // Switches back to 酷狗 while QQ's second page is held.
        ui.click("酷狗", exact = true)
        ui.await { ui.has("海边的灯塔") }
        ui.answer(nextPage)
        assertEquals(21, ui.scrollToEnd()) // 酷狗's first 20 songs and the footer
    }

    @Test
    fun newSongsOfTheSourcePlayWithTheirList() {
        val ui = show { NewSongsScreen("酷我", {}, play) }
        // The header shows the source and the song count, 45 for 酷我.
        ui.await { ui.has("酷我 · 共 45 首") }
        ui.click("山川与河流")
        assertEquals("kw02", MusicPlayer.currentSong!!.id)
        // The tapped song plays with all 45 new songs as its queue.
        assertEquals(45, MusicPlayer.queue.size)
        ui.click("播放全部")
        assertEquals("kw42", MusicPlayer.currentSong!!.id)
    }

    @Test
    fun boardsOfEachSourceOpenTheirSongsThatPlayWithTheBoardAsQueue() {
        // A null board shows the rank list; choosing a board swaps in its detail page, and its
        // back callback clears the state to return.
        val board = mutableStateOf<Board?>(null)
        val ui = show {
            val open = board.value
            if (open == null) RankListScreen("酷狗", {}, { board.value = it }) else BoardDetailScreen(open, { board.value = null }, play)
        }
        ui.await { ui.has("酷狗 · 共 4 个榜单") }
        ui.click("酷我")
        ui.await { ui.has("酷我 · 共 4 个榜单") }
        ui.click("新歌榜")
        ui.await { ui.has("共 10 首") }
        ui.click("银杏的黄")
        assertEquals("kw34", MusicPlayer.currentSong!!.id)
        // The board's 10 songs are the queue.
        assertEquals(10, MusicPlayer.queue.size)
        ui.click("播放全部")
        assertEquals("kw45", MusicPlayer.currentSong!!.id)
        ui.click("返回")
        // Back from the detail page shows the rank list again.
        assertTrue(ui.has("全部排行榜"))

        // a board that gives no songs
        board.value = Board("kgb9", "酷狗", "空榜", "", "每日更新", emptyList())
        ui.await { ui.has("榜单加载失败，请检查网络") }
    }

    @Test
    fun playlistsPageOnScrollAndOpenTheirSongsAndLoginGatedFavourite() {
        val opened = mutableStateOf<OnlinePlaylist?>(null)
        val ui = show {
            val open = opened.value
            if (open == null) PlaylistListScreen("网易云", {}, { opened.value = it }) else PlaylistDetailScreen(open, { opened.value = null }, play)
        }
        // The first page shows 30 playlists; scrolling to the end loads 3 more, after which there
        // are no more.
        ui.await { ui.has("网易云 · 已加载 30 个") }
        assertFalse(ui.has("没有更多了"))
        ui.scrollToEnd()
        ui.await { ui.has("网易云 · 已加载 33 个") }
        ui.scrollToEnd()
        assertTrue(ui.has("没有更多了"))
        ui.click("563528") // 小憩's cover
        ui.await { ui.has("共 9 首") }
        assertTrue(ui.has("歌单详情") && ui.has("闭眼十分钟"))
        ui.click("银杏的黄")
        assertEquals("ne34", MusicPlayer.currentSong!!.id)
        assertEquals(9, MusicPlayer.queue.size)

        ui.click("收藏")
        // Logged out, favouriting only raises the login prompt and stores nothing.
        assertTrue(LoginGuard.showLoginPrompt.value)
        assertTrue(FavoriteStore.loadFavoritePlaylists(app).isEmpty())
        logIn()
        ui.click("收藏")
        assertEquals("已收藏歌单：小憩", ShadowToast.getTextOfLatestToast())
        // After login the same tap stores the playlist by its id.
        assertEquals(listOf("nep33"), FavoriteStore.loadFavoritePlaylists(app).map { it.id })
        assertTrue(ui.has("取消收藏"))
    }

    @Test
    fun aSourceChosenWhileAPageLoadsShowsThatSourcesPlaylists() {
        val ui = show { PlaylistListScreen("网易云", {}, {}) }
        ui.await { ui.has("网易云 · 已加载 30 个") }
        val held = HeldServer(platforms)
        // Only 网易云's second-page request is held.
        app.getSharedPreferences("service_endpoints", 0).edit().putString("netease", held.base).commit()
        ui.scrollToEnd()
        ui.await { held.paths.isNotEmpty() }
        // QQ is chosen while 网易云's second page is held.
        ui.click("QQ", exact = true)
        ui.await { ui.has("QQ · 已加载 30 个") }
        ui.answer(held) // 网易云's second page comes last
        // After the held 网易云 page arrives, the header still shows QQ's first 30.
        assertTrue(ui.texts().toString(), ui.has("QQ · 已加载 30 个"))
    }

    @Test
    fun artistsOpenTheirSongsAndTheHeartAsksForALoginThenFavourites() {
        val artist = mutableStateOf<MusicArtist?>(null)
        val ui = show {
            val open = artist.value
            if (open == null) ArtistListScreen("酷狗", {}, { artist.value = it }) else ArtistDetailScreen(artist = open, source = "酷狗", onBack = { artist.value = null }, onSongClick = play)
        }
        // The artist list fits on one page, so 没有更多了 shows at once.
        ui.await { ui.has("热门歌手 6 位") && ui.has("没有更多了") }
        ui.click("顾南星")
        ui.await { ui.has("共 7 首") }
        assertTrue(ui.has("南方星空") && ui.has("没有更多了"))
        ui.click("播放全部")
        assertEquals("kw41", MusicPlayer.currentSong!!.id)
        // 播放全部 queues all 7 of the artist's songs.
        assertEquals(7, MusicPlayer.queue.size)

        ui.click("收藏")
        // Logged out, the heart only asks for a login.
        assertTrue(LoginGuard.showLoginPrompt.value)
        assertTrue(FavoriteStore.loadFavoriteArtists(app).isEmpty())
        logIn()
        ui.click("收藏")
        assertEquals(listOf("顾南星"), FavoriteStore.loadFavoriteArtists(app).map { it.name })
        assertTrue(ui.has("取消收藏"))
    }

    @Test
    fun aRowsMenuDownloadsItsSong() {
        // Logs in first, so the download is not held back by the login prompt.
        logIn()
        val ui = show { BoardDetailScreen(Board("kgb2", "酷狗", "新歌榜", "", "每日更新", emptyList()), {}, play) }
        ui.await { ui.has("共 10 首") }
        ui.clickNth("操作", 0) // 风筝的线's row
        ui.clickInMenu("更多操作")
        ui.clickInMenu("下载")
        ui.await { ShadowToast.getTextOfLatestToast() == "已下载到本地：风筝的线" }
        // The song is rebuilt with the row's id, source, title, artist and album to look up its
        // downloaded file.
        assertTrue(DownloadedSongs.findDownloadedFile(app, MusicSong("kg07", "酷狗", "风筝的线", "江小禾", "清晨列车", "", 0L, "", 0)) != null)
    }

    @Test
    fun selectionModeCountsChoosesAllAndActsOnTheChosenSongs() {
        val ui = show { ArtistDetailScreen(artist = MusicArtist("kwa1", "酷我", "江小禾", "", "5.0万", 1), source = "酷我", onBack = {}, onSongClick = play) }
        ui.await { ui.has("共 8 首") }
        ui.click("批量")
        // Selection mode starts with none of the 8 songs chosen.
        assertTrue(ui.has("已选 0 / 8") && ui.has("多选中"))
        ui.click("向北走")
        ui.click("清晨列车")
        assertTrue(ui.has("已选 2 / 8"))
        ui.click("播放所选")
        assertEquals("kw04", MusicPlayer.currentSong!!.id)
        // Only the chosen songs make the queue, in list order.
        assertEquals(listOf("kw04", "kw05"), MusicPlayer.queue.map { it.id })

        ui.clickNth("全选", 0)
        assertTrue(ui.has("已选 8 / 8"))
        ui.clickNth("取消全选", 0)
        assertTrue(ui.has("已选 0 / 8"))

        logIn()
        ui.click("向北走")
        ui.click("清晨列车")
        // Takes the last node showing 收藏, since the label can show on more than one node.
        ui.clickNth("收藏", ui.count("收藏") - 1)
        assertEquals("已收藏 2 首", ShadowToast.getTextOfLatestToast())
        assertEquals(setOf("kw04", "kw05"), FavoriteStore.loadFavoriteSongs(app).map { it.id }.toSet())
        // the download goes on after 完成 leaves selection mode
        ui.clickNth("下载", ui.count("下载") - 1)
        ui.click("完成")
        assertFalse(ui.has("已选"))
        ui.await { ShadowToast.getTextOfLatestToast() == "已下载 2 首，存到 应用目录/downloads" }
        // queue[1] is kw05, the second chosen song.
        assertTrue(DownloadedSongs.findDownloadedFile(app, MusicPlayer.queue[1]) != null)
        ui.click("雨后的小巷") // out of selection mode a row plays again
        // This plays at once, showing a row tap no longer toggles selection.
        assertEquals("kw06", MusicPlayer.currentSong!!.id)
    }
}
