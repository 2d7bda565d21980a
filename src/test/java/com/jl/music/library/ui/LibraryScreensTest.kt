package com.jl.music.library.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jl.music.StandIns
import com.jl.music.Ui
import com.jl.music.lrh.compose.AppTheme
import com.jl.music.platform.data.AegisAccount
import com.jl.music.platform.data.FavoriteStore
import com.jl.music.platform.data.LoginGuard
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.PlaylistStore
import com.jl.music.platform.data.RecentPlayStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** The 我的 tab and the pages it opens, hosted as MainScreen calls them. */
@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Two songs, s1 and s2, both from 酷我.
     */
    private val songs = (1..2).map { MusicSong("s$it", "酷我", "歌$it", "歌手$it", "专辑", "", 1000L, "", it) }
    private lateinit var activity: ComponentActivity
    private var played: Pair<MusicSong, List<MusicSong>>? = null
    /**
     * Records the tap instead of playing, so a test can compare the song and queue a page passes.
     */
    private val onSongClick: (MusicSong, List<MusicSong>) -> Unit = { song, queue -> played = song to queue }

    private fun show(content: @Composable () -> Unit): Ui {
        // Keeps one activity per test, so shadowOf(activity) in the cover picker sees the activity
        // that hosts the current content.
        if (!::activity.isInitialized) activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(activity, false) { content() } }
        return Ui(activity).also { it.idle(200) }
    }

    /** Registers (and so logs in) [account] at stubs/AccountService.java. */
    private fun logIn(account: String) {
        val base = StandIns.use(context, "AccountService", "account")
        val id = runBlocking { AegisAccount.fetchCaptcha("register") }.captchaId
        val answer = URL("$base/test/captcha?id=$id").readText()
        runBlocking { AegisAccount.register(context, account, "secret1", "昵称$account", id, answer) }
    }

    /** Clicks [text] and lets the next frames (a dialog, a lazy list) compose. */
    private fun Ui.tap(text: String, exact: Boolean = false) {
        click(text, exact)
        idle(200)
    }

    /** Clicks the first clickable node that shows no text (an icon button). */
    private fun Ui.clickIcon() {
        // Takes the first node that is clickable, has no content description and no text, and
        // whose direct children have no text either. Deeper descendants are not checked.
        nodes().first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
                n.config.getOrNull(SemanticsProperties.Text) == null && n.children.all { it.config.getOrNull(SemanticsProperties.Text) == null }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(200)
    }

    @Test
    fun historyListsThePlayedSongsNewestFirstPlaysOneAndClears() {
        songs.forEach { RecentPlayStore.addRecent(context, it) }
        val ui = show { HistoryScreen(refreshKey = 1, onBack = {}, onSongClick = onSongClick) }
        val texts = ui.texts()
        // 歌2 must appear and sit before 歌1, added later, so the newest shows first.
        assertTrue(texts.toString(), "共 2 首" in texts && texts.indexOf("歌2") in 0 until texts.indexOf("歌1"))
        ui.tap("歌1")
        // The queue is the list as shown, newest first.
        assertEquals(songs[0] to songs.reversed(), played)
        ui.tap("清空")
        assertEquals("已清空播放历史", ShadowToast.getTextOfLatestToast())
        assertTrue(ui.has("还没有播放记录") && ui.has("本机记录"))
        assertTrue(RecentPlayStore.loadRecent(context).isEmpty())
    }

    @Test
    fun favouritesShowEachTabPlayASongAndRemoveAnArtist() {
        logIn("fan")
        songs.forEach { FavoriteStore.toggleFavoriteSong(context, it) }
        FavoriteStore.toggleFavoriteArtist(context, MusicArtist("a1", "酷我", "江小禾", "", "", 1))
        val ui = show { FavoritesScreen(refreshKey = 1, onBack = {}, onSongClick = onSongClick, onPlaylistClick = {}, onArtistClick = {}) }
        assertTrue(ui.texts().toString(), ui.has("2 首 · 0 个歌单 · 1 位歌手") && ui.has("歌1"))
        ui.tap("歌1")
        // The newest favourite comes first, and the tab's songs are the queue.
        assertEquals(songs[0] to songs.reversed(), played)
        ui.tap("歌单", exact = true)
        assertTrue(ui.has("还没有收藏的歌单"))
        ui.tap("歌手", exact = true)
        assertTrue(ui.texts().toString(), ui.has("江小禾"))
        // On the 歌手 tab the first text-less clickable is the control that removes 江小禾, and the
        // summary's artist count drops to 0.
        ui.clickIcon()
        assertTrue(ui.texts().toString(), ui.has("还没有收藏的歌手") && ui.has("2 首 · 0 个歌单 · 0 位歌手"))
    }

    @Test
    fun myPlaylistsCreateAddPlayAndChangeTheCover() {
        logIn("runner")
        var opened: String? = null
        var ui = show { MyPlaylistsScreen(onBack = {}, onPlaylistClick = { opened = it }) }
        // Opening the dialog and tapping 创建 with no name typed, then cancelling, must leave no
        // playlist stored.
        ui.tap("＋ 新建歌单")
        ui.tap("创建")
        ui.tap("取消")
        assertTrue(PlaylistStore.getPlaylists(context).isEmpty())
        ui.tap("＋ 新建歌单")
        ui.type("歌单名", "跑步")
        ui.tap("创建")
        // The count is shown against the 50-song limit.
        assertTrue(ui.texts().toString(), ui.has("跑步") && ui.has("0/50"))

        // The song menu's dialog: tapping the playlist adds the song, tapping it again says it is there.
        ui = show { AddSongToPlaylistDialog(songs[0], onDismiss = {}) }
        ui.tap("跑步")
        assertEquals("已加入「跑步」", ShadowToast.getTextOfLatestToast())
        ui.tap("跑步")
        assertEquals("已在「跑步」里", ShadowToast.getTextOfLatestToast())

        ui = show { MyPlaylistsScreen(onBack = {}, onPlaylistClick = { opened = it }) }
        // Tapping the playlist's count row opens it and captures its id for the detail page.
        ui.tap("1/50")
        val id = opened!!
        ui = show { MyPlaylistDetailScreen(id, onBack = {}, onSongClick = onSongClick) }
        assertTrue(ui.texts().toString(), ui.has("自建 · 1/50 首") && ui.has("歌1"))
        ui.tap("歌1")
        // In the detail page the queue is the playlist's own songs, only 歌1 here.
        assertEquals(songs[0] to listOf(songs[0]), played)

        // A long press on the cover picks an image, kept under filesDir/playlist_covers.
        fun pickCover(picked: File) {
            // The cover is found by its OnClick label, and its long-click action is fired.
            ui.nodes().first { it.config.getOrNull(SemanticsActions.OnClick)?.label == "长按更换封面" }
                .config[SemanticsActions.OnLongClick].action!!.invoke()
            // The picker is answered with the given file as if the user chose it.
            val request = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            ui.idle(200)
        }
        val picked = File(context.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        pickCover(picked)
        assertEquals("封面已更新", ShadowToast.getTextOfLatestToast())
        val cover = File(context.filesDir, "playlist_covers/cover_$id.jpg")
        assertEquals("file://${cover.path}", PlaylistStore.find(context, id)!!.cover)
        assertTrue(cover.readBytes().contentEquals(picked.readBytes()))
        // Logged out, a picked image asks for a login and changes nothing.
        AegisAccount.clearSession(context)
        // The toast count is taken first, so the next check shows the logged-out pick showed no
        // toast.
        val toasts = ShadowToast.shownToastCount()
        pickCover(File(context.cacheDir, "other.jpg").apply { writeBytes(byteArrayOf(1)) })
        assertTrue(LoginGuard.showLoginPrompt.value)
        assertEquals(toasts, ShadowToast.shownToastCount())
        // The stored cover still holds the first image's bytes.
        assertTrue(cover.readBytes().contentEquals(picked.readBytes()))

        // The dialog's 移出 takes the song out again.
        ui = show { AddSongToPlaylistDialog(songs[0], onDismiss = {}) }
        ui.tap("移出")
        assertEquals("已移出「跑步」", ShadowToast.getTextOfLatestToast())
        // After 移出 the playlist holds no songs.
        assertTrue(PlaylistStore.find(context, id)!!.songs.isEmpty())
    }

    @Test
    fun theProfileShowsTheAccountAndOpensEachPage() {
        val clicks = mutableListOf<String>()
        val ui = show {
            ProfileScreen({ clicks += "favorites" }, { clicks += "history" }, { clicks += "playlists" }, { clicks += "account" })
        }
        // Logged out, the header shows 未登录 and the login entry.
        assertTrue(ui.texts().toString(), ui.has("未登录") && ui.has("登录 / 注册"))
        listOf("我的收藏", "播放历史", "我的歌单", "登录 / 注册").forEach { ui.tap(it) }
        assertEquals(listOf("favorites", "history", "playlists", "account"), clicks)
        logIn("profile")
        ui.idle(200)
        // After login, the same composition shows the nickname and 账号管理 without being shown again.
        assertTrue(ui.texts().toString(), ui.has("昵称profile") && ui.has("账号管理") && !ui.has("未登录"))
    }

    @Test
    fun aPlaylistHoldsFiftyDistinctSongsAndIsKept() {
        val playlist = PlaylistStore.createPlaylist(context, "跑步")
        val fifty = (1..50).map { MusicSong("$it", "酷我", "歌$it", "", "", "", 0L, "", 0) }
        // Fifty distinct songs fit; a repeated id gives DUPLICATE and a fifty-first song gives
        // FULL.
        fifty.forEach { assertEquals(PlaylistStore.AddResult.OK, PlaylistStore.addSong(context, playlist.id, it)) }
        assertEquals(PlaylistStore.AddResult.DUPLICATE, PlaylistStore.addSong(context, playlist.id, fifty[0]))
        assertEquals(PlaylistStore.AddResult.FULL, PlaylistStore.addSong(context, playlist.id, MusicSong("51", "酷我", "歌51", "", "", "", 0L, "", 0)))
        PlaylistStore.removeSong(context, playlist.id, "1")
        // What a restart reads: the stored playlists, in order, with their songs.
        val stored = PlaylistStore.getPlaylists(context).single()
        // Removing "1" leaves 49 songs, from "2" first to "50" last, in the order they were added.
        assertEquals(listOf("跑步", "2", "50"), listOf(stored.name, stored.songs.first().id, stored.songs.last().id))
        assertEquals(49, stored.songs.size)
    }
}
