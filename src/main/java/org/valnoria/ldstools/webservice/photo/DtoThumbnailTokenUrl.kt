package org.valnoria.ldstools.webservice.photo

//Models the JSON sent from the server when requesting a thumbnailTokenUrl
class DtoThumbnailTokenUrl {
    /**
     * Holds the value returned by thumbnailUrl.
     */
    var tokenUrl: String? = null
}
