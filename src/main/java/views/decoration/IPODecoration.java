package views.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import views.decoration.listener.PowerGroupListener;

/**
 * Group headers for a vertical list: the first item of each group (where
 * {@link PowerGroupListener#getGroupName} changes) gets the group's header view above it, and the
 * header of the group at the top stays pinned while its items scroll, pushed up by the next one.
 * Header views are cached by position; clearCache drops them after the data changes.
 */
public class IPODecoration extends RecyclerView.ItemDecoration {

    private final PowerGroupListener listener;
    private final int groupHeight;
    private final int groupBackground;
    private final SparseArray<View> headers = new SparseArray<>();

    private IPODecoration(PowerGroupListener listener, int groupHeight, int groupBackground) {
        this.listener = listener;
        this.groupHeight = groupHeight;
        this.groupBackground = groupBackground;
    }

    public void clearCache() {
        headers.clear();
    }

    public void clearCache(RecyclerView recyclerView) {
        clearCache();
        recyclerView.invalidateItemDecorations();
    }

    private String nameOf(int position) {
        return position < 0 ? null : listener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = nameOf(position);
        return position == 0 || (name != null && !name.equals(nameOf(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && nameOf(position) != null && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || nameOf(position) == null) continue;
            int bottom;
            if (i == 0) {
                // The pinned header: at the top, unless the next group's first item pushes it up.
                bottom = Math.max(groupHeight, child.getTop());
                if (position + 1 < state.getItemCount() && isFirstInGroup(position + 1)) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else if (isFirstInGroup(position)) {
                bottom = child.getTop();
            } else {
                continue;
            }
            View header = headerAt(position, right - left);
            if (header == null) continue;
            c.save();
            c.translate(left, bottom - groupHeight);
            header.draw(c);
            c.restore();
        }
    }

    private View headerAt(int position, int width) {
        View header = headers.get(position);
        if (header == null) {
            header = listener.getGroupView(position);
            if (header == null) return null;
            if (groupBackground != 0) header.setBackgroundColor(groupBackground);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
            header.layout(0, 0, width, groupHeight);
            headers.put(position, header);
        }
        return header;
    }

    public static class Builder {
        private final PowerGroupListener listener;
        private int groupHeight;
        private int groupBackground;

        private Builder(PowerGroupListener listener) {
            this.listener = listener;
        }

        /** The context is the screen the list belongs to; headers come from the listener. */
        public static Builder init(Context context, PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        /** The colour filled behind each header view; 0 keeps the header's own background. */
        public Builder setGroupBackground(int color) {
            this.groupBackground = color;
            return this;
        }

        public IPODecoration build() {
            return new IPODecoration(listener, groupHeight, groupBackground);
        }
    }
}
