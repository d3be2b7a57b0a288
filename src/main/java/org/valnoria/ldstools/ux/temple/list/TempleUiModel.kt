/*
 * Models list rows as temple entries or section headers, each carrying header text used for
 * grouping.
 */
package org.valnoria.ldstools.ux.temple.list

import java.util.Locale
import org.valnoria.ldstools.database.temple.name.TempleName

sealed class TempleUiModel(val headerText: String) {

    data class Temple(
        val info: TempleName,
    ) : TempleUiModel(
        info.name.firstOrNull()?.toString()?.uppercase(Locale.getDefault()).orEmpty()
    )

    data class Header(val value: String) : TempleUiModel(value)

}
