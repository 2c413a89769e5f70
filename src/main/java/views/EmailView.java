package views;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatEditText;

/** Email input of the forgotten counter password screen; {@link #getEmail} gives the trimmed address. */
public class EmailView extends SkinCompatEditText {

    public EmailView(Context context) {
        this(context, null);
    }

    public EmailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    public String getEmail() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
