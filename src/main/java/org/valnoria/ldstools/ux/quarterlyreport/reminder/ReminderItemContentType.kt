/*
 * Tags each row by kind: "PERSON" for UnitPersonnel, "UNIT_HEADER" for UnitReminder.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

internal object ReminderItemContentType : (UiModel) -> Any {
    override fun invoke(it: UiModel): Any {
        return when (it) {
            is UnitPersonnel -> "PERSON"
            is UnitReminder -> "UNIT_HEADER"
        }
    }
}
