package org.valnoria.ldstools.ux.temple.list
