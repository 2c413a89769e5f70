package views;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import activity.PickActivity;
import skin.support.widget.SkinCompatEditText;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

/**
 * Mobile number input with its area code in front. Tapping the area code opens the country list
 * (PickActivity); the screen hands the picked code back through {@link #setAreaCode}.
 */
public class PhoneView extends SkinCompatLinearLayout {

    private final SkinCompatTextView tvAreaCode;
    private final SkinCompatEditText etMobile;

    public PhoneView(Context context) {
        this(context, null);
    }

    public PhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tvAreaCode = new SkinCompatTextView(context);
        tvAreaCode.setPadding(0, 0, padding, 0);
        tvAreaCode.setText("+852");
        tvAreaCode.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), PickActivity.class)));
        addView(tvAreaCode, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        etMobile = new SkinCompatEditText(context);
        etMobile.setSingleLine(true);
        etMobile.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(etMobile, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public String getAreaCode() {
        return tvAreaCode.getText().toString();
    }

    /** Takes the code with its leading "+", for example "+852". */
    public void setAreaCode(String areaCode) {
        tvAreaCode.setText(areaCode);
    }

    public String getMobile() {
        return etMobile.getText() == null ? "" : etMobile.getText().toString().trim();
    }

    public void setMobile(String mobile) {
        etMobile.setText(mobile == null ? "" : mobile);
        etMobile.setSelection(etMobile.length());
    }
}
