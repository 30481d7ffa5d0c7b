package com.telmefen.imuthoot.ui.home

import repository.UserRepository

/** The repository's feature check (a static of the session) as this screen's Kotlin reaches it, through the instance. */
fun UserRepository.isFeatureLocked(pageNo: Int): Boolean = UserRepository.isFeatureLocked(pageNo)
