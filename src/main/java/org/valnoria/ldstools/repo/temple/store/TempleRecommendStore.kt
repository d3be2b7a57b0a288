package org.valnoria.ldstools.repo.temple.store
