package org.valnoria.ldstools.ux.calendar.subscription
