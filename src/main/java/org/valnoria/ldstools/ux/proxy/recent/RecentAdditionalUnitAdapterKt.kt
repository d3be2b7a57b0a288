package org.valnoria.ldstools.ux.proxy.recent
