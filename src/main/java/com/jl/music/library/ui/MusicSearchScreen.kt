/*
 * Builds the song search page: a query field, a row of platform chips and a result area that shows
 * a loading, error, suggestion or song-list state. MusicSearchScreen owns all the state and passes
 * its MutableState holders into startSearch. startSearch clears them, fetches page 0 from
 * MusicRepository in a coroutine, and writes results, finished and loading back, so the when block
 * recomposes into the matching branch. Changing platform, pressing the keyboard's search action
 * and tapping a suggested keyword all go through startSearch. Scrolling near the list end hands
 * the paging state to LoadMoreContinuation. Both kinds of request are stored in the file-level
 * searchJob, so starting a new search cancels whichever request is still running.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.lrh.compose.springClickable
import com.jl.music.platform.data.MusicRepository
import com.jl.music.platform.data.MusicSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Index 0 is the entry that startSearch compares against its literal to call searchAll instead of
 * fetchByPlatform, so it must stay first and match that literal exactly; it is also the initial
 * chip selection.
 */
val platforms: ArrayList<String> = ArrayList(listOf("综合") + MusicRepository.sourceNames)

/**
 * Suggestion chips shown only while no keyword has been committed; tapping one runs a search with
 * that exact string.
 */
val hotKeywords: List<String> = listOf(
    "周杰伦", "晴天", "林俊杰", "孤勇者",
    "夜曲", "告白气球", "Beyond", "成都",
    "七里香", "稻香",
)

/**
 * Result area for an empty result list. It has two cases: no search yet (blank keyword), which
 * offers the suggestion chips, and a search that returned nothing, which echoes the keyword back.
 * The caller decides what a chip tap does through onKeywordClick.
 */
@Composable
fun EmptySearchContent(keyword: String, onKeywordClick: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 12.dp),
    ) {
        // isNotBlank rather than isNotEmpty, so a whitespace-only keyword still counts as "not
        // searched"; startSearch never stores such a keyword anyway, because it trims first.
        if (keyword.isNotBlank()) {
            // 关键词不空，无结果
            StatusMessage(
                title = "没有找到「${keyword}」",
                subtitle = "换个关键词，或换个平台再试试",
                modifier = Modifier.padding(vertical = 24.dp),
            )
        } else {
            // 关键词为空 - 显示"大家都在搜"
            Text("大家都在搜", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            Spacer(Modifier.height(12.dp))
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // One clickable pill per suggestion; FlowRow wraps them onto new lines when the
                // row is full.
                hotKeywords.forEach { k ->
                    Surface(
                        modifier = Modifier.springClickable(
                            preset = SpringPreset.CHIP,
                            onClick = { onKeywordClick(k) },
                        ),
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.surfaceContainerHigh,
                    ) {
                        Text(k, modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp))
                    }
                }
            }
        }
    }
}

@Composable
fun MusicSearchScreen(
    onBack: () -> Unit,
    onPlay: (songs: List<MusicSong>, startIndex: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Tied to this composable, so a search launched from it is cancelled when the screen leaves
    // composition.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // The field text, the chosen platform and the committed keyword use rememberSaveable and
    // survive recreation. Results, loading flags and page use remember and do not. After a
    // restore, the platform effect below reruns with the restored keyword and fetches page 0
    // again.
    val searchText = rememberSaveable { mutableStateOf("") }
    val selectedPlatform = rememberSaveable { mutableStateOf(platforms[0]) }
    val results = remember { mutableStateOf(emptyList<MusicSong>()) }
    val loading = remember { mutableStateOf(false) }
    val finished = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val loadingMore = remember { mutableStateOf(false) }
    // The last submitted, trimmed query. This is separate from searchText, so editing the field
    // without submitting changes nothing on screen.
    val keyword = rememberSaveable { mutableStateOf("") }
    // Page counter shared with startSearch, which resets it to 0, and with LoadMoreContinuation.
    val page = remember { mutableIntStateOf(0) }

    val listState = rememberLazyListState()
    // Scroll position of the platform chip row, not of the results list.
    val scrollState = rememberScrollState()

    // 切换平台后按当前关键词重新搜索
    LaunchedEffect(selectedPlatform.value) {
        startSearch(
            scope = scope,
            keyword = keyword,
            loading = loading,
            error = error,
            finished = finished,
            page = page,
            results = results,
            listState = listState,
            query = keyword.value,
            platform = selectedPlatform.value,
        )
    }

    // Since the selected chip is moved to the front of the row, scrolling the row back to 0 keeps
    // it in view.
    LaunchedEffect(selectedPlatform.value) {
        scrollState.animateScrollTo(0)
    }

    // Insets are applied only on the sides and top; no bottom inset is added here.
    Column(
        modifier = modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回")
            }

            // Typing only updates searchText. A search starts only on the keyboard's Search
            // action, which first clears focus to drop the keyboard and then submits the current
            // text.
            TextField(
                value = searchText.value,
                onValueChange = {
                    searchText.value = it
                },
                modifier = Modifier.weight(1f).height(52.dp),
                placeholder = { Text("搜索歌曲、歌手") },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                trailingIcon = {
                    if (searchText.value.isNotEmpty()) {
                        // Clears only the field text; the committed keyword and the shown results
                        // stay.
                        IconButton(onClick = { searchText.value = "" }) {
                            Icon(Icons.Filled.Clear, contentDescription = "清除")
                        }
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    focusManager.clearFocus()
                    startSearch(
                        scope = scope,
                        keyword = keyword,
                        loading = loading,
                        error = error,
                        finished = finished,
                        page = page,
                        results = results,
                        listState = listState,
                        query = searchText.value,
                        platform = selectedPlatform.value,
                    )
                }),
                singleLine = true,
                shape = CircleShape,
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                    unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                    disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
            )

            Spacer(Modifier.width(4.dp))
        }

        // The next page is asked for once the list shows its last rows; a short page ends paging.
    val nearEnd by remember {
        derivedStateOf {
            // With no visible items this falls back to 0, and the totalItemsCount > 0 check keeps
            // an empty list from counting as near the end.
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // totalItemsCount includes the footer row. Example: 20 songs plus the footer makes 21
            // items, so nearEnd turns true once the item at index 18 or later is visible.
            listState.layoutInfo.totalItemsCount > 0 && lastVisible >= listState.layoutInfo.totalItemsCount - 3
        }
    }
    // The results size is also a key, so after a page is appended while nearEnd stays true, the
    // condition is checked again and the next page can follow.
    LaunchedEffect(nearEnd, results.value.size) {
        // No load-more is requested before any results exist, after a short page has set finished,
        // during a fresh search, or while another page is already loading.
        if (nearEnd && results.value.isNotEmpty() && !finished.value && !loading.value && !loadingMore.value) {
            // Set before the launch so that a recomposition in between cannot pass the guard a
            // second time; the footer also reads this flag.
            loadingMore.value = true
            // Stored in searchJob so that a new startSearch cancels this page request along with
            // any first-page request.
            searchJob = scope.launch { LoadMoreContinuation(page, keyword.value, selectedPlatform, finished, results, loadingMore)(this) }
        }
    }

    // 当前平台排在最前
        val orderedPlatforms = listOf(selectedPlatform.value) + platforms.filter { it != selectedPlatform.value }

        // Horizontally scrollable so the chips can extend past the screen width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollState)
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Example: platforms [P0, A, B] with B selected renders as B, P0, A. Tapping the
            // already selected chip writes the same value, so the effects keyed on it do not
            // rerun.
            orderedPlatforms.forEach { name ->
                FilterChip(
                    selected = name == selectedPlatform.value,
                    onClick = {
                        selectedPlatform.value = name
                    },
                    label = { Text(name) },
                    colors = FilterChipDefaults.filterChipColors(
                        selectedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                        selectedLabelColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    ),
                )
            }
        }

        when {
            // The branch order sets precedence: loading hides everything, then an error, then the
            // empty state, and only then the list.
            loading.value -> {
                // Loading - 不显示关键词内容
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    StatusMessage(
                        title = "正在搜索…",
                    )
                }
            }

            // Shows the message that startSearch wrote; the ?: "" only satisfies the nullable type
            // inside this non-null branch.
            error.value != null -> {
                // 搜索失败 - 显示错误信息
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    StatusMessage(
                        title = "搜索失败",
                        subtitle = error.value ?: "",
                        modifier = Modifier.padding(horizontal = 32.dp)
                    )
                }
            }

            // Covers both the state before any search and a search that returned no songs;
            // EmptySearchContent tells them apart by whether the keyword is blank.
            results.value.isEmpty() -> {
                // 无结果或尚未搜索
                EmptySearchContent(
                    keyword = keyword.value,
                    onKeywordClick = { k ->
                        searchText.value = k
                        keyword.value = k
                        startSearch(
                            scope = scope,
                            keyword = keyword,
                            loading = loading,
                            error = error,
                            finished = finished,
                            page = page,
                            results = results,
                            listState = listState,
                            query = k,
                            platform = selectedPlatform.value
                        )
                    }
                )
            }

            else -> {
                // 搜索结果列表
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp)
                ) {
                    // indexOf finds the first entry equal to the tapped song. If an equal song
                    // appears earlier in the list, playback starts from that earlier position.
                    items(results.value) { song ->
                        SongListItem(
                            song = song,
                            onClick = {
                                onPlay(results.value, results.value.indexOf(song))
                            })
                    }
                    // The footer is one extra list item, which is why the near-end check counts it
                    // in totalItemsCount.
                    item { LoadMoreFooter(loadingMore.value, finished.value) }
                }
            }
        }
    }
}

/** The search page as MainScreen opens it: a tapped result plays with the results as its queue. */
@Composable
fun SearchScreen(onBack: () -> Unit, onSongClick: (MusicSong, List<MusicSong>) -> Unit) =
    MusicSearchScreen(onBack, { songs, index -> onSongClick(songs[index], songs) })

/** The search in flight, its first page or the next; a new search cancels it, so an older answer never lands on the new one. */
private var searchJob: Job? = null

/**
 * 执行搜索
 * - 查询在线接口
 * - 更新 finished / page / results
 * - 滚动列表到顶部
 */
fun startSearch(
    scope: CoroutineScope,
    keyword: MutableState<String>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    finished: MutableState<Boolean>,
    page: MutableIntState,
    results: MutableState<List<MusicSong>>,
    listState: LazyListState,
    query: String,
    platform: String,
) {
    // Trimmed before both the empty check and storage, so "  abc " and "abc" are the same search.
    val kw = query.trim()
    // A blank query returns before any state is touched, so the previous results, error and
    // loading flag stay as they were.
    if (kw.isEmpty()) return

    keyword.value = kw

    // Clearing results and setting loading at once switches the screen to the loading branch, and
    // resets paging for the new query.
    loading.value = true; error.value = null; finished.value = false; page.intValue = 0; results.value = emptyList()

    // searchJob is file-level, so this cancels the previous first-page or load-more request
    // whichever screen started it.
    searchJob?.cancel()
    searchJob = scope.launch {
        val res = runCatching {
            // Always asks for page 0. The platforms[0] literal selects the all-platform search;
            // any other chip name is passed through as the platform.
            if (platform == "综合") MusicRepository.searchAll(kw, 0) else MusicRepository.fetchByPlatform(
                platform, kw, 0
            )
        }.getOrNull()
        // runCatching also catches the CancellationException of a cancelled job and yields null.
        // Rethrowing here stops a superseded search from writing an error or results over the new
        // one.
        ensureActive()

        if (res == null) {
            // Reached when the fetch threw, because getOrNull turns the failure into null.
            error.value = "搜索失败，请检查网络后重试"
        } else {
            results.value = res
            // 不足一页说明没有更多结果
            finished.value = res.size < 20
        }
        // Cleared only after results or error are written, so the when block moves straight from
        // loading to the final branch.
        loading.value = false

        //当前列表是否已经滚动到顶部
        if (listState.firstVisibleItemIndex > 0) {
            // The LazyListState outlives the cleared list and keeps its old position, so it is
            // reset to show the new results from the first row.
            listState.scrollToItem(0)
        }
    }
}
