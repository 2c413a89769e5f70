package activity

class UpdateSortListCoroutine(
    private val activity: OptionalEditActivity,
    private val sorts: List<String>
) {

    suspend operator fun invoke() {
        // Hands the pinned order on to OptionalEditActivity, which saves it.
        activity.saveSortOrder(sorts)
    }
}
