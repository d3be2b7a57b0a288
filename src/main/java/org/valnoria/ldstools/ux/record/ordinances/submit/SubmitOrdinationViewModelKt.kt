package org.valnoria.ldstools.ux.record.ordinances.submit
