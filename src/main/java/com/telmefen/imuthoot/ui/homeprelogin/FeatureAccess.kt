package com.telmefen.imuthoot.ui.homeprelogin

import repository.UserRepository

/** The repository's feature check (a static of the session) as this screen's Kotlin reaches it, through the instance. */
fun UserRepository.isFeatureBlocked(pageNo: Int): Boolean = UserRepository.isFeatureBlocked(pageNo)
