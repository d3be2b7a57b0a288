package org.valnoria.ldstools.ux.quarterlyreport.list
