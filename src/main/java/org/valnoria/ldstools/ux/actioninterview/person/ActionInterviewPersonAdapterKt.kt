package org.valnoria.ldstools.ux.actioninterview.person
