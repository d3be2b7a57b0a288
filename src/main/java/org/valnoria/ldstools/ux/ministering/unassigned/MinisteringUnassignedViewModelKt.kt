package org.valnoria.ldstools.ux.ministering.unassigned
