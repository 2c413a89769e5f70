package views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import skin.support.widget.SkinCompatEditText;
import skin.support.widget.SkinCompatLinearLayout;

/**
 * Trade account input of the counter login screens. The arrow beside it opens the list of saved
 * accounts through {@link OnExpandCallback}; the screen closes that list again with
 * {@link #collapseExpand}.
 */
public class AccountView extends SkinCompatLinearLayout {

    public interface OnExpandCallback {
        void expand();

        void collapse();
    }

    private final SkinCompatEditText etAccount;
    private final ArrowView arrow;
    private boolean expanded;
    private OnExpandCallback callback;

    public AccountView(Context context) {
        this(context, null);
    }

    public AccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        etAccount = new SkinCompatEditText(context);
        etAccount.setSingleLine(true);
        etAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        addView(etAccount, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        float density = getResources().getDisplayMetrics().density;
        arrow = new ArrowView(context, null);
        LayoutParams params = new LayoutParams((int) (12 * density), (int) (7 * density));
        params.setMargins((int) (12 * density), 0, (int) (12 * density), 0);
        addView(arrow, params);
        arrow.setOnClickListener(v -> {
            if (expanded) {
                collapseExpand(true);
            } else {
                expanded = true;
                arrow.setRotation(180f);
                if (callback != null) callback.expand();
            }
        });
    }

    public String getMobile() {
        return etAccount.getText() == null ? "" : etAccount.getText().toString().trim();
    }

    public void setMobile(String mobile) {
        etAccount.setText(mobile == null ? "" : mobile);
        etAccount.setSelection(etAccount.length());
    }

    public void setOnExpandCallback(OnExpandCallback callback) {
        this.callback = callback;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Only for a single saved account or none: there is no list to open. */
    public void hideMore() {
        arrow.setVisibility(GONE);
    }

    public void collapseExpand() {
        collapseExpand(false);
    }

    /**
     * Turns the arrow back. With notify the callback closes the list too; without it the list is
     * already closing (its dismiss listener calls this).
     */
    public void collapseExpand(boolean notify) {
        expanded = false;
        arrow.setRotation(0f);
        if (notify && callback != null) callback.collapse();
    }
}
