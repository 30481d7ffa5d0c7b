package r9

/**
 * The loan services screen's sheet for a product that needs a complete profile.
 */
class InfoBottomSheet : FeatureBottomSheet()
