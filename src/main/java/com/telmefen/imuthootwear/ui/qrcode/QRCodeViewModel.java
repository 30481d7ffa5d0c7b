/*
 * Holds a boolean flag, starting false, in a mutable state flow and exposes it as a read-only
 * StateFlow.
 */
package com.telmefen.imuthootwear.ui.qrcode;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class QRCodeViewModel extends ViewModel {

    public final MutableStateFlow _scanning = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * Observers can read the flag through scanState but cannot set it.
     */
    public final StateFlow scanState = FlowKt.asStateFlow(_scanning);
}
