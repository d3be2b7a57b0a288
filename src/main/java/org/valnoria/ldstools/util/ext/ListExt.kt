/*
 * Flattens a list into rows, inserting a header row wherever the header id changes from the
 * previous element. It also has a helper that turns an empty list into null.
 */
package org.valnoria.ldstools.util.ext

import org.valnoria.mobile.ui.recyclerview.ListItemWithHeader

fun <T, V, D> List<T>.toListItemsWithHeader(
    getHeaderId: (T) -> D,
    getHeader: (T) -> V,
    includeHeader: Boolean = false
): List<ListItemWithHeader<T, V>> {
    val list = mutableListOf<ListItemWithHeader<T, V>>()
    var headerIdCurrent: D? = null
    var headerCurrent: V? = null
    forEach { it ->
        val headerId = getHeaderId(it)
        // Only the previous element's id is compared, so ids A, A, B, A give headers A, B, A. A
        // null first id matches the initial null and gets no header.
        if (headerIdCurrent != headerId) {
            headerIdCurrent = headerId
            headerCurrent = getHeader(it)
            // A null header adds no header row, but the element still starts a new group.
            headerCurrent?.let { header ->
                list.add(ListItemWithHeader(null, header, 2))
            }
        }
        list.add(
            if (includeHeader) {
                // headerCurrent may be null here.
                ListItemWithHeader(it, headerCurrent)
            } else {
                ListItemWithHeader(it)
            }
        )
    }
    return list
}

fun <E> List<E>.nullIfEmpty(): List<E>? {
    return if (isEmpty()) null else this
}
