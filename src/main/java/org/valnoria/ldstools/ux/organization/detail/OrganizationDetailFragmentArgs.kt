/*
 * Converts the three navigation arguments of the organization detail screen between a typed object
 * and a Bundle. toBundle writes them under the keys orgName, orgType and orgUuid, and fromBundle
 * reads the same keys back, so the two must stay in step. orgName and orgType are required, while
 * orgUuid may be absent or null.
 */
package org.valnoria.ldstools.ux.organization.detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

data class OrganizationDetailFragmentArgs(
    val orgName: String,
    val orgType: String,
    val orgUuid: String? = null
) : NavArgs {
    fun toBundle() = bundleOf(
        "orgName" to orgName,
        "orgType" to orgType,
        "orgUuid" to orgUuid
    )

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrganizationDetailFragmentArgs {
            // Sets the class loader before any read, so stored values are unparcelled with this
            // app's classes.
            bundle.classLoader = OrganizationDetailFragmentArgs::class.java.classLoader
            val orgName = if (bundle.containsKey("orgName")) {
                bundle.getString("orgName") ?: throw IllegalArgumentException("Argument \"orgName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orgName\" is missing and does not have an android:defaultValue")
            }
            val orgType = if (bundle.containsKey("orgType")) {
                bundle.getString("orgType") ?: throw IllegalArgumentException("Argument \"orgType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"orgType\" is missing and does not have an android:defaultValue")
            }
            // A missing orgUuid key and a stored null both give null, which matches the
            // constructor default.
            val orgUuid = if (bundle.containsKey("orgUuid")) bundle.getString("orgUuid") else null
            return OrganizationDetailFragmentArgs(orgName, orgType, orgUuid)
        }
    }
}
