/*
 * Wraps a ServiceError in an exception whose message is the enum constant's name.
 */
package org.valnoria.ldstools.webservice

class ServiceException(val errorCode: ServiceError) : Exception(errorCode.toString())
