/*
 * Declares the navigation route string for the digital recommend screen.
 */
package org.valnoria.ldstools.ux.digitalrecommend

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object DigitalRecommendRoute : SimpleNavFragmentRoute("temple/recommend/digital")
