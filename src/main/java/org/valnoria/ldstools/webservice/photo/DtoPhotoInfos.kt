package org.valnoria.ldstools.webservice.photo

//Models the JSON sent from the server when requesting photos.  We can get more than one photo for an individual?  Primarily assume the first one is the listed photo.
class DtoPhotoInfos {
    var copyright: String? = null
    var memberPhotoInfo: List<DtoPhotoInfo>? = ArrayList()

    val photoInfo: DtoPhotoInfo
        get() {
            // Falls back to an empty DtoPhotoInfo, so callers never get null even when the list is
            // null or empty.
            var primaryPhotoInfo = DtoPhotoInfo()
            if (memberPhotoInfo != null && !memberPhotoInfo!!.isEmpty()) {
                // Only the first entry is treated as the primary photo; any others are ignored
                // here.
                primaryPhotoInfo = memberPhotoInfo!!.get(0)
            }
            return primaryPhotoInfo
        }
}
