package org.valnoria.mobile.about

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.support.annotation.StringRes

enum class CommonLibrary(@param:StringRes
                         private val nameId: Int,
                         @param:StringRes
                         private val copyright: Int,
                         private val license: License) : Parcelable {

    /**
     * 29 of the 34 entries use APACHE_V2. NANO_HTTPD and GLIDE carry their own License values, and
     * three entries use MIT. Declaration order fixes each ordinal (ANDROID_SUPPORT is 0,
     * HTTP_REQUEST is 33), and the parcel format depends on it, so the writer and the reader must
     * see the same order.
     */
    ANDROID_SUPPORT(R.string.about_android_support,
            R.string.about_android_support_copyright,
            License.APACHE_V2),

    ANDROID_ARCH_COMPONENTS(R.string.about_android_arch_components,
            R.string.about_android_arch_components_copyright,
            License.APACHE_V2),

    DAGGER_GOOGLE(R.string.about_dagger,
            R.string.about_dagger_google_copyright,
            License.APACHE_V2),

    DB_TOOLS(R.string.about_dbtools,
            R.string.about_dbtools_copyright,
            License.APACHE_V2),

    NANO_HTTPD(R.string.about_nano_httpd,
            R.string.about_nano_httpd_copyright,
            License.NANO_HTTPD),

    OK_HTTP(R.string.about_ok_http,
            R.string.about_ok_http_copyright,
            License.APACHE_V2),

    RETROFIT(R.string.about_retrofit,
            R.string.about_retrofit_copyright,
            License.APACHE_V2),

    EXO_MEDIA(R.string.about_exo_media,
            R.string.about_exo_media_copyright,
            License.APACHE_V2),

    PLAYLIST_CORE(R.string.about_playlist_core,
            R.string.about_playlist_copyright,
            License.APACHE_V2),

    GLIDE(R.string.about_glide,
            R.string.about_glide_copyright,
            License.GLIDE),

    THREE_TEN_ABP(R.string.about_three_ten_abp,
            R.string.about_three_ten_abp_copyright,
            License.APACHE_V2),

    ANDROID_JOB(R.string.about_android_job,
            R.string.about_android_job_copyright,
            License.APACHE_V2),

    APP_INTRO(R.string.about_app_intro,
            R.string.about_app_intro_copyright,
            License.APACHE_V2),

    TIMBER(R.string.about_timber,
            R.string.about_timber_copyright,
            License.APACHE_V2),

    KOTLIN(R.string.about_kotlin,
            R.string.about_kotlin_copyright,
            License.APACHE_V2),

    KOTLIN_ANDROID_EXTRAS_DELEGATES(R.string.about_kotlin_android_extra_delegates,
            R.string.about_kotlin_android_extra_delegates_copyright,
            License.MIT),

    MATERIAL_DIALOGS(R.string.about_material_dialogs,
            R.string.about_material_dialogs_copyright,
            License.MIT),

    MATERIAL_SPINNER(R.string.about_material_spinner,
            R.string.about_material_spinner_copyright,
            License.APACHE_V2),

    RECYCLERVIEW_FASTSCROLL(R.string.about_recyclerview_fastscroll,
            R.string.about_recyclerview_fastscroll_copyright,
            License.APACHE_V2),

    GSON(R.string.about_gson,
            R.string.about_gson_copyright,
            License.APACHE_V2),

    RX_JAVA(R.string.about_rxjava,
            R.string.about_rxjava_copyright,
            License.APACHE_V2),

    RX_ANDROID(R.string.about_rx_android,
            R.string.about_rx_android_copyright,
            License.APACHE_V2),

    RX_BINDING(R.string.about_rx_binding,
            R.string.about_rx_binding_copyright,
            License.APACHE_V2),

    JACKSON(R.string.about_jackson,
            R.string.about_jackson_copyright,
            License.APACHE_V2),

    JODA_TIME(R.string.about_joda_time,
            R.string.about_joda_time_copyright,
            License.APACHE_V2),

    JODA_TIME_ANDROID(R.string.about_joda_time_android,
            R.string.about_joda_time_android_copyright,
            License.APACHE_V2),

    APACHE_COMMONS_LANG(R.string.about_apache_commons_lang,
            R.string.about_apache_commons_lang_copyright,
            License.APACHE_V2),

    APACHE_COMMONS_IO(R.string.about_apache_commons_io,
            R.string.about_apache_commons_io_copyright,
            License.APACHE_V2),

    RECYCLER_EXTENSIONS(R.string.about_recycler_extensions,
            R.string.about_recycler_extensions_copyright,
            License.APACHE_V2),

    POCKET_KNIFE(R.string.about_pocket_knife,
            R.string.about_pocket_knife_copyright,
            License.APACHE_V2),

    POCKET_BUS(R.string.about_pocket_bus,
            R.string.about_pocket_bus_copyright,
            License.APACHE_V2),

    DISK_LRU_CACHE(R.string.about_disk_lru_cache,
            R.string.about_disk_lru_cache_copyright,
            License.APACHE_V2),

    BUTTER_KNIFE(R.string.about_butter_knife,
            R.string.about_butter_knife_copyright,
            License.APACHE_V2),

    HTTP_REQUEST(R.string.about_http_request,
            R.string.about_http_request_copyright,
            License.MIT);

    /**
     * Builds a fresh Library on every call, resolving both resource ids with getString; the
     * License is passed through unchanged.
     */
    fun getLibrary(context: Context): Library {
        return Library(
                context.getString(nameId),
                context.getString(copyright),
                license)
    }

    /**
     * Only the ordinal is written, because CREATOR rebuilds the entry by indexing values() with
     * it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.ordinal)
    }

    /**
     * Returns 0 because the parcel holds a single int and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * An entry may appear in several groups; GLIDE is in four. STANDARD_CORE_V3 holds 10
         * entries, which are STANDARD_CORE_V2's 11 minus RECYCLER_EXTENSIONS.
         */
        @JvmField val STANDARD_CORE_V3 = arrayOf(ANDROID_SUPPORT,
                ANDROID_ARCH_COMPONENTS,
                TIMBER,
                DB_TOOLS,
                KOTLIN,
                MATERIAL_DIALOGS,
                THREE_TEN_ABP,
                DAGGER_GOOGLE,
                GLIDE,
                KOTLIN_ANDROID_EXTRAS_DELEGATES)

        /**
         * NETWORK_CORE_V2 and NETWORK_CORE share RETROFIT and OK_HTTP and differ only in the third
         * entry, GSON versus JACKSON.
         */
        @JvmField val NETWORK_CORE_V2 = arrayOf(RETROFIT,
                OK_HTTP,
                GSON)

        @JvmField val MEDIA_CORE = arrayOf(EXO_MEDIA,
                PLAYLIST_CORE,
                GLIDE)

        /**
         * Differs from STANDARD_CORE_V2 by having POCKET_KNIFE and lacking ANDROID_ARCH_COMPONENTS
         * and KOTLIN_ANDROID_EXTRAS_DELEGATES.
         */
        @JvmField val STANDARD_CORE = arrayOf(ANDROID_SUPPORT,
                TIMBER,
                DB_TOOLS,
                KOTLIN,
                MATERIAL_DIALOGS,
                RECYCLER_EXTENSIONS,
                THREE_TEN_ABP,
                POCKET_KNIFE,
                DAGGER_GOOGLE,
                GLIDE)

        @JvmField val STANDARD_CORE_V2 = arrayOf(ANDROID_SUPPORT,
                ANDROID_ARCH_COMPONENTS,
                TIMBER,
                DB_TOOLS,
                KOTLIN,
                MATERIAL_DIALOGS,
                RECYCLER_EXTENSIONS,
                THREE_TEN_ABP,
                DAGGER_GOOGLE,
                GLIDE,
                KOTLIN_ANDROID_EXTRAS_DELEGATES)

        @JvmField val RX_CORE = arrayOf(RX_JAVA,
                RX_ANDROID,
                RX_BINDING)

        @JvmField val NETWORK_CORE = arrayOf(RETROFIT,
                OK_HTTP,
                JACKSON)

        @JvmField val CREATOR: Parcelable.Creator<CommonLibrary> = object: Parcelable.Creator<CommonLibrary> {
            override fun createFromParcel(input: Parcel): CommonLibrary{
                return CommonLibrary.values()[input.readInt()]
            }

            // Returns a null-filled array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<CommonLibrary?>{
                return arrayOfNulls(size)
            }
        }
    }
}
