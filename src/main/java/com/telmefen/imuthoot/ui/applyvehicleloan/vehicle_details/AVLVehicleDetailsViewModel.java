/*
 * An empty ViewModel subclass with no fields and no methods.
 */
package com.telmefen.imuthoot.ui.applyvehicleloan.vehicle_details;

import androidx.lifecycle.ViewModel;

public final class AVLVehicleDetailsViewModel extends ViewModel {
}
