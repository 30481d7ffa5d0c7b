/*
 * A view model that declares nothing and adds nothing to ViewModel.
 */
package com.telmefen.imuthoot.ui.applyvehicleloan.personal_details;

import androidx.lifecycle.ViewModel;

public final class AVLPersonalDetailsViewModel extends ViewModel {
}
