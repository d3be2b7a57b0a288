package org.valroro.membertools.shared.service
