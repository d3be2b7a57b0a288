/*
 * Packs and unpacks the contact screen's navigation arguments. toBundle writes both ids under
 * fixed keys, and fromBundle reads them back, requiring householdUuid and treating individualUuid
 * as optional.
 */
package org.valnoria.ldstools.ux.contact

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

data class ContactFragmentArgs(
    val householdUuid: String,
    val individualUuid: String? = null
) : NavArgs {
    fun toBundle(): Bundle = bundleOf(
        "householdUuid" to householdUuid,
        "individualUuid" to individualUuid
    )

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactFragmentArgs {
            // Bundle uses this loader if it has to unparcel stored values when they are first
            // read.
            bundle.classLoader = ContactFragmentArgs::class.java.classLoader
            val householdUuid: String
            // A missing key and a key that holds null both fail, each with its own message.
            if (bundle.containsKey("householdUuid")) {
                householdUuid = bundle.getString("householdUuid")
                    ?: throw IllegalArgumentException("Argument \"householdUuid\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"householdUuid\" is missing and does not have an android:defaultValue")
            }
            // An absent key and a stored null both give null.
            val individualUuid = if (bundle.containsKey("individualUuid")) bundle.getString("individualUuid") else null
            return ContactFragmentArgs(householdUuid, individualUuid)
        }
    }
}
