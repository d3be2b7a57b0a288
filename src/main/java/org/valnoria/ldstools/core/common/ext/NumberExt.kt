package org.valnoria.ldstools.core.common.ext
