package org.valnoria.ldstools.core.data.templerecommend
