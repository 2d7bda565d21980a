// Stand-in for issue 8's dropdownMenuContent (DropdownMenuContent.kt) until that lands on main; removed then.
package com.jl.music.library.ui
internal fun dropdownMenuContent(context: android.content.Context, repository: com.jl.music.platform.data.MusicSong, scope: kotlinx.coroutines.CoroutineScope, expanded: androidx.compose.runtime.MutableState<Boolean>, confirmVisible: androidx.compose.runtime.MutableState<Boolean>): @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {}
