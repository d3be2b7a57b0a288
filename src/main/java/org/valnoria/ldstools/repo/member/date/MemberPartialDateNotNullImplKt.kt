package org.valnoria.ldstools.repo.member.date
