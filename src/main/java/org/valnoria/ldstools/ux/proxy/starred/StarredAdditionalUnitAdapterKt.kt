package org.valnoria.ldstools.ux.proxy.starred
