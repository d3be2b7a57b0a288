package org.valnoria.ldstools.database.member.entities.covenantpath
