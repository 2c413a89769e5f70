/*
 * An EditText for a six-digit numeric code, shown masked and spread out, that hands its text to a
 * listener whenever it reaches six characters.
 */
package views.skinView;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import skin.support.widget.SkinCompatEditText;

/**
 * Input of a six-digit code (trade password or SMS code), shown masked and spaced out. When the
 * sixth digit is typed the whole code goes to the {@link OnOtpCompletionListener}.
 */
public class SkinOtpView extends SkinCompatEditText {

    public interface OnOtpCompletionListener {
        void onOtpCompleted(String otp);
    }

    private static final int ITEM_COUNT = 6;
    private OnOtpCompletionListener listener;

    public SkinOtpView(Context context) {
        this(context, null);
    }

    public SkinOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Typing or pasting past six characters is cut to six, so the check below never sees more
        // than six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        setGravity(Gravity.CENTER);
        // Adds one em of space between the digits.
        setLetterSpacing(1f);
        setCursorVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change that leaves exactly six characters, including setText from
                // code. Nothing fires while no listener is set, and a code already complete when
                // the listener is set later is not reported.
                if (s.length() == ITEM_COUNT && listener != null) listener.onOtpCompleted(s.toString());
            }
        });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        this.listener = listener;
    }
}
