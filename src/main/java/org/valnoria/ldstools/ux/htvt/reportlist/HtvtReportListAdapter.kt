package org.valnoria.ldstools.ux.htvt.reportlist
