package org.valnoria.ldstools.ui.adapter
