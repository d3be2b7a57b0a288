/*
 * Bundles header display info with two boolean recommendation flags into one value.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

data class Profile(
    val userInfo: DisplayHeaderInfo,
    val showTempleRecommendAlert: Boolean,
    val showDigitalRecommend: Boolean,
)
