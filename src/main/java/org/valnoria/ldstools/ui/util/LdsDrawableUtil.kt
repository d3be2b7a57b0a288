/*
 * Loads drawables through AppCompat's drawable manager and returns tinted versions of them. The
 * resource-based overloads turn their ids into a Drawable or a colour and pass it down, so every
 * tint ends in the ColorInt overload.
 */
package org.valnoria.ldstools.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

@Deprecated("Use Compose")
object LdsDrawableUtil {

    fun getDrawable(context: Context, @DrawableRes drawableResourceId: Int): Drawable =
        AppCompatDrawableManager.get().getDrawable(context, drawableResourceId)

    fun tintDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable =
        tintDrawable(context, getDrawable(context, drawableRes), colorRes)

    fun tintDrawable(context: Context, drawable: Drawable, @ColorRes colorRes: Int): Drawable =
        tintDrawable(drawable, ContextCompat.getColor(context, colorRes))

    fun tintDrawable(drawable: Drawable, @ColorInt colorInt: Int): Drawable {
        // Without mutate(), the tint could also change other drawables that share state with this
        // one, such as others loaded from the same resource.
        val wrapDrawable: Drawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrapDrawable, colorInt)
        return wrapDrawable
    }

}
