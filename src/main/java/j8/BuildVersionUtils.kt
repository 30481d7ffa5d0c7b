package j8

import repository.UserRepository

/**
 * The loan services screen's gate: true when the server blocked the page with that number.
 */
object BuildVersionUtils {
    @JvmStatic
    fun isServiceBlocked(pageNo: Int) = UserRepository.isFeatureBlocked(pageNo)
}
