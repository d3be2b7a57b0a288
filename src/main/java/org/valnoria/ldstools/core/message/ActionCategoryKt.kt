package org.valnoria.ldstools.core.message
