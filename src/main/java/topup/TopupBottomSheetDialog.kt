package topup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The gold-loan details' top-up schemes sheet (the details screen holds none yet). */
class TopupBottomSheetDialog : BottomSheetDialogFragment()
