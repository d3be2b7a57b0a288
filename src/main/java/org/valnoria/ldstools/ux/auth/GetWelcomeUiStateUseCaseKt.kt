package org.valnoria.ldstools.ux.auth
