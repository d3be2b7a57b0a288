/*
 * Lists bundled licenses, each pairing a display-name string resource with an asset file name; a
 * value crosses a Parcel as its ordinal alone.
 */
package org.valnoria.mobile.about

import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.StringRes

enum class License(@param:StringRes val nameId: Int, val assetName: String) : Parcelable {
    APACHE_V2(R.string.apache_v2, "apache_v2.txt"),
    MIT(R.string.mit, "mit_license.txt"),
    NANO_HTTPD(R.string.about_nano_httpd, "nanohttpd.txt"),
    GLIDE(R.string.about_glide, "glide.txt");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads this ordinal back as an index into values(), so entry order must
        // match on both sides.
        out.writeInt(ordinal)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<License> = object : Parcelable.Creator<License> {
            override fun newArray(size: Int): Array<License?> = arrayOfNulls(size)
            override fun createFromParcel(`in`: Parcel): License = values()[`in`.readInt()]
        }
    }
}
