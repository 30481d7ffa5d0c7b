package listener

/**
 * Marks a screen that handles back itself (the post-login home asks before it quits).
 */
interface BackPressHandler
