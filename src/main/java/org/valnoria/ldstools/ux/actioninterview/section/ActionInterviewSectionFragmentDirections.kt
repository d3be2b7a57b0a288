/*
 * Builds the navigation action from the section screen to the person screen and carries a section
 * name and section type as its arguments. A private data class holds both values and supplies the
 * action id and an argument Bundle. Callers can only reach it through the companion factory, which
 * returns it typed as NavDirections.
 */
package org.valnoria.ldstools.ux.actioninterview.section

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.report.ActionInterviewSectionType

class ActionInterviewSectionFragmentDirections private constructor() {
    private data class ActionActionInterviewSectionFragmentToActionInterviewPersonFragment(
        val sectionName: String,
        val sectionType: ActionInterviewSectionType,
    ) : NavDirections {
        override val actionId: Int = R.id.action_actionInterviewSectionFragment_to_actionInterviewPersonFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // The getter builds a new Bundle on every read, so each caller gets its own copy
                // of the arguments.
                val result = Bundle()
                result.putString("sectionName", this.sectionName)
                // The type is checked at runtime. If it is Parcelable it is stored with
                // putParcelable; if not, a Serializable type is stored with putSerializable; a
                // type that is neither makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(ActionInterviewSectionType::class.java)) {
                    result.putParcelable("sectionType", this.sectionType as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ActionInterviewSectionType::class.java)) {
                    result.putSerializable("sectionType", this.sectionType as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(ActionInterviewSectionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The only way to create the action, and it needs both arguments, so a Bundle is never
         * built with either key missing.
         */
        fun actionActionInterviewSectionFragmentToActionInterviewPersonFragment(
            sectionName: String,
            sectionType: ActionInterviewSectionType,
        ): NavDirections =
            ActionActionInterviewSectionFragmentToActionInterviewPersonFragment(sectionName, sectionType)
    }
}
