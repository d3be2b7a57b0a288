/*
 * Holds the fixed map card aspect ratio, 500 by 200, giving 2.5.
 */
package org.valnoria.ldstools.ui.map

object MapsConst {

    const val CARD_ASPECT_RATIO = 500f / 200f

}
