/*
 * Decides whether a tab layout is fixed: true when the tab count is at most the
 * tab_layout_fixed_threshold integer resource.
 */
package org.valnoria.ldstools.util

import android.content.res.Resources

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.ldstools.R

@Singleton
class TabLayoutUtil @Inject constructor() {

    fun isFixed(tabCount: Int, resources: Resources): Boolean {
        return tabCount <= resources.getInteger(R.integer.tab_layout_fixed_threshold)
    }

}
