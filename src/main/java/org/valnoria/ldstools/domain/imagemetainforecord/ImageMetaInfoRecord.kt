/*
 * Concrete image metadata record; every field and every mapping it uses is inherited from its base
 * class.
 */
package org.valnoria.ldstools.domain.imagemetainforecord

class ImageMetaInfoRecord : ImageMetaInfoRecordBaseRecord() {

}
