package org.valnoria.mobile.ext
