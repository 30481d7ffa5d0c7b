package renew

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The gold-loans list's renewal schemes sheet (the list holds none yet). */
class RenewBottomSheet : BottomSheetDialogFragment()
