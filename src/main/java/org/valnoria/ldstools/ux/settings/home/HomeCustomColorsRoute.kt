/*
 * Navigation route for the home custom-colour settings screen, at path "settings/home".
 */
package org.valnoria.ldstools.ux.settings.home

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object HomeCustomColorsRoute : SimpleNavFragmentRoute("settings/home")
