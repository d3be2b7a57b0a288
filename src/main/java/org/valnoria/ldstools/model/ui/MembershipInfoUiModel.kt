/*
 * Describes list rows in a closed set of four kinds: headers, plain items, clickable items and
 * buttons. Each kind forwards its own id to the shared adapterId.
 */
package org.valnoria.ldstools.model.ui

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import org.valroro.membertools.shared.sync.data.Permission

/**
 * Every subclass passes its id here, so adapterId always equals that id. Nothing here stops two
 * rows from sharing one.
 */
sealed class MembershipInfoUiModel(val adapterId: String) {

    data class Header(
        val id: String,
        @StringRes val titleRes: Int,
    ) : MembershipInfoUiModel(id)

    data class Item(
        val id: String,
        @StringRes val titleRes: Int,
        @StringRes val subtitleRes: Int? = null,
        val subtitle: CharSequence? = null,
        val isPrivate: Boolean = false,
    ) : MembershipInfoUiModel(id)

    /**
     * data is typed Any?, so any reader must cast it to use it.
     */
    data class ClickableItem(
        val id: String,
        val type: MembershipInfoClickableItem,
        val enabled: Boolean,
        @StringRes val titleRes: Int,
        @StringRes val subtitleRes: Int? = null,
        val subtitle: CharSequence? = null,
        val trailingIcon: ImageVector? = null,
        val data: Any? = null,
    ) : MembershipInfoUiModel(id)

    /**
     * The permissions only travel with the button and are not checked in this file.
     */
    data class Button(
        val id: String,
        val button: MembershipInfoButton,
        val permissions: Collection<Permission>,
    ) : MembershipInfoUiModel(id)

}
