/*
 * Lays out thumbnails as equal squares, three to a row with a 4 dp gap, each loaded with Glide.
 * set only stores addresses, and notifyDataChanged must follow to rebuild the children. onMeasure
 * sizes the squares from the width, and onLayout places them row by row.
 */
package views.imagewatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.meldatro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a comment as square thumbnails, three to a row. A tap on one hands the thumbnail,
 * all thumbnails by position and all picture addresses to the {@link Callback}, which opens the
 * viewer.
 */
public class MessagePicturesLayout extends ViewGroup {

    public interface Callback {
        void onThumbPictureClick(ImageView i, SparseArray<ImageView> imageGroupList, List<Object> urlList);

        void addPicture();

        void delPicture(int position);
    }

    private static final int COLUMNS = 3;
    private final int gap;
    private final List<String> urls = new ArrayList<>();
    private Callback callback;

    public MessagePicturesLayout(Context context) {
        this(context, null);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void set(List<String> urlList) {
        urls.clear();
        if (urlList != null) urls.addAll(urlList);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Rebuilds the thumbnails from the addresses last given to {@link #set}. */
    public void notifyDataChanged() {
        removeAllViews();
        SparseArray<ImageView> group = new SparseArray<>();
        // A copy taken at rebuild time, so a later set does not change what a click hands over
        // until the next rebuild.
        List<Object> urlList = new ArrayList<>(urls);
        for (int i = 0; i < urls.size(); i++) {
            ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(thumb).load(urls.get(i)).placeholder(R.drawable.placeholder_image).into(thumb);
            thumb.setOnClickListener(v -> {
                if (callback != null) callback.onThumbPictureClick((ImageView) v, group, urlList);
            });
            // Keyed by position, which lets the viewer map the tapped thumbnail back to its index.
            group.put(i, thumb);
            addView(thumb);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Three cells share the width left after padding and two gaps. With 320 px, no padding and
        // an 8 px gap, the cell is (320 - 16) / 3 = 101 px.
        int cell = (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
        // Rounds up, so 4 thumbnails need 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        // Clamped to 0 when padding and gaps exceed the width.
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // No children gives zero height. Two rows of 101 px with an 8 px gap make 210 px plus
        // padding, before resolveSize fits this to the parent's limit.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int size = getChildAt(i).getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (size + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (size + gap);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }
}
