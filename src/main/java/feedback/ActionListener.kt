package feedback

/**
 * A screen that the post-login prompts and sheets hand an action code to (the home router's codes).
 */
interface ActionListener {
    fun onBottomSheetAction(actionCode: Int)
}
