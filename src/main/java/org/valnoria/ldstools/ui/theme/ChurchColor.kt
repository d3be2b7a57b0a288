/*
 * Holds a fixed set of opaque colours in one object: four hues with four shades each, then a black
 * and a ramp of grays.
 */
package org.valnoria.ldstools.ui.theme

import androidx.compose.ui.graphics.Color

object ChurchColor {
    /**
     * Each value is an ARGB literal whose leading ff byte makes it fully opaque; within a hue, a
     * higher suffix is darker, e.g. Blue10 7de3f4 down to Blue40 003057.
     */
    val Blue10 = Color(0xff7de3f4)
    val Blue20 = Color(0xff01b6d1)
    val Blue30 = Color(0xff006184)
    val Blue40 = Color(0xff003057)

    val Red10 = Color(0xfffc4e6d)
    val Red20 = Color(0xffbd0057)
    val Red30 = Color(0xff8f124a)
    val Red40 = Color(0xff6e0d33)

    val Yellow10 = Color(0xffffb81c)
    val Yellow20 = Color(0xfff68d2e)
    val Yellow30 = Color(0xffd45311)
    val Yellow40 = Color(0xff674730)

    val Green10 = Color(0xffbed21e)
    val Green20 = Color(0xff6db344)
    val Green30 = Color(0xff318d43)
    val Green40 = Color(0xff235c35)

    /**
     * The grays darken as the suffix rises, from Gray02 near white to Gray60, and Black125 is
     * darker than all of them.
     */
    val Black125 = Color(0xff0d0f10)
    val Gray02 = Color(0xfff7f8f8)
    val Gray03 = Color(0xffeff0f0)
    val Gray05 = Color(0xffe0e2e2)
    val Gray10 = Color(0xffd0d3d3)
    val Gray15 = Color(0xffbdc0c0)
    val Gray20 = Color(0xffa9adad)
    val Gray25 = Color(0xff9da1a1)
    val Gray30 = Color(0xff878a8c)
    val Gray35 = Color(0xff676b6e)
    val Gray40 = Color(0xff53575b)
    val Gray60 = Color(0xff3a3d40)
}
