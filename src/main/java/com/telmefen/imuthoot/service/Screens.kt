package com.telmefen.imuthoot.service

/** The pre-login home, named so that the push service and the reminder build before that screen does. */
const val HOME_PRE_LOGIN = "com.telmefen.imuthoot.ui.homeprelogin.HomePreLoginActivity"
