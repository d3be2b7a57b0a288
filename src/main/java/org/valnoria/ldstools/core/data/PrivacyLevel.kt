/*
 * Lists privacy levels, each with a label and a description string resource; marked deprecated in
 * favour of the shared PrivacyLevel.
 */
package org.valnoria.ldstools.core.data

import androidx.annotation.StringRes

@Deprecated("Use Shared PrivacyLevel instead")
enum class PrivacyLevel(@StringRes val label: Int, @StringRes val description: Int) {
    STAKE(R.string.stake_members, R.string.stake_members_description),
    WARD(R.string.ward_members, R.string.ward_members_description),
    LEADERS(
        R.string.stake_and_ward_presidencies,
        R.string.stake_and_ward_presidencies_description
    );
}
