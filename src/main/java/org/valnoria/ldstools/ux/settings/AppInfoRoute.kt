/*
 * Defines a single navigation route object keyed by the string "appInfo".
 */
package org.valnoria.ldstools.ux.settings

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object AppInfoRoute : SimpleNavFragmentRoute("appInfo")
