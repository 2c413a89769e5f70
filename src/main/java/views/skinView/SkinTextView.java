/*
 * Text view that reads skin attributes from layout XML and keeps two pairs of resource ids, one
 * for the selected state and one for the unselected state. The constructor reads the ids, may
 * switch to a font loaded from assets, then calls applySkin. applySkin resolves the pair that
 * matches isSelect through CommonUtils and sets the background and text color. setSelect changes
 * the state and applies the skin again; any id left at zero is skipped, so that property keeps its
 * current value.
 */
package views.skinView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.solnera.util.FontLoader;
import com.meldatro.R;

import skin.support.widget.SkinCompatSupportable;

import utils.CommonUtils;

public class SkinTextView extends AppCompatTextView implements SkinCompatSupportable {

    /**
     * Stays false when the view is built without attributes; with attributes but no skinSelect
     * entry it becomes true.
     */
    private boolean isSelect = false;
    private final Context context;

    public SkinTextView(Context context) {
        this(context, null);
    }

    public SkinTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SkinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Without attributes no ids are read and applySkin is not called here.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Y2, 0, 0);
            try {
                isSelect = ta.getBoolean(R.styleable.Y2_skinSelect, true);
                mTextColorResId = ta.getResourceId(R.styleable.Y2_skinTextColor, 0);
                mSelectTextColorResId = ta.getResourceId(R.styleable.Y2_skinSelectTextColor, 0);
                mBackgroundResId = ta.getResourceId(R.styleable.Y2_skinBackground, 0);
                mSelectBackgroundResId = ta.getResourceId(R.styleable.Y2_skinSelectBackground, 0);
                // Any positive fontType selects the bundled font; zero or a missing attribute
                // keeps the default typeface.
                if (ta.getInt(R.styleable.Y2_fontType, 0) > 0) {
                    Typeface typeface = FontLoader.loadFont(context, "fonts/D-DIN.otf");
                    this.setTypeface(typeface);
                }
                // Runs inside the try so the TypedArray is recycled even if resolving a resource
                // throws.
                applySkin();
            } finally {
                ta.recycle();
            }
        }
    }

    /**
     * These initializers run right after super() returns and before the constructor body, so the
     * ids read above are not reset to zero.
     */
    private int mTextColorResId = 0;
    private int mSelectTextColorResId = 0;
    private int mBackgroundResId = 0;
    private int mSelectBackgroundResId = 0;

    @Override
    public void applySkin() {
        if (isSelect) {
            if (mSelectBackgroundResId != 0) {
                Drawable drawable = CommonUtils.getDrawable2(context, mSelectBackgroundResId);
                this.setBackground(drawable);
            }
            if (mSelectTextColorResId != 0) {
                int color = CommonUtils.getSkinColor(context, mSelectTextColorResId);
                this.setTextColor(color);
            }
        } else {
            if (mBackgroundResId != 0) {
                Drawable drawable = CommonUtils.getDrawable2(context, mBackgroundResId);
                this.setBackground(drawable);
            }
            if (mTextColorResId != 0) {
                int color = CommonUtils.getSkinColor(context, mTextColorResId);
                this.setTextColor(color);
            }
        }
    }

    public void setSelect(boolean isSelect) {
        // Passing the current state does nothing, which avoids a repeated resource lookup.
        if (this.isSelect != isSelect) {
            this.isSelect = isSelect;
            applySkin();
        }
    }

}
