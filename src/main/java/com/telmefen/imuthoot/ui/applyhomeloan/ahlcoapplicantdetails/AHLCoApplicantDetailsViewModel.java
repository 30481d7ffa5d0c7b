/*
 * A ViewModel with no fields or methods beyond what ViewModel provides.
 */
package com.telmefen.imuthoot.ui.applyhomeloan.ahlcoapplicantdetails;

import androidx.lifecycle.ViewModel;

public final class AHLCoApplicantDetailsViewModel extends ViewModel {
}
