package org.valnoria.ldstools.core.data.language
