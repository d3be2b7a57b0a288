package org.valnoria.ldstools.ux.members.movedin
