package com.jl.music.app

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.WindowInsets
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.jl.music.StandIns
import com.jl.music.Ui
import com.jl.music.lrh.utils.CrashHandler
import com.jl.music.platform.data.LoginGuard
import com.jl.music.player.MusicPlayer
import com.jl.music.player.PacedAudioTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The app as Android starts it, through the launcher activity, against stubs/MusicPlatforms.java. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [PacedAudioTrack::class])
class MainScreenTest {
    /**
     * StandIns.use writes into this application's preferences, and launch queries its package
     * manager.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set by each launch, so that a test can move the main activity through pause and stop.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun start() {
        StandIns.use(app, "MusicPlatforms", "kugou", "kuwo", "qq", "netease")
        // Cleared so that no login prompt is showing when a test begins.
        LoginGuard.showLoginPrompt.value = false
        newProcess()
    }

    /** The player's state as a new process has it: nothing loaded. */
    private fun newProcess() {
        // Stops and releases any leftover player before the reference is dropped; the ?. skips
        // this when no player is set.
        MusicPlayer.player?.run { stop(); release() }
        MusicPlayer.player = null
        MusicPlayer.currentSong = null
        MusicPlayer.queue = emptyList()
        MusicPlayer.setError(null)
    }

    /** Starts the launcher activity the manifest names; its splash opens the main window, whose home tab loads. */
    private fun launch(): Pair<MainActivity, Ui> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single throws unless the manifest names exactly one launcher activity, and that activity
        // must be SplashActivity.
        assertEquals(SplashActivity::class.java.name, app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name)
        // Must run before the splash is built, because its endless animation would otherwise stop
        // the looper from going idle.
        Ui.pauseFrames()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val ui = Ui(splash)
        ui.idle(900) // the texts fade in
        assertTrue(ui.texts().toString(), ui.has("嘉陵音乐") && ui.has("听见嘉陵的每一段旋律"))
        var next: Intent? = null
        // Robolectric records the activity the splash starts instead of launching it, so the test
        // polls for that intent and builds the activity itself.
        ui.await { next = shadowOf(app).nextStartedActivity; next != null }
        assertTrue(splash.isFinishing)
        controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = controller.get()
        // Waits in real time until 新歌速递 shows, because the home tab loads its content on the app's
        // own threads.
        return main to Ui(main).apply { await { has("新歌速递") } }
    }

    /**
     * Matches exact Text values only, not content descriptions or editable text; first throws when
     * nothing matches.
     */
    private fun Ui.node(text: String): SemanticsNode = nodes().first { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** Taps [text] and lets the page fade in or out. */
    private fun Ui.tap(text: String) {
        click(text, exact = true)
        // Runs 300 ms of looper clock (30 steps of 10 ms) so the page transition can finish.
        idle(300)
    }

    /** Taps the mini player bar, the last place the current song's title shows. */
    private fun Ui.openPlayer() {
        val title = MusicPlayer.currentSong!!.title
        // Takes the last match, because the same title can also show in a song list earlier in
        // tree order.
        var node: SemanticsNode? = nodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }
        // Walks up to the nearest ancestor with an OnClick action; node!! throws if the root is
        // reached without finding one.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(300)
    }

    private fun back(main: MainActivity, ui: Ui) {
        // Goes through the dispatcher the way the system back key does, so the app's registered
        // back callbacks decide what closes.
        main.onBackPressedDispatcher.onBackPressed()
        ui.idle(300)
    }

    @Test
    fun launchGoesThroughTheSplashIntoTheHomeTab() {
        // Checked before any activity starts, so the handler must already be installed by the
        // application.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        val (main, ui) = launch()
        for (text in listOf("首页", "我的", "搜索歌曲、歌手、歌单", "排行榜", "飙升榜", "热门歌手", "推荐歌单")) assertTrue(text, ui.has(text))
        // 酷我 is the source selected on a fresh start.
        assertTrue(ui.selected("酷我"))
        assertFalse(main.isFinishing)
    }

    @Test
    fun aRestartKeepsTheChosenSourceAndTheLastSong() {
        val (_, ui) = launch()
        // Switching the source reloads the home tab, so the wait holds until both the chip and the
        // new content are there.
        ui.click("酷狗", exact = true)
        ui.await { ui.selected("酷狗") && ui.has("新歌速递") }
        ui.click("萤火虫的约定")
        val song = MusicPlayer.currentSong!!
        assertTrue(song.id.startsWith("kg"))
        controller.pause().stop() // leaving the app saves the session

        // Resets the player as a fresh process would, while the saved preferences stay, so the
        // next launch has to restore the session from them.
        newProcess()
        val (_, again) = launch()
        assertTrue(again.selected("酷狗") && !again.selected("酷我"))
        assertEquals(song, MusicPlayer.currentSong)
        // the mini bar above the tabs shows the restored song
        assertTrue(again.has("播放/暂停"))
    }

    @Test
    fun tabsAreABarInPortraitAndARailInLandscape() {
        val (main, ui) = launch()
        val height = main.window.decorView.height
        // In portrait the tab bar sits in the bottom fifth: the top of 我的 must lie below 0.8 × the
        // window height.
        assertTrue(ui.node("我的").boundsInRoot.top > height * 0.8f)
        // a tap on the home tab's title reaches nothing of the hidden tab under it
        val title = ui.node("嘉陵音乐").boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // ACTION_DOWN is 0 and ACTION_UP is 1, so the event times are down and down + 50 ms.
            MotionEvent.obtain(down, down + action * 50L, action, title.x, title.y, 0).apply { main.window.decorView.dispatchTouchEvent(this); recycle() }
            ui.idle()
        }
        ui.idle(300)
        // The home content must remain and 密码 must be absent, which shows the tap did not act on
        // the hidden tab.
        assertTrue(ui.texts().toString(), ui.has("新歌速递") && !ui.has("密码"))
        ui.tap("我的")
        assertTrue(ui.texts().toString(), ui.has("登录 / 注册") && !ui.has("新歌速递"))

        // +land adds the landscape qualifier to the current ones, and the second launch builds new
        // activities under it.
        RuntimeEnvironment.setQualifiers("+land")
        val (wide, rail) = launch()
        val width = wide.window.decorView.width
        // In landscape the tabs form a rail on the left: 我的 ends within the first 20% of the
        // width, and 首页 sits above the bottom fifth.
        assertTrue(rail.node("我的").boundsInRoot.right < width * 0.2f)
        assertTrue(rail.node("首页").boundsInRoot.top < wide.window.decorView.height * 0.8f)
    }

    @Test
    fun pagesOpenOverTheTabsAndBackClosesTheTopOneFirst() {
        val (main, ui) = launch()
        ui.tap("搜索歌曲、歌手、歌单")
        assertTrue(ui.texts().toString(), ui.has("大家都在搜"))
        ui.tap("返回")
        assertFalse(ui.has("大家都在搜"))
        assertTrue(ui.has("新歌速递"))

        // ranks › a board › the player, then back three times
        ui.tap("更多")
        ui.tap("飙升榜")
        ui.await { ui.has("共 10 首") }
        ui.tap("播放全部")
        ui.await { MusicPlayer.currentSong != null }
        val title = MusicPlayer.currentSong!!.title
        ui.openPlayer()
        assertTrue(ui.texts().toString(), ui.has("播放设置"))
        back(main, ui)
        assertTrue(!ui.has("播放设置") && ui.has("播放全部"))
        back(main, ui)
        assertTrue(ui.texts().toString(), !ui.has("播放全部") && ui.has("排行榜"))
        back(main, ui)
        // The title is still on screen after the three pages close, so playback of the current
        // song outlived them.
        assertTrue(ui.texts().toString(), ui.has("新歌速递") && ui.has(title))
        assertFalse(main.isFinishing)
    }

    @Test
    fun onTheTabsABackAsksOnceAndTwoWithinTwoSecondsFinish() {
        val (main, ui) = launch()
        ui.tap("我的")
        back(main, ui)
        assertTrue(ui.has("新歌速递"))
        // The first back from a non-home tab returns to home without a toast.
        assertEquals(0, ShadowToast.shownToastCount())
        back(main, ui)
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        // Waits past the two-second window in real time, so the next back counts as a first press
        // again and shows a second toast.
        Thread.sleep(2_100)
        back(main, ui)
        assertEquals(2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
        // This press comes within two seconds of the previous one, so the activity finishes.
        back(main, ui)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theLoginPromptOpensTheAccountPageThatBackClosesAndPlayerMessagesShowAsToasts() {
        val (main, ui) = launch()
        ui.tap("江小禾")
        // 共 8 首 marks the opened page's song list as loaded.
        ui.await { ui.has("共 8 首") }
        ui.tap("收藏")
        // Favouriting without an account raises the login prompt.
        assertTrue(ui.has("请先登录哦"))
        ui.tap("去登录")
        assertTrue(ui.texts().toString(), ui.has("注册"))
        back(main, ui)
        assertTrue(ui.texts().toString(), !ui.has("注册") && ui.has("共 8 首"))
        // from the player page the account page shows in its place
        ui.tap("播放全部")
        ui.await { MusicPlayer.currentSong != null }
        ui.openPlayer()
        ui.click("更多操作")
        // On the player page 收藏 sits in a popup window, which the screen's node list does not
        // cover, so clickInMenu reaches it.
        ui.clickInMenu("收藏")
        ui.tap("去登录")
        // The account page takes the player page's place, so 播放设置 is gone.
        assertTrue(ui.texts().toString(), ui.has("注册") && !ui.has("播放设置"))
        MusicPlayer.setError("已设置 30 分钟后自动暂停")
        ui.idle()
        // Text passed to setError reaches the user as a toast, seen after a single idle step.
        assertEquals("已设置 30 分钟后自动暂停", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    fun landscapeLyricsHideTheSystemBarsUntilClosed() {
        val (main, ui) = launch()
        // Reads the insets on each call, so it reflects whether the status bars are visible at
        // that moment.
        fun barsShown() = main.window.decorView.rootWindowInsets.isVisible(WindowInsets.Type.statusBars())
        ui.tap("萤火虫的约定")
        ui.openPlayer()
        ui.tap("词")
        // The lyrics load over the network, so the wait lets real time pass.
        ui.await { ui.has("雨停了天就晴") } // a line of the stand-in's lyrics
        assertFalse(barsShown())
        back(main, ui)
        assertFalse(ui.has("雨停了天就晴"))
        // Closing the lyrics with back brings the hidden status bars back.
        assertTrue(barsShown())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStoredDarkThemeDarkensTheWindow() {
        // The value 1 is stored and committed synchronously before launch, so the activity reads
        // it when it is created.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("theme", 1).commit()
        val (main, _) = launch()
        val view = main.window.decorView
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        val pixels = IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
        // Each pixel's mean of red, green and blue lies between 0 and 255, so a white pixel gives
        // 255 and a black one 0; a mostly dark window averages below 80.
        val brightness = pixels.map { (Color.red(it) + Color.green(it) + Color.blue(it)) / 3 }.average()
        assertTrue("$brightness", brightness < 80)
    }
}
