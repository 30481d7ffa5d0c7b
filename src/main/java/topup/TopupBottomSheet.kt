package topup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The gold-loans list's top-up schemes sheet (the list holds none yet; its filter opens it when one is set). */
class TopupBottomSheet : BottomSheetDialogFragment()
