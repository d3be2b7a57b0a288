package org.valnoria.ldstools.ui.compose3.draggablelistitem

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Shifts the element at from to index to by adjacent swaps, so items between move one step toward
 * from, e.g. [a,b,c,d] move(0,2) gives [b,c,a,d].
 */
fun <T> SnapshotStateList<T>.move(from: Int, to: Int) {
    if (from == to) return
    // Out-of-range indexes are ignored silently; negative indexes are not checked here.
    if (to >= this.size || from >= this.size) return
    if (to > from) {
        // Moving an element to the right
        for (i in from..<to) {
            val temp = this[i + 1]
            this[i + 1] = this[i]
            this[i] = temp
        }
    } else {
        // Moving an element to the left
        for (i in from downTo to + 1) {
            val temp = this[i - 1]
            this[i - 1] = this[i]
            this[i] = temp
        }
    }
}
