/*
 * Holds the settings of one bottom navigation tab and resolves them into displayable values
 * against a Context. The label, both icons and both colors can each be given as a resource id or
 * as a direct value. The getters prefer the resource id whenever it is not Resources.ID_NULL and
 * otherwise return the direct value. Selection, movability and the badge are plain stored state.
 */
package org.valnoria.mobile.ui.bottomnav.sheet

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.support.annotation.ColorInt
import android.support.v4.content.ContextCompat

open class BottomNavigationItem {
    /**
     * The id can be read from anywhere but can only be assigned inside this class.
     */
    var id: Int = 0
        private set
    private var name: String? = null
    private var label: String? = null
    private var labelId: Int = 0
    private var iconId: Int = 0
    private var inactiveIconId: Int = 0
    private var icon: Drawable? = null
    private var inactiveIcon: Drawable? = null
    private var activeColor: Int = 0
    private var inactiveColor: Int = 0
    private var activeColorId: Int = 0
    private var inactiveColorId: Int = 0
    private var activeColorCode: String? = null
    private var inactiveColorCode: String? = null
    private var isSelected: Boolean = false
    private var isMovable: Boolean = false
    private var badgeItem: BadgeItem<*>? = null


    /**
     * Get whether an inactive icon is available
     */
    fun isInactiveIconAvailable(): Boolean {
        // Either an inactive resource id or an inactive drawable counts as available.
        // getInactiveIcon uses this check to decide whether to fall back to the active icon.
        return inactiveIconId != Resources.ID_NULL || inactiveIcon != null
    }

    fun getIconId(): Int {
        return iconId
    }

    fun setSelected(selected: Boolean) {
        this.isSelected = selected
    }

    fun isSelected(): Boolean {
        return isSelected
    }

    fun getBadgeItem(): BadgeItem<*>? {
        return badgeItem
    }

    fun isMovable(): Boolean {
        return isMovable
    }

    override fun toString(): String {
        // When no name is set, this returns the default Any string, which is the class name plus
        // the hash code.
        return name?.let {
            "BottomNavigationItem $name"
        } ?: super.toString()
    }

    internal fun getLabel(context: Context): String? {
        // A non-null resource id always overrides the plain label, even when the plain label is
        // also set.
        return if (labelId != Resources.ID_NULL) {
            context.getString(labelId)
        } else {
            label
        }
    }

    internal fun getActiveIcon(context: Context): Drawable? {
        return if (iconId != Resources.ID_NULL) {
            ContextCompat.getDrawable(context, iconId)
        } else {
            icon
        }
    }

    internal fun getInactiveIcon(context: Context): Drawable? {
        // When no inactive icon is set, the active icon is used for both states.
        return if (!this.isInactiveIconAvailable()) {
            getActiveIcon(context)
        } else if (inactiveIconId != Resources.ID_NULL) {
            ContextCompat.getDrawable(context, inactiveIconId)
        } else {
            inactiveIcon
        }

    }

    /**
     * Get the active color associated with this item.
     * Uses the color resource, then the color code, then the raw color; 0 if none is set.
     * @return Int
     */
    @ColorInt
    internal fun getActiveColor(context: Context): Int {
        return if (activeColorId != Resources.ID_NULL) {
            ContextCompat.getColor(context, activeColorId)
        } else if (activeColorCode != null && activeColorCode!!.isNotEmpty()) {
            Color.parseColor(activeColorCode)
        } else if (activeColor != 0) {
            activeColor
        } else {
            Color.TRANSPARENT
        }
    }

    /**
     * Get the inactive color associated with this item.
     * Uses the color resource, then the color code, then the raw color; 0 if none is set.
     * @return Int
     */
    @ColorInt
    internal fun getInactiveColor(context: Context): Int {
        // The order is the same as in getActiveColor: resource, then code, then raw value, then
        // transparent.
        return if (inactiveColorId != Resources.ID_NULL) {
            ContextCompat.getColor(context, inactiveColorId)
        } else if (inactiveColorCode != null && inactiveColorCode!!.isNotEmpty()) {
            Color.parseColor(inactiveColorCode)
        } else if (inactiveColor != 0) {
            inactiveColor
        } else {
            Color.TRANSPARENT
        }
    }
}
