/*
 * Groups the analytics event names and attribute keys used by the drawer, nested by feature; only
 * the menu-item helper builds a parameter map rather than holding a constant.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

object DrawerAnalytics {
    object ViewOwnProfile {
        const val EVENT = "View Own Profile"
    }

    object UpdateProfile {
        const val EVENT = "Update Profile"

        object Attribute {
            const val CLICKED = "Update Profile Clicked"
        }
    }

    object Notification {
        const val EVENT_VIEW_CENTER = "Show Notification Center"
        const val EVENT_POPUP_CLICKED = "Popup Notification Clicked"
        const val EVENT_CLICKED = "Notification Clicked"

        object Attribute {
            const val MULTIPLE_NOTIFICATIONS = "Multiple Notifications"
            const val TYPE = "Type"
        }
    }

    object Drawer {
        const val MENU_TAPPED = "Menu Item Tapped"
        /**
         * Returns a single-entry map whose key is the event name itself and whose value is
         * whatever DrawerEntry.toString returns, so changing that rendering changes the logged
         * value.
         */
        fun getMenuItemTappedParams(drawerEntry: DrawerEntry): Map<String, String> = mapOf(MENU_TAPPED to drawerEntry.toString())
    }

    object DigitalRecommend {
        const val EVENT_DIGITAL_RECOMMEND_VIEW_RECOMMEND = "Digital Recommend Icon Clicked"
    }
}
