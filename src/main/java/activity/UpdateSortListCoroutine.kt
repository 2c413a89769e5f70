package activity

class UpdateSortListCoroutine(
    private val activity: OptionalEditActivity,
    private val sorts: List<String>
) {

    suspend operator fun invoke() {
        // Only saves through OptionalEditActivity; no server request is made here.
        OptionalEditActivity.saveSorts(activity, sorts)
    }
}
