/*
 * Consumes every pointer change during the Initial pass, so content beneath this modifier sees
 * each event already consumed.
 */
package com.jl.music.app

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** 在 Initial 阶段消费所有指针事件，使其不再向下传递。 */
internal object PersistentTabPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            while (true) {
                // Parents receive the Initial pass before children. The loop has no exit and ends
                // only when the pointer input coroutine is cancelled.
                val event = awaitPointerEvent(pass = PointerEventPass.Initial)
                event.changes.forEach {
                    it.consume()
                }
            }
        }
    }
}
