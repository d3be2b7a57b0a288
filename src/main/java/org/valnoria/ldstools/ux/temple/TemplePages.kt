/*
 * Two temple pages, each holding the string resource id of its title.
 */
package org.valnoria.ldstools.ux.temple

import org.valnoria.ldstools.R

enum class TemplePages(val title: Int) {
    MINE(R.string.temples_mine),
    ALL(R.string.all),
}
