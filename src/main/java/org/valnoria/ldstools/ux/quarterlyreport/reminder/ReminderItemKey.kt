package org.valnoria.ldstools.ux.quarterlyreport.reminder

// Stable key for each row of the reminder list
internal object ReminderItemKey : (UiModel) -> Any {
    /**
     * A person may appear under more than one unit, so the unit number keeps keys distinct; the
     * prefixes keep person and unit keys from colliding.
     */
    override fun invoke(it: UiModel): Any {
        return when (it) {
            is UnitPersonnel -> "Person_${it.uuid}_${it.unitNumber}"
            is UnitReminder -> "Unit_${it.unitNumber}"
        }
    }
}
