/*
 * Defines each ordinance action as an enum entry that bundles an icon, a string-resource title and
 * the set of permissions tied to that action. Because the permissions parameter is typed
 * Set<Permission>, the Permission.RECOMMEND_MELCHIZEDEK, RECORD_MELCHIZEDEK and RECORD_AARONIC
 * references must resolve to sets, supplied by the imported repository declarations. They are not
 * single Permission entries.
 */
package org.valnoria.ldstools.model.data.record.ordinance

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import org.valroro.membertools.shared.sync.data.Permission
import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.repository.individual.RECOMMEND_MELCHIZEDEK
import org.valnoria.ldstools.model.repository.individual.RECORD_AARONIC
import org.valnoria.ldstools.model.repository.individual.RECORD_MELCHIZEDEK
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.accountTie
import org.valnoria.ldstools.ui.icons.filled.aaronicPriesthood
import org.valnoria.ldstools.ui.icons.filled.baptism

enum class RecordOrdinanceType(
    val imageVector: ImageVector,
    @StringRes val titleRes: Int,
    val permissions: Set<Permission>
) {
    /**
     * This is the only entry that builds its permission set inline, as a one-element set.
     */
    BAPTISM_CONFIRMATION(
        imageVector = AppIcons.Filled.baptism,
        titleRes = R.string.record_baptism_confirmation,
        permissions = setOf(Permission.RECORD_BAPTISM_CONFIRMATION)
    ),
    /**
     * This shares the accountTie icon with RECORD_MELCHIZEDEK, so only the title and permissions
     * tell the two apart.
     */
    SUBMIT_MELCHIZEDEK(
        imageVector = AppIcons.Filled.accountTie,
        titleRes = R.string.submit_melchizedek_priesthood_ordination,
        permissions = Permission.RECOMMEND_MELCHIZEDEK
    ),
    RECORD_MELCHIZEDEK(
        imageVector = AppIcons.Filled.accountTie,
        titleRes = R.string.record_melchizedek_priesthood_ordination,
        permissions = Permission.RECORD_MELCHIZEDEK
    ),
    RECORD_AARONIC(
        imageVector = AppIcons.Filled.aaronicPriesthood,
        titleRes = R.string.record_aaronic_priesthood_ordination,
        permissions = Permission.RECORD_AARONIC
    ),
}
