/*
 * A row in a move-record list: a text entry with an optional subtitle and head flag, or a divider.
 */
package org.valnoria.ldstools.model.data.record.movein

sealed class MoveRecordSubject {
    class Data(val title: String, val subtitle: String?, val head: Boolean = false) : MoveRecordSubject()
    object Divider : MoveRecordSubject()
}
