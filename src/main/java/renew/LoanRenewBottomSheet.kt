package renew

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The gold-loan details' renewal schemes sheet (the details screen holds none yet). */
class LoanRenewBottomSheet : BottomSheetDialogFragment()
