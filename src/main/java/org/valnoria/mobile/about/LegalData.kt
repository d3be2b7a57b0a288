package org.valnoria.mobile.about

class LegalData(
    val termsTimestamp: Long,
    val privacyTimestamp: Long,
    val copyrightYear: Long,
    val timestamp: Long
) {

    override fun toString(): String {
        return "LegalData{" + "termsTimestamp=" + termsTimestamp + ", privacyTimestamp=" + privacyTimestamp + ", copyright=" + copyrightYear + ", timestamp=" + timestamp + '}'.toString()
    }

    companion object
}
