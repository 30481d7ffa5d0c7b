/*
 * Stateless view model with no fields; it only calls ViewModel's constructor.
 */
package com.telmefen.imuthoot.ui.camera;

import androidx.lifecycle.ViewModel;

public final class CameraIntermediateViewModel extends ViewModel {
    public CameraIntermediateViewModel() {
        super();
    }
}
