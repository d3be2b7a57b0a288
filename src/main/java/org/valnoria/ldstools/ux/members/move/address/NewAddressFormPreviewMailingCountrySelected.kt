/*
 * No-op handler for a mailing country choice that ignores the selected country data.
 */
package org.valnoria.ldstools.ux.members.move.address

import org.valnoria.ldstools.database.form.entities.address.Country
import org.valnoria.ldstools.ui.model.form.AddressFormDropDownData

internal val NewAddressFormPreviewMailingCountrySelected = { _: AddressFormDropDownData.Data<Country> -> }
