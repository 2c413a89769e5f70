/*
 * A password input row: a horizontal layout that inflates an edit field, a clear button and a
 * show/hide checkbox. It sets these up from the EditView styled attributes and wires listeners, so
 * the clear button follows whether there is text and the checkbox switches masking. Callers read
 * the trimmed input through text, or use etPassword directly.
 */
package views

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import com.meldatro.R
import skin.support.widget.SkinCompatLinearLayout
import utils.CommonUtils

class PasswordView @JvmOverloads constructor(
        mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : SkinCompatLinearLayout(mContext, attrs, defStyleAttr) {

    var etPassword: DinEditText
    private var btnClean: ImageButton
    private var cbShow: CheckBox


    init {
        var mHint = 0
        var mHasShow = false
        var mHasClean = false

        // Without attributes, as when built from code, both flags stay false, so the checkbox is
        // hidden and the clear button is never toggled; from XML each flag defaults to true.
        if (attrs != null){
            val ta1 = context.obtainStyledAttributes(attrs, R.styleable.EditView)
            try {
                mHint = ta1.getResourceId(R.styleable.EditView_hint, 0)
                mHasShow = ta1.getBoolean(R.styleable.EditView_showPassword,true)
                mHasClean = ta1.getBoolean(R.styleable.EditView_showClean,true)
            } finally {
                ta1.recycle()
            }
        }
        orientation = LinearLayout.HORIZONTAL
        descendantFocusability = FOCUS_BEFORE_DESCENDANTS

        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_password_edit, this, true)
        etPassword = view.findViewById(R.id.et_password)
        btnClean = view.findViewById(R.id.btn_clean)
        cbShow = view.findViewById(R.id.cb_show)
        // A zero resource id means no hint attribute was given, so the layout's own hint stays.
        if (mHint > 0) {
            etPassword.hint = CommonUtils.getString(mContext, mHint)
        }
        if(mHasShow){
            cbShow.visibility = (View.VISIBLE)
        }else{
            cbShow.visibility = (View.GONE)
        }
        CommonUtils.instance.disallowSpaces(etPassword)
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // mHasClean is captured once at construction; when it is false, the clear button keeps
            // whatever visibility the layout gave it.
            override fun afterTextChanged(s: Editable?) {
                if (mHasClean) {
                    if (TextUtils.isEmpty(s.toString())) {
                        btnClean.visibility = View.GONE
                    } else {
                        btnClean.visibility = View.VISIBLE
                    }
                }
            }
        })
        cbShow.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor at the end of the text after the mask changes, or at 0 when the text
            // is empty or blank.
            etPassword.setSelection(if (etPassword.text.isNullOrBlank()) 0 else etPassword.text.toString().length)
        }

        btnClean.setOnClickListener {
            // Clearing fires afterTextChanged, which hides the clear button again when mHasClean
            // is set.
            etPassword.setText("")
        }
    }

    var text: String = ""
        // Input with leading and trailing characters up to the space removed
        get() {
            var res = etPassword.text.toString()
            var i = res.length - 1
            var j = 0
            var left = false

            // Walks j forward past characters at or below 0x20, then walks i back the same way;
            // for "  ab c\n" j stops at 2 and i at 5, giving "ab c". Empty or all-blank input ends
            // with j past i and yields an empty string.
            while (j <= i) {
                val isWhiteSpace = res[if (left == false) j else i] <= 0x20.toChar()
                if (left == false) {
                    if (isWhiteSpace == false) {
                        left = true
                    } else {
                        j++
                    }
                } else {
                    if (isWhiteSpace == false) {
                        break
                    }
                    i--
                }
            }
            return res.subSequence(j, i + 1).toString()
        }
        set(value) {
            // The getter reads from etPassword and not from this field, so the widget holds the
            // value that is returned.
            field = value
            etPassword.setText(value)
        }

}
