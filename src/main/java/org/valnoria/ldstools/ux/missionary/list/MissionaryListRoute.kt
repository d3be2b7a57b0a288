/*
 * Names the missionary list destination with the "missionary" route path.
 */
package org.valnoria.ldstools.ux.missionary.list

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object MissionaryListRoute : SimpleNavFragmentRoute("missionary")
