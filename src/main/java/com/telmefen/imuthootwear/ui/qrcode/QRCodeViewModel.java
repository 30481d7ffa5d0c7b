package com.telmefen.imuthootwear.ui.qrcode;

import androidx.lifecycle.ViewModel;

import w2.J_2;
import w2.u_2;
import w2.z_2;

public final class QRCodeViewModel extends ViewModel {

    public final J_2 _scanning = z_2.b(Boolean.FALSE);

    /**
     * scanState wraps the same _scanning flow, which starts as false.
     */
    public final u_2 scanState = new u_2(_scanning);
}
