package org.valroro.membertools.shared.sync.domain
