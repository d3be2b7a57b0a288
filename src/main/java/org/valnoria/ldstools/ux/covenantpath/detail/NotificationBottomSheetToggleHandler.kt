package org.valnoria.ldstools.ux.covenantpath.detail

/**
 * Forwards switch changes to a toggle callback, discarding the reported checked value.
 */
private class NotificationBottomSheetToggleHandler(private val toggleNotifications: () -> Unit) :
    (Boolean) -> Unit {
    // The new switch state is ignored; the callback simply toggles.
    override fun invoke(checked: Boolean) {
        toggleNotifications()
    }
}
