/*
 * Seven text sizes in rising order, each pairing a short code with a font size.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions.type

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

enum class ContentTextSizeType(val sizeCode: String, val fontSize: TextUnit) {
    XS("xs", 12.sp),
    S("s", 15.sp),
    M("m", 18.sp),
    L("l", 21.sp),
    XL("xl", 26.sp),
    XXL("xxl", 40.sp),
    XXXL("xxxl", 60.sp);

    fun nextSmaller(): ContentTextSizeType {
        // Clamps at the low end: XS stays XS, M steps to S.
        return if (this == XS) this else entries[ordinal - 1]
    }

    fun nextLarger(): ContentTextSizeType {
        // XXXL stays XXXL; L steps to XL.
        return if (this == XXXL) this else entries[ordinal + 1]
    }
}
