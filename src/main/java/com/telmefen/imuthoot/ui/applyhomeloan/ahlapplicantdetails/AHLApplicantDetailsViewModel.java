/*
 * A ViewModel with no fields or methods beyond what ViewModel provides.
 */
package com.telmefen.imuthoot.ui.applyhomeloan.ahlapplicantdetails;

import androidx.lifecycle.ViewModel;

public final class AHLApplicantDetailsViewModel extends ViewModel {
}
