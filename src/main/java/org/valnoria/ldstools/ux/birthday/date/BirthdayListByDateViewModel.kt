package org.valnoria.ldstools.ux.birthday.date
