package org.valnoria.ldstools.ux.covenantpath.returningmember
