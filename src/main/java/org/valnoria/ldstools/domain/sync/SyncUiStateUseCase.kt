package org.valnoria.ldstools.domain.sync
