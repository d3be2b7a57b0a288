/*
 * Holds the event names for customizing and tapping home screen tiles.
 */
package org.valnoria.ldstools.analytics

object HomeAnalytics {
    object Home {
        /**
         * These names are public constants and can be used outside Home.
         */
        const val HOME_CHANGE_TILE_COLOR_MENU = "Home Change Tile Color Tapped"
        const val HOME_MOVE_APPLY_ALL_COLORS = "Home Change Apply All Colors Tapped"
        const val HOME_MOVE_TILES_MENU = "Home Change Move Tiles Tapped"
        const val HOME_TILE_ADDED = "Home Tile Added"
        const val HOME_TILE_MOVED = "Home Tile Moved"
        const val HOME_TILE_REMOVED = "Home Tile Removed"
        const val HOME_TILE_TAPPED = "Home Tile Tapped"

        /**
         * These keys are private, so only code inside Home can use them.
         */
        private const val TILE_TYPE = "Tile Type"
        private const val STARTING_POSITION = "Starting Position"
        private const val ENDING_POSITION = "Ending Position"
    }
}
