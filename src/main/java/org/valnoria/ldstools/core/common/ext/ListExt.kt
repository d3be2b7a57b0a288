package org.valnoria.ldstools.core.common.ext

/**
 * Returns null for an empty list so callers can chain with ?: instead of testing isEmpty.
 */
fun <E : Any> List<E>.nullIfEmpty(): List<E>? = takeIf { it.isNotEmpty() }

// Returns the first item matching the predicate, searching from startIndex to the end, then wrapping around to the start
inline fun <T> List<T>.findFirstOrNullRollOver(startIndex: Int, predicate: (T) -> Boolean): T? {
    if (isEmpty()) return null

    // A negative start is treated as 0; a start at or beyond size skips the first pass and the
    // wrap pass covers the whole list.
    var index = startIndex.coerceAtLeast(0)
    while (index < size) {
        val item = this[index]
        if (predicate(item)) {
            return item
        }
        index++
    }
    index = 0
    // Stops before startIndex, so each element is tested at most once; for size 5 and startIndex 3
    // the order is 3, 4, 0, 1, 2.
    while (index < startIndex && index < size) {
        val item = this[index]
        if (predicate(item)) {
            return item
        }
        index++
    }

    return null
}

/**
 * Add [item] to list, but call [addPrependItem] first and add [prependItem] as well if it returns true
 */
fun <T> MutableList<T>.add(item: T, prependItem: T, addPrependItem: () -> Boolean): Boolean {
    if (addPrependItem()) {
        add(prependItem)
    }
    return add(item)
}
