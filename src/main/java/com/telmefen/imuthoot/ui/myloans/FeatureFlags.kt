package com.telmefen.imuthoot.ui.myloans

import repository.UserRepository

/** The server's switch for a page, as the my-loans screen asks it of its repository. */
fun UserRepository.isFeatureDisabled(pageNo: Int): Boolean = UserRepository.isFeatureDisabled(pageNo)
