package org.valnoria.ldstools.ux.autoupdate

import android.content.Intent

/**
 * One-time events of the auto update screen, handled by AutoUpdateScreen.HandleEvents.
 */
sealed class AutoUpdateEvent {
    /**
     * Starts the sync screen with intent; the update screen then finishes with its task.
     */
    class StartSync(val intent: Intent) : AutoUpdateEvent()
}
