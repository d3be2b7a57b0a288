package org.valnoria.ldstools.repo.push
