/*
 * Base for stored addresses: subclasses supply the fields, and this class derives an emptiness
 * test, a map coordinate and a SHA-256 fingerprint that is cached after the first call. The hash
 * covers country id, street lines, city, county, state id and postal code, but not the formatted
 * text, state or country names, or coordinates.
 */
package org.valnoria.ldstools.core.recordmemberinfo.move

import com.google.android.gms.maps.model.LatLng
import java.security.MessageDigest
import java.util.Locale

abstract class DbAddress {
    abstract val formatted: String
    abstract val street1: String
    abstract val street2: String?
    abstract val city: String
    abstract val county: String?
    abstract val stateId: Long?
    abstract val state: String?
    abstract val postalCode: String?
    abstract val countryId: Long
    abstract val country: String
    abstract val lat: Double?
    abstract val lng: Double?

    private var hash: String? = null

    val isEmpty: Boolean
        get() {
            return street1.isBlank()
                    && street2 == null
                    && city.isBlank()
                    && county == null
                    && stateId == null
                    && state == null
                    && postalCode == null
        }

    val latLng: LatLng?
        get() {
            return if (lat != null && lng != null)
                LatLng(lat!!, lng!!)
            else
                null
        }

    fun sha256(): String {
        // Cache the hash
        hash?.let { return it }

        val digest = MessageDigest.getInstance("SHA-256").apply { reset() }

        digest.update(countryId.toString().toByteArray())
        digest.update(street1.toByteArray())
        street2?.let { digest.update(it.toByteArray()) }
        digest.update(city.toByteArray())
        // A blank county is skipped, just like a null one.
        if (!county.isNullOrBlank()) digest.update(county!!.toByteArray())
        stateId?.let { digest.update(it.toString().toByteArray()) }
        postalCode?.let { digest.update(it.toByteArray()) }

        // Each byte is masked to 0..255 and written as two lowercase hex digits, so -1 becomes ff,
        // and the 32 bytes give 64 characters.
        return digest.digest()
            .fold("") { str, it -> str + "%02x".format(Locale.US, it.toInt() and 0xFF) }
            .also { hash = it }
    }
}
