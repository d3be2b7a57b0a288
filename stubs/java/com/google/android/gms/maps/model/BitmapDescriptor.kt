// Stand-in for Play services' map part (play-services-maps: BitmapDescriptor, BitmapDescriptorFactory),
// which this host lacks (a device part). The factory needs no initialization: a descriptor keeps the
// image it was made from.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(val bitmap: Bitmap)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image)
}
