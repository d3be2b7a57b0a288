/*
 * Terms-of-use URL with an update timestamp; LdsTerms appends the default locale's three-letter
 * language code when constructed.
 */
package org.valnoria.mobile.about

import java.io.Serializable
import java.util.Locale

open class Terms(val updatedTimestamp: Long, val url: String) : Serializable {

    class LdsTerms(updatedTimestamp: Long) : org.valnoria.mobile.about.Terms(updatedTimestamp, "https://www.church.example/legal/terms?lang=" + Locale.getDefault().isO3Language)

}
