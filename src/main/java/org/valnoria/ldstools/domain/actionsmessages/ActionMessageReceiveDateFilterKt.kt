package org.valnoria.ldstools.domain.actionsmessages
