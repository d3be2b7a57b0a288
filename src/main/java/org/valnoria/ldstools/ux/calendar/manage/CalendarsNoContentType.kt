/*
 * Returns null for any input, so no item gets a content type.
 */
package org.valnoria.ldstools.ux.calendar.manage

private object CalendarsNoContentType: (Any?) -> Nothing? {
    override fun invoke(unused: Any?): Nothing? = null
}
