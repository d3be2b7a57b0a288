/*
 * Builds a new list with optional separators placed before the first item, between neighbours, and
 * after the last item.
 */
package org.valnoria.mobile.ext

/**
 * Like paging's insertSeparators for a plain list: createNextHeaderSeparator is called for each
 * adjacent pair, with null before the first item and after the last, and a non-null result is
 * inserted between them.
 */
fun <T : R, R : Any> List<T>.insertSeparators(createNextHeaderSeparator: (T?, T?) -> R?): List<R> {
    val result = ArrayList<R>(size + 1)
    // For an empty list, the function is called once with (null, null). For [a, b], it is called
    // with (null, a), (a, b) and (b, null).
    createNextHeaderSeparator(null, firstOrNull())?.let { result.add(it) }
    forEachIndexed { index, item ->
        result.add(item)
        createNextHeaderSeparator(item, getOrNull(index + 1))?.let { result.add(it) }
    }
    return result
}
