/*
 * Wraps any value so the sticky headers library treats it as a header.
 */
package org.valnoria.ldstools.util.ext

import com.brandongogetap.stickyheaders.exposed.StickyHeader

internal class StickyHeaderItem(val any: Any?) : StickyHeader
