package renew

import com.telmefen.imuthoot.data.api.response.Scheme

/** A renewal scheme was chosen. */
interface RenewListener {
    fun onRenewSchemeSelected(scheme: Scheme)
}
