/*
 * Draws the main window's two tabs, either as a bottom bar or as a side rail, from one list,
 * MainTabs. Both take the selected position and report a tap as the tapped index through onSelect,
 * so callers keep the selection. Each item remembers its own interaction source and shares it
 * between the item and its icon.
 */
package com.jl.music.lrh.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** One tab of the main window: its label and its icons when selected and not. */
data class NavTab(val label: String, val selectedIcon: ImageVector, val unselectedIcon: ImageVector)

/** The two tabs, 首页 (0) and 我的 (1). */
val MainTabs = listOf(
    NavTab("首页", Icons.Rounded.Home, Icons.Outlined.Home),
    NavTab("我的", Icons.Rounded.Person, Icons.Outlined.Person),
)

/** The tab bar under the content in portrait. */
@Composable
fun BottomNavTabs(selected: Int, onSelect: (Int) -> Unit, modifier: Modifier = Modifier) {
    NavigationBar(modifier) {
        // Indices follow MainTabs order, so selected = 1 marks 我的; a value outside 0..1 leaves
        // every tab unselected.
        MainTabs.forEachIndexed { index, tab ->
            val interactionSource = remember { MutableInteractionSource() }
            // The item and its icon share one interaction source, so a press anywhere on the item
            // scales the icon.
            NavigationBarItem(
                selected = selected == index,
                onClick = { onSelect(index) },
                icon = { SelectableIcon(selected == index, tab, interactionSource) },
                label = { NavTabLabel(tab, selected == index) },
                interactionSource = interactionSource,
            )
        }
    }
}

/** The same tabs as a rail at the start edge in landscape. */
@Composable
fun SideNavTabs(selected: Int, onSelect: (Int) -> Unit, modifier: Modifier = Modifier) {
    // The loop matches BottomNavTabs; only the container and item types differ.
    NavigationRail(modifier) {
        MainTabs.forEachIndexed { index, tab ->
            val interactionSource = remember { MutableInteractionSource() }
            // The rail draws its icon with ToggleIcon, while the bar uses SelectableIcon; the two
            // bodies are identical.
            NavigationRailItem(
                selected = selected == index,
                onClick = { onSelect(index) },
                icon = { ToggleIcon(selected == index, tab, interactionSource) },
                label = { NavTabLabel(tab, selected == index) },
                interactionSource = interactionSource,
            )
        }
    }
}
