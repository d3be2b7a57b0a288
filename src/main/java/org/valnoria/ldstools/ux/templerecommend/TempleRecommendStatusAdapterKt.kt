package org.valnoria.ldstools.ux.templerecommend
