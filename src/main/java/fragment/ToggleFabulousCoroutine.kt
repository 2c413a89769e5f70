/*
 * Edits a comment's like flag and count in place in the adapter's list, showing a "+1" popup only
 * when a like is added.
 */
package fragment

import android.view.View
import com.meldatro.R

// Toggles the like state of the comment with the given id and refreshes its row.
suspend fun CommentListFragment.toggleFabulous(id: Int, view: View) {
    // Linear scan that stops at the first matching id; if no item matches, nothing changes.
    for (i in this.commentAdapter.data.indices) {
        if (this.commentAdapter.data[i].id != id) {
            continue
        }
        if (this.commentAdapter.data[i].isFabulous == 0) {
            this.goodView.setText("+1", this.getMContext().getColor(R.color.V3), 14)
            this.goodView.show(view)
            this.commentAdapter.data[i].isFabulous = 1
            this.commentAdapter.data[i].fabulousNum++
        } else {
            // The count is floored at zero, so unliking with 0 likes keeps 0, not -1.
            this.commentAdapter.data[i].fabulousNum =
                if (this.commentAdapter.data[i].fabulousNum - 1 < 0) 0 else this.commentAdapter.data[i].fabulousNum - 1
            this.commentAdapter.data[i].isFabulous = 0
        }
        this.commentAdapter.notifyItemChanged(i)
        break
    }
}
