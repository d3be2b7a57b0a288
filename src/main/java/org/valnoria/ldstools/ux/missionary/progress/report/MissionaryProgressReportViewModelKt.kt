package org.valnoria.ldstools.ux.missionary.progress.report
