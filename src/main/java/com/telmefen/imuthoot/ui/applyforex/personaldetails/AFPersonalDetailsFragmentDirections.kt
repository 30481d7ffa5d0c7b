package com.telmefen.imuthoot.ui.applyforex.personaldetails

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telmefen.imuthoot.R

/** The forex personal details step's way on: to the identification step, or straight to the confirmation. */
object AFPersonalDetailsFragmentDirections {
    fun actionPersonalDetailsFragmentToIdentificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_personalDetailsFragment_to_identificationFragment)

    fun actionPersonalDetailsFragmentToConfirmForexFragment(editType: Int): NavDirections = object : NavDirections {
        override val actionId = R.id.action_personalDetailsFragment_to_confirmForexFragment
        override val arguments = Bundle().apply { putInt("edit_type", editType) }
    }
}
