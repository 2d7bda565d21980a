/*
 * Builds the music app's shell in Compose. Content holds every navigation flag and selection as
 * local state and passes setter lambdas down through MainContent and TabContent to the screens.
 * Opened pages are stacked as overlays inside one Box: a callback sets a flag to open a page, and
 * Back or the page's own onBack clears it. OverlayPage and FullScreenOverlay fade pages in and out
 * over 200 ms and drop their composition 200 ms after hiding, which matches the fade. TabLayer
 * keeps both tabs composed and only switches which one is opaque and touchable. setImmersive hides
 * or shows the system bars for landscape lyrics.
 */
package com.jl.music.app

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import androidx.core.view.WindowInsetsControllerCompat
import com.jl.music.lrh.compose.BottomNavTabs
import com.jl.music.lrh.compose.SideNavTabs
import com.jl.music.platform.data.Board
import com.jl.music.platform.data.DefaultSources
import com.jl.music.platform.data.LoginGuard
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.OnlinePlaylist
import com.jl.music.platform.data.Song
import com.jl.music.player.MusicPlayer
import com.jl.music.library.ui.AccountScreen
import com.jl.music.library.ui.ArtistDetailScreen
import com.jl.music.library.ui.ArtistListScreen
import com.jl.music.library.ui.BoardDetailScreen
import com.jl.music.library.ui.FavoritesScreen
import com.jl.music.library.ui.HistoryScreen
import com.jl.music.library.ui.HomeScreen
import com.jl.music.library.ui.LoginGatePrompt
import com.jl.music.library.ui.LyricsScreen
import com.jl.music.library.ui.MyPlaylistDetailScreen
import com.jl.music.library.ui.MyPlaylistsScreen
import com.jl.music.library.ui.NewSongsScreen
import com.jl.music.library.ui.NowPlayingBar
import com.jl.music.library.ui.PlayQueueScreen
import com.jl.music.library.ui.PlayerScreen
import com.jl.music.library.ui.PlaylistDetailScreen
import com.jl.music.library.ui.PlaylistListScreen
import com.jl.music.library.ui.ProfileScreen
import com.jl.music.library.ui.RankListScreen
import com.jl.music.library.ui.SearchScreen
import com.jl.music.library.ui.UpdateDialog
import kotlinx.coroutines.delay

/**
 * App Shell — scaffold + navigation
 *
 * 架构：
 *   - 底部 Tab（首页/我的）两个图层叠放，按透明度切换
 *   - 二级页面与全屏页面作为 Overlay 覆盖在 Tab 之上
 */
object MainScreen {

    /**
     * All page state lives inside this one composable. A new page therefore needs its own flag, an
     * overlay call inside the Box below, and a case in the Back handler.
     */
    @Composable
    @JvmStatic
    fun Content() {
        val context = LocalContext.current

        // Only the tab index uses rememberSaveable. After activity recreation the tab is restored,
        // but every open page and selection starts again from its initial value, and the source is
        // read from prefs again.
        val selectedTab = rememberSaveable { mutableIntStateOf(0) }

        // 读取上次选择的音源，不在可用列表中时回退到默认音源
        var selectedSource by remember {
            // Prefs are read once, when this state is first created. Later changes go through
            // onSourceChange, which writes the same key. A saved name missing from
            // DefaultSources.sources, or an absent entry, falls back to "酷我".
            val prefs = context.getSharedPreferences("jl_music_source", Context.MODE_PRIVATE)
            val saved = prefs.getString("selected_source_v2", "酷我") ?: ""
            mutableStateOf(if (saved in DefaultSources.sources) saved else "酷我")
        }
        // Each flag or selection below controls one overlay, and a non-null selection means the
        // matching detail page is open. Several can be set at once; Back order and drawing order
        // decide which one is on top.
        var showSearch by remember { mutableStateOf(false) }
        var showPlayer by remember { mutableStateOf(false) }
        var showPlayQueue by remember { mutableStateOf(false) }
        var selectedBoard by remember { mutableStateOf<Board?>(null) }
        var selectedPlaylist by remember { mutableStateOf<OnlinePlaylist?>(null) }
        var showRankList by remember { mutableStateOf(false) }
        var showPlaylistList by remember { mutableStateOf(false) }
        var showArtistList by remember { mutableStateOf(false) }
        var selectedArtist by remember { mutableStateOf<MusicArtist?>(null) }
        var showLyricsPage by remember { mutableStateOf(false) }
        var showHistory by remember { mutableStateOf(false) }
        var showNewSongs by remember { mutableStateOf(false) }
        var showFavorites by remember { mutableStateOf(false) }
        val favoritesRefreshKey = remember { mutableIntStateOf(0) }
        val historyRefreshKey = remember { mutableIntStateOf(0) }
        var showMyPlaylists by remember { mutableStateOf(false) }
        var showAccount by remember { mutableStateOf(false) }
        var selectedMyPlaylistId by remember { mutableStateOf<String?>(null) }

        // Keyed on Unit, so it runs once after Content first enters composition and not on
        // recompositions. The first frame is composed before the player is initialised.
        LaunchedEffect(Unit) {
            MusicPlayer.init(context)
        }

        val immersiveMode = remember { mutableStateOf(false) }
        var landscapeLyrics by remember { mutableStateOf(false) }
        // Null when the context is not an Activity. In that case the exit branch of Back does
        // nothing, and setImmersive returns early without touching the window or the state.
        val activity = context as? Activity
        // Holds the time of the last Back press that showed the exit toast, and stays 0 until
        // then. So the first press on the home tab shows the toast instead of exiting.
        val lastBackPressTime = remember { mutableLongStateOf(0L) }

        // Every screen shares this callback. A song tap starts playback of that song with the
        // given list as the queue, without opening the player page.
        val onSongClick: (Song, List<Song>) -> Unit = { song, queue ->
            MusicPlayer.play(context, song, queue)
        }

        // 返回键：先逐层关闭页面，回到首页后两次返回退出
        BackHandler(enabled = true) {
            // Closes the topmost layer first: queue, lyrics and player (full-screen), the account
            // page, then detail pages, then list pages, then the second tab. This order should
            // match the drawing order, or Back would close a page hidden underneath another.
            when {
                showPlayQueue -> showPlayQueue = false
                showLyricsPage -> {
                    showLyricsPage = false
                    landscapeLyrics = false
                    // Closing lyrics through Back always restores the system bars, even when
                    // lyrics were opened in portrait and the bars were never hidden.
                    setImmersive(activity, immersiveMode, false)
                }
                showPlayer -> showPlayer = false
                showAccount -> showAccount = false
                selectedArtist != null -> selectedArtist = null
                selectedBoard != null -> selectedBoard = null
                selectedPlaylist != null -> selectedPlaylist = null
                selectedMyPlaylistId != null -> selectedMyPlaylistId = null
                showMyPlaylists -> showMyPlaylists = false
                showHistory -> showHistory = false
                showNewSongs -> showNewSongs = false
                showFavorites -> showFavorites = false
                showArtistList -> showArtistList = false
                showPlaylistList -> showPlaylistList = false
                showRankList -> showRankList = false
                showSearch -> showSearch = false
                // A non-zero tab returns to the home tab before the exit path is reached.
                selectedTab.intValue != 0 -> selectedTab.intValue = 0
                else -> {
                    // Example: a press at 10 000 ms stores that time and shows the toast. A second
                    // press at 11 500 ms is 1 500 ms later, under 2 000, so the activity finishes.
                    // At 12 500 ms the gap would be 2 500 ms, so the time is stored again and the
                    // toast shown again.
                    val now = System.currentTimeMillis()
                    if (now - lastBackPressTime.longValue < 2000) {
                        activity?.finish()
                    } else {
                        lastBackPressTime.longValue = now
                        Toast.makeText(context, "再按一次退出", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        // 记住最后一次打开的详情，关闭动画期间仍可显示其内容
        var lastBoard by remember { mutableStateOf<Board?>(null) }
        var lastPlaylist by remember { mutableStateOf<OnlinePlaylist?>(null) }
        var lastArtist by remember { mutableStateOf<MusicArtist?>(null) }
        var lastMyPlaylistId by remember { mutableStateOf<String?>(null) }
        // These checks run on every composition. Because they compare ids, a new selection with
        // the same id keeps the earlier object. Clearing a selection never clears the last value,
        // so the detail overlay can keep drawing it while it fades out.
        selectedBoard?.let { if (lastBoard?.id != it.id) lastBoard = it }
        selectedPlaylist?.let { if (lastPlaylist?.id != it.id) lastPlaylist = it }
        selectedArtist?.let { if (lastArtist?.id != it.id) lastArtist = it }
        selectedMyPlaylistId?.let { if (lastMyPlaylistId != it) lastMyPlaylistId = it }

        // Runs the given action at once. A callback that goes through it behaves the same as one
        // that sets the state directly, such as onNewSongsClick.
        val navigate: (() -> Unit) -> Unit = { action -> action() }

        // Layering inside this Box: the tabs draw at the default z-index 0, visible overlay pages
        // at 2, visible full-screen pages at 3, the login prompt at 20 and the update dialog at
        // 30. Hidden overlays drop to -1.
        Box(Modifier.fillMaxSize()) {
            MainContent(
                selectedTab = selectedTab.intValue,
                selectedSource = selectedSource,
                onSourceChange = { source ->
                    selectedSource = source
                    context.getSharedPreferences("jl_music_source", Context.MODE_PRIVATE)
                        .edit()
                        .putString("selected_source_v2", source)
                        .apply()
                },
                onTabChange = { selectedTab.intValue = it },
                onSearchClick = { showSearch = true },
                onPlayerClick = { showPlayer = true },
                onBoardClick = { board -> navigate { selectedBoard = board } },
                onPlaylistClick = { playlist -> navigate { selectedPlaylist = playlist } },
                onSongClick = onSongClick,
                onRankListClick = { navigate { showRankList = true } },
                onPlaylistListClick = { navigate { showPlaylistList = true } },
                onArtistListClick = { navigate { showArtistList = true } },
                onArtistClick = { artist -> navigate { selectedArtist = artist } },
                onHistoryClick = {
                    navigate {
                        // Bumped before the page is shown, so HistoryScreen gets a different
                        // refreshKey on each opening through this path, for example 0, then 1,
                        // then 2. A tap while history is already shown still changes the key.
                        historyRefreshKey.intValue++
                        showHistory = true
                    }
                },
                onNewSongsClick = { showNewSongs = true },
                onFavoritesClick = {
                    navigate {
                        // Same pattern as history: each tap on favourites passes FavoritesScreen a
                        // new refreshKey value.
                        favoritesRefreshKey.intValue++
                        showFavorites = true
                    }
                },
                onMyPlaylistsClick = { navigate { showMyPlaylists = true } },
                onAccountClick = { showAccount = true },
            )

            // Every overlay page's now-playing bar opens the player page. The player uses
            // FullScreenOverlay at z-index 3, so it sits above all of these pages.
            OverlayPage("search", showSearch, { showPlayer = true }) {
                SearchScreen(
                    onBack = { showSearch = false },
                    onSongClick = onSongClick,
                )
            }
            // The rank, playlist, artist and new-song lists receive the current source. Changing
            // the source on the home tab therefore changes what these pages are given when they
            // next recompose.
            OverlayPage("rankList", showRankList, { showPlayer = true }) {
                RankListScreen(
                    source = selectedSource,
                    onBack = { showRankList = false },
                    onBoardClick = { board -> navigate { selectedBoard = board } },
                )
            }
            OverlayPage("playlistList", showPlaylistList, { showPlayer = true }) {
                PlaylistListScreen(
                    source = selectedSource,
                    onBack = { showPlaylistList = false },
                    onPlaylistClick = { playlist -> navigate { selectedPlaylist = playlist } },
                )
            }
            OverlayPage("artistList", showArtistList, { showPlayer = true }) {
                ArtistListScreen(
                    source = selectedSource,
                    onBack = { showArtistList = false },
                    onArtistClick = { artist -> navigate { selectedArtist = artist } },
                )
            }
            OverlayPage("history", showHistory, { showPlayer = true }) {
                HistoryScreen(
                    refreshKey = historyRefreshKey.intValue,
                    onBack = { showHistory = false },
                    onSongClick = onSongClick,
                )
            }
            OverlayPage("newSongs", showNewSongs, { showPlayer = true }) {
                NewSongsScreen(
                    source = selectedSource,
                    onBack = { showNewSongs = false },
                    onSongClick = onSongClick,
                )
            }
            OverlayPage("favorites", showFavorites, { showPlayer = true }) {
                FavoritesScreen(
                    refreshKey = favoritesRefreshKey.intValue,
                    onBack = { showFavorites = false },
                    onSongClick = onSongClick,
                    onPlaylistClick = { playlist -> navigate { selectedPlaylist = playlist } },
                    onArtistClick = { artist -> navigate { selectedArtist = artist } },
                )
            }
            OverlayPage("myPlaylists", showMyPlaylists, { showPlayer = true }) {
                MyPlaylistsScreen(
                    onBack = { showMyPlaylists = false },
                    onPlaylistClick = { id -> navigate { selectedMyPlaylistId = id } },
                )
            }
            // Visibility follows selectedPlaylist, while the content follows lastPlaylist. That way
            // the content survives the 200 ms fade after selectedPlaylist becomes null.
            OverlayPage("playlistDetail", selectedPlaylist != null, { showPlayer = true }) {
                // If lastPlaylist were still null, the page would show only its background and
                // bar. It is filled earlier in the same composition in which selectedPlaylist
                // becomes non-null.
                lastPlaylist?.let {
                    PlaylistDetailScreen(
                        playlist = it,
                        onBack = { selectedPlaylist = null },
                        onSongClick = onSongClick,
                    )
                }
            }
            // Board, artist and own-playlist details follow the playlist-detail pattern:
            // visibility comes from the selection, content from the last remembered value.
            OverlayPage("boardDetail", selectedBoard != null, { showPlayer = true }) {
                lastBoard?.let {
                    BoardDetailScreen(
                        board = it,
                        onBack = { selectedBoard = null },
                        onSongClick = onSongClick,
                    )
                }
            }
            OverlayPage("artistDetail", selectedArtist != null, { showPlayer = true }) {
                lastArtist?.let {
                    ArtistDetailScreen(
                        artist = it,
                        source = selectedSource,
                        onBack = { selectedArtist = null },
                        onSongClick = onSongClick,
                    )
                }
            }
            OverlayPage("myPlaylistDetail", selectedMyPlaylistId != null, { showPlayer = true }) {
                // Own playlists are tracked only by an id string, so lastMyPlaylistId is compared
                // by value rather than by an id field.
                lastMyPlaylistId?.let {
                    MyPlaylistDetailScreen(
                        playlistId = it,
                        onBack = { selectedMyPlaylistId = null },
                        onSongClick = onSongClick,
                    )
                }
            }
            // The account page opens from the profile tab or from the login prompt below.
            OverlayPage("account", showAccount, { showPlayer = true }) {
                AccountScreen(onBack = { showAccount = false })
            }

            // onOpenLyrics enters immersive mode only when lyrics open in landscape; in portrait
            // the system bars stay visible.
            FullScreenOverlay(showPlayer) {
                PlayerScreen(
                    onBack = { showPlayer = false },
                    onOpenQueue = { showPlayQueue = true },
                    onOpenLyrics = { landscape ->
                        landscapeLyrics = landscape
                        showLyricsPage = true
                        if (landscape) setImmersive(activity, immersiveMode, true)
                    },
                )
            }
            // All full-screen pages share z-index 3, so declaration order decides stacking. Lyrics
            // draw above the player, and the queue, declared last, draws above both.
            FullScreenOverlay(showLyricsPage) {
                LyricsScreen(
                    landscape = landscapeLyrics,
                    onBack = {
                        showLyricsPage = false
                        landscapeLyrics = false
                        setImmersive(activity, immersiveMode, false)
                    },
                )
            }
            FullScreenOverlay(showPlayQueue) {
                PlayQueueScreen(onBack = { showPlayQueue = false })
            }

            // ── 登录拦截弹窗 ──
            Box(Modifier.fillMaxSize().zIndex(20f)) {
                // The visible flag is read from LoginGuard, and dismissing only clears that flag.
                // onGoLogin also closes the player, because the account page at z-index 2 would
                // otherwise stay hidden under the player at 3.
                LoginGatePrompt(
                    visible = LoginGuard.showLoginPrompt.value,
                    onGoLogin = { showAccount = true; showPlayer = false },
                    onDismiss = { LoginGuard.showLoginPrompt.value = false },
                )
            }
            // ── 自动更新弹窗 ──
            Box(Modifier.fillMaxSize().zIndex(30f)) {
                UpdateDialog()
            }
        }

        // ── 播放器提示消息 ──
        val statusMessage = MusicPlayer.statusMessage
        // Keyed on the message, so the effect reruns only when the value differs from the previous
        // composition's. A null value shows nothing; each change to a new non-null text shows one
        // toast.
        LaunchedEffect(statusMessage) {
            if (statusMessage != null) {
                Toast.makeText(context, statusMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // ── 布尔状态读写辅助 ────────────────────────────
    @JvmStatic
    fun setToggle(toggle: MutableState<Boolean>, value: Boolean) { toggle.value = value }

    @JvmStatic
    fun getToggle(toggle: MutableState<Boolean>): Boolean = toggle.value

    // 沉浸模式：隐藏或显示系统栏，并记录当前状态
    @JvmStatic
    fun setImmersive(activity: Activity?, immersive: MutableState<Boolean>, enabled: Boolean) {
        // With no activity it returns before recording anything, so the state keeps its old value.
        val window = activity?.window ?: return
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // With this behaviour, hidden bars can be revealed for a while by a swipe and then hide
        // again.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // 519：系统栏类型掩码
        if (enabled) {
            controller.hide(519)
        } else {
            controller.show(519)
        }
        // Recorded only after the window controller has been told to hide or show.
        immersive.value = enabled
    }

    // 横屏：侧边导航 + 内容；竖屏：Scaffold + 底部导航
    @Composable
    @JvmStatic
    fun MainContent(
        selectedTab: Int,
        selectedSource: String,
        onSourceChange: (String) -> Unit,
        onTabChange: (Int) -> Unit,
        onSearchClick: () -> Unit,
        onPlayerClick: () -> Unit,
        onBoardClick: (Board) -> Unit,
        onPlaylistClick: (OnlinePlaylist) -> Unit,
        onSongClick: (Song, List<Song>) -> Unit,
        onRankListClick: () -> Unit,
        onPlaylistListClick: () -> Unit,
        onArtistListClick: () -> Unit,
        onArtistClick: (MusicArtist) -> Unit,
        onHistoryClick: () -> Unit,
        onNewSongsClick: () -> Unit,
        onFavoritesClick: () -> Unit,
        onMyPlaylistsClick: () -> Unit,
        onAccountClick: () -> Unit,
    ) {
        // Orientation comes from the current configuration. The two branches are different call
        // sites for TabContent, so state remembered inside the tabs is not carried across a
        // rotation.
        val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (landscape) {
            Row(Modifier.fillMaxSize()) {
                SideNavTabs(selectedTab, onTabChange)
                Column(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .windowInsetsPadding(
                            WindowInsets.systemBars.only(WindowInsetsSides.End + WindowInsetsSides.Bottom)
                        )
                ) {
                    Box(Modifier.weight(1f)) {
                        TabContent(
                            selectedTab, selectedSource, onSourceChange, onSearchClick, onBoardClick,
                            onPlaylistClick, onSongClick, onRankListClick, onPlaylistListClick,
                            onArtistListClick, onArtistClick, onHistoryClick, onNewSongsClick,
                            onFavoritesClick, onMyPlaylistsClick, onAccountClick,
                        )
                    }
                    // The now-playing bar appears only while a song is loaded; the portrait branch
                    // makes the same check.
                    if (MusicPlayer.currentSong != null) {
                        NowPlayingBar(onClick = onPlayerClick)
                    }
                }
            }
        } else {
            // The Scaffold pads its content by the bottom bar's height and, through
            // contentWindowInsets, by the top system bar only.
            Scaffold(
                bottomBar = {
                    Column(Modifier) {
                        if (MusicPlayer.currentSong != null) {
                            NowPlayingBar(onClick = onPlayerClick)
                        }
                        BottomNavTabs(selectedTab, onTabChange)
                    }
                },
                containerColor = MaterialTheme.colorScheme.background,
                contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top),
            ) { innerPadding ->
                Box(Modifier.fillMaxSize().padding(innerPadding)) {
                    TabContent(
                        selectedTab, selectedSource, onSourceChange, onSearchClick, onBoardClick,
                        onPlaylistClick, onSongClick, onRankListClick, onPlaylistListClick,
                        onArtistListClick, onArtistClick, onHistoryClick, onNewSongsClick,
                        onFavoritesClick, onMyPlaylistsClick, onAccountClick,
                    )
                }
            }
        }
    }

    // 二级页面：首次显示后才组合，淡入淡出，带迷你播放条
    @Composable
    @JvmStatic
    fun OverlayPage(
        name: String,
        visible: Boolean,
        onOpenPlayer: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        // composed starts false, and this method only ever sets it back to false. Until it becomes
        // true, the page returns before drawing anything.
        val opened = remember { mutableStateOf(false) }
        var composed by opened
        // Sets opened when the page shows and moves its name to the end of the recent pages.
        PageFadeRecentEffect(visible, name, opened)
        // 常驻页面关闭后仍保留组合
        val keepComposed = visible || name in KeepAlivePages.NAMES
        // A hidden page that is not in KeepAlivePages.NAMES drops its composition 200 ms later,
        // matching the fade. If it shows again within those 200 ms, keepComposed turns true, the
        // key changes and the waiting coroutine is cancelled, so composed stays true.
        LaunchedEffect(keepComposed) {
            if (!keepComposed) {
                delay(200)
                composed = false
            }
        }
        if (!composed) return

        val pageAlpha = animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = tween(durationMillis = 200),
            label = "pageAlpha",
        )
        Box(
            Modifier
                .fillMaxSize()
                .zIndex(if (visible) 2f else -1f)
                .graphicsLayer { alpha = pageAlpha.value }
        ) {
            // The opaque background hides the tabs underneath once alpha reaches 1.
            PageBackground {
                Column(Modifier.fillMaxSize()) {
                    Box(Modifier.weight(1f)) {
                        content()
                    }
                    // Each overlay page carries its own now-playing bar, since the page covers the
                    // one in MainContent.
                    if (MusicPlayer.currentSong != null) {
                        NowPlayingBar(onClick = onOpenPlayer)
                    }
                }
            }
        }
    }

    // 全屏页面（播放页、歌词页等），位于二级页面之上
    @Composable
    @JvmStatic
    fun FullScreenOverlay(visible: Boolean, content: @Composable () -> Unit) {
        var composed by remember { mutableStateOf(false) }
        // composed becomes true only inside this effect, so the composition in which visible first
        // turns true draws nothing and the content appears a frame later. On hide, the content
        // stays for 200 ms so the fade can play. If the page reopens in that window, the waiting
        // coroutine is cancelled.
        LaunchedEffect(visible) {
            if (visible) {
                composed = true
            } else {
                delay(200)
                composed = false
            }
        }
        if (!composed) return

        val pageAlpha = animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = tween(durationMillis = 200),
            label = "pageAlphaFull",
        )
        Box(
            Modifier
                .fillMaxSize()
                .zIndex(if (visible) 3f else -1f)
                .graphicsLayer { alpha = pageAlpha.value }
        ) {
            // Unlike OverlayPage, no background or now-playing bar is added here.
            content()
        }
    }

    @Composable
    @JvmStatic
    fun PageBackground(content: @Composable () -> Unit) {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            content()
        }
    }

    // Tab 图层：隐藏时透明并拦截触摸
    @Composable
    @JvmStatic
    fun TabLayer(visible: Boolean, content: @Composable () -> Unit) {
        // Both layers animate over the same 200 ms, so when the tab changes one fades in while the
        // other fades out.
        val tabAlpha = animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = tween(durationMillis = 200),
            label = "tabAlpha",
        )
        // Both tabs stay composed and only fade, so the hidden one must swallow every pointer
        // event, in the first pass, before its buttons see it. Otherwise its invisible buttons
        // could still be tapped wherever the visible tab leaves gaps.
        val touchBlocker = if (!visible) {
            // Keyed on Unit, so the loop runs for as long as the layer stays hidden. When visible
            // turns true, the plain Modifier replaces this one, which removes the loop and gives
            // the shown tab its input back.
            Modifier.pointerInput(Unit) {
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
                    }
                }
            }
        } else {
            Modifier
        }
        Box(
            Modifier
                .fillMaxSize()
                .zIndex(if (!visible) 0f else 1f)
                .graphicsLayer { alpha = tabAlpha.value }
                .then(touchBlocker)
        ) {
            content()
        }
    }

    @Composable
    @JvmStatic
    fun TabContent(
        selectedTab: Int,
        selectedSource: String,
        onSourceChange: (String) -> Unit,
        onSearchClick: () -> Unit,
        onBoardClick: (Board) -> Unit,
        onPlaylistClick: (OnlinePlaylist) -> Unit,
        onSongClick: (Song, List<Song>) -> Unit,
        onRankListClick: () -> Unit,
        onPlaylistListClick: () -> Unit,
        onArtistListClick: () -> Unit,
        onArtistClick: (MusicArtist) -> Unit,
        onHistoryClick: () -> Unit,
        onNewSongsClick: () -> Unit,
        onFavoritesClick: () -> Unit,
        onMyPlaylistsClick: () -> Unit,
        onAccountClick: () -> Unit,
    ) {
        Box(Modifier.fillMaxSize()) {
            // Tab 0 shows home and any other index shows the profile tab, so exactly one layer is
            // visible at a time.
            TabLayer(selectedTab == 0) {
                HomeScreen(
                    selectedSource = selectedSource,
                    onSourceChange = onSourceChange,
                    onSearchClick = onSearchClick,
                    onBoardClick = onBoardClick,
                    onPlaylistClick = onPlaylistClick,
                    onSongClick = onSongClick,
                    onRankListClick = onRankListClick,
                    onPlaylistListClick = onPlaylistListClick,
                    onArtistListClick = onArtistListClick,
                    onArtistClick = onArtistClick,
                    onHistoryClick = onHistoryClick,
                    onNewSongsClick = onNewSongsClick,
                )
            }
            TabLayer(selectedTab != 0) {
                ProfileScreen(
                    onFavoritesClick = onFavoritesClick,
                    onHistoryClick = onHistoryClick,
                    onMyPlaylistsClick = onMyPlaylistsClick,
                    onAccountClick = onAccountClick,
                )
            }
        }
    }
}
