/*
 * Static helpers that load drawables through AppCompat and tint them, with either a color resource
 * id resolved against a Context or a raw color int. The resource-id overload loads the drawable,
 * mutates it, then hands it to the Context overload, which wraps it with DrawableCompat and sets
 * the tint. The menu helpers apply one tint to each item icon in turn.
 */
package org.valnoria.mobile.resources.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.view.Menu;
import android.view.MenuItem;

public class LdsDrawableUtil {

    @NonNull
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    @NonNull
    public static Drawable tintDrawable(@NonNull Context context, @DrawableRes int resId, @ColorRes int colorResId) {
        Drawable drawable = getDrawable(context, resId);
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        drawable = drawable.mutate();
        return tintDrawable(context, drawable, colorResId);
    }

    @NonNull
    public static Drawable tintDrawable(@NonNull Context context, @NonNull Drawable drawable, @ColorRes int colorResId) {
        // The returned wrapper, not the argument, carries the tint, so callers must use the return
        // value.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorResId));
        return drawable;
    }

    @NonNull
    public static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int color) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public static void tintAllMenuIcons(@NonNull Menu menu, @ColorInt int color) {
        // Only top-level items are visited, so icons inside submenus are not tinted.
        for (int i = 0; i < menu.size(); i++) {
            tintMenuItemIcon(menu.getItem(i), color);
        }
    }

    public static void tintMenuItemIcon(@NonNull MenuItem menuItem, @ColorInt int color) {
        Drawable drawable = menuItem.getIcon();
        if (drawable != null) {
            // Wrap the icon in Drawable but tint and apply to the MenuItem
            Drawable wrapped = DrawableCompat.wrap(drawable);
            drawable.mutate();
            DrawableCompat.setTint(wrapped, color);
            menuItem.setIcon(drawable);
        }
    }

}
