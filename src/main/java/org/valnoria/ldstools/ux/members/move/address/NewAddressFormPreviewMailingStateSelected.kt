/*
 * No-op handler for a mailing state choice that ignores the selected state data.
 */
package org.valnoria.ldstools.ux.members.move.address

import org.valnoria.ldstools.database.form.entities.address.State
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData

internal val NewAddressFormPreviewMailingStateSelected = { _: AddressFormDropDownData.Data<State> -> }
