package dashboardtasks

/**
 * The dues card's state from the amounts due: none left is 2 (all repaid), all below the branch
 * limit of 100 is 3 (pay at the branch), otherwise 1 (pay now).
 */
fun duesState(amounts: List<Double>): Int = when {
    amounts.isEmpty() -> 2
    amounts.all { it < 100.0 } -> 3
    else -> 1
}
