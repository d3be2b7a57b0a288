package org.valnoria.ldstools.ux.members.withoutcallings
