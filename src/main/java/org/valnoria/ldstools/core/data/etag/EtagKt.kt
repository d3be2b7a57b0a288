package org.valnoria.ldstools.core.data.etag
