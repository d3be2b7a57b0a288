/*
 * Holds the two navigation arguments for the action-interview person screen and converts them to
 * and from an Android Bundle under the keys "sectionName" and "sectionType". toBundle and
 * fromBundle must use the same keys, and fromBundle throws IllegalArgumentException when either
 * key is missing or holds null.
 */
package org.valnoria.ldstools.ux.actioninterview.person

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.valnoria.ldstools.model.data.report.ActionInterviewSectionType

data class ActionInterviewPersonFragmentArgs(
    val sectionName: String,
    val sectionType: ActionInterviewSectionType,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("sectionName", sectionName)
        // The Parcelable check runs first, so a type that is both Parcelable and Serializable is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ActionInterviewSectionType::class.java)) {
            putParcelable("sectionType", sectionType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ActionInterviewSectionType::class.java)) {
            putSerializable("sectionType", sectionType as Serializable)
        } else {
            throw UnsupportedOperationException("${ActionInterviewSectionType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActionInterviewPersonFragmentArgs {
            // Setting the class loader before any read lets the Bundle unpack a Parcelable or
            // Serializable value of an app class.
            bundle.classLoader = ActionInterviewPersonFragmentArgs::class.java.classLoader
            val sectionName = if (bundle.containsKey("sectionName")) {
                bundle.getString("sectionName") ?: throw IllegalArgumentException("Argument \"sectionName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"sectionName\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("sectionType")) {
                throw IllegalArgumentException("Required argument \"sectionType\" is missing and does not have an android:defaultValue")
            }
            // This repeats the type check from toBundle, so an unsupported type fails with the
            // same message before any value is read.
            if (!Parcelable::class.java.isAssignableFrom(ActionInterviewSectionType::class.java) && !Serializable::class.java.isAssignableFrom(ActionInterviewSectionType::class.java)) {
                throw UnsupportedOperationException("${ActionInterviewSectionType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // get returns the value in whichever form toBundle stored it, and the nullable cast
            // lets a stored null reach the explicit error below.
            val sectionType = bundle.get("sectionType") as ActionInterviewSectionType?
                ?: throw IllegalArgumentException("Argument \"sectionType\" is marked as non-null but was passed a null value.")
            return ActionInterviewPersonFragmentArgs(sectionName, sectionType)
        }
    }
}
