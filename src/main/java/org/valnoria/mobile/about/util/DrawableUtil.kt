/*
 * Tints the menu's icons with a color taken from the current theme. The public entry resolves the
 * theme attribute once. Each top-level item that has an icon then gets a wrapped, mutated copy of
 * that icon tinted with the color.
 */
package org.valnoria.mobile.about.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtil {

    fun tintAllMenuIconsForTheme(context: Context, menu: Menu, @AttrRes themeAttr: Int) {
        val colorInt = resolvedColorIntResourceId(context, themeAttr)

        tintAllMenuIcons(menu, colorInt)
    }

    private fun tintAllMenuIcons(menu: Menu, @ColorInt colorInt: Int) {
        // Only direct items are visited; submenu items are left untouched.
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            tintMenuItemIcon(menuItem, colorInt)
        }
    }

    @ColorInt
    private fun resolvedColorIntResourceId(context: Context, @AttrRes themeAttr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(themeAttr, value, true)
        // data holds the color only if the attribute resolves to a color, and the resolve result
        // is not checked.
        return value.data
    }

    private fun tintMenuItemIcon(menuItem: MenuItem, @ColorInt colorInt: Int) {
        val icon = menuItem.icon
        if (icon != null) {
            menuItem.icon = tintDrawable(icon, colorInt)
        }
    }

    private fun tintDrawable(drawable: Drawable, @ColorInt colorInt: Int): Drawable {
        // Mutating keeps the tint from reaching other drawables that share this one's state.
        val icon = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(icon, colorInt)

        return icon
    }
}
