package org.valnoria.ldstools.ux.ministering.assigned
