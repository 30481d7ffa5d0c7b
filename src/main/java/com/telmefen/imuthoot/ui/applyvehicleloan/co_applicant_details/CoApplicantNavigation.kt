@file:JvmName("CoApplicantNavigation")
package com.telmefen.imuthoot.ui.applyvehicleloan.co_applicant_details

import androidx.navigation.NavController

// The shared view model's navigation event carries a destination id, or its idle value once reset:
// only an id is navigated to.
fun NavController.navigate(destination: Any?) {
    if (destination is Int) {
        navigate(destination)
    }
}
