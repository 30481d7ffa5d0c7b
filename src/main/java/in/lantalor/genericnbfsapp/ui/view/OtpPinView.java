/*
 * Compound view for entering a short numeric code in a row of single-character EditTexts: otp1 to
 * otp4, plus otp5, which showFifthField reveals. The constructor inflates otp_input_layout, and
 * onFinishInflate binds the fields and then gives each EditText child this view as its key
 * listener and the watchers that move focus forward once a box holds text. onKey moves back on
 * delete in an empty box and clears a box before a digit goes into it. getOtp joins the text of
 * every EditText child of otpParent, and setOtp fills the first four boxes from a pasted string.
 */
package in.lantalor.genericnbfsapp.ui.view;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

public class OtpPinView extends LinearLayout implements View.OnKeyListener {

    @BindView(R.id.otp_parent_layout)
    public LinearLayout otpParent;
    @BindView(R.id.otp5)
    public EditText otp5;

    @BindView(R.id.otp4)
    public EditText otp4;
    @BindView(R.id.otp3)
    public EditText otp3;
    @BindView(R.id.otp2)
    public EditText otp2;
    @BindView(R.id.otp1)
    public EditText otp1;

    /**
     * With attachToRoot set to true, inflate returns this view itself, so the binding done with
     * rootView fills this view's fields.
     */
    public View rootView;
    /**
     * Kept so focusFirstField can look up the input method service.
     */
    public Context context;

    public OtpPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayout(context);
    }

    private void setLayout(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.otp_input_layout, this, true);
    }

    /**
     * Applied only below Lollipop, where it sets the hint string and forces the cursor to be
     * visible.
     */
    private void setTextHintCursor(EditText editText) {
        editText.setHint(R.string.fp_otp_text_hint_below_lollipop);
        editText.setCursorVisible(true);
    }


    /**
     * Clearing each box runs the text watchers with empty text, and those only act on a non-empty
     * box, so focus does not jump during the reset; focusFirstField then moves it to the first
     * box.
     */
    public void reset() {
        if (otpParent != null) {
            for (int index = 0; index < otpParent.getChildCount(); index++) {
                View nextChild = otpParent.getChildAt(index);
                if (nextChild instanceof EditText) {
                    EditText cVal = (EditText) nextChild;
                    clearText(cVal);
                }
            }
        }
        focusFirstField();
    }

    public final void clearText(EditText cVal) {
        cVal.setText("");
    }

    /**
     * set the otp
     *
     * @param otpInput the string to be set
     */
    public void setOtp(String otpInput) {
        // Only digits are kept, so "12-34" becomes "1234".
        String otp = otpInput.replaceAll("[^0-9]", "");
        String[] OTPElements = new String[otp.length()];
        for (int i = 0; i < otp.length(); i++) {
            char character = otp.charAt(i);
            String s = Character.toString(character);
            OTPElements[i] = s;
        }
        // Nothing is set unless at least four digits remain, and only the first four are used;
        // otp5 is never filled here. Each setText fires the watcher on that box, which moves focus
        // along to otp4, and setSelection(1) puts the cursor after its digit.
        if (OTPElements.length >= 4) {
            otp1.setText(OTPElements[0]);
            otp2.setText(OTPElements[1]);
            otp3.setText(OTPElements[2]);
            otp4.setText(OTPElements[3]);
            otp4.setSelection(1);
        }
    }

    /**
     * sets the focus to the first EditText in the LinearLayout otpParent
     */
    public void focusFirstField() {
        // Child 0 of otpParent is taken as the first box.
        EditText editText = (EditText) otpParent.getChildAt(0);
        if (editText != null && (editText instanceof EditText)) {
            editText.requestFocus();
            final InputMethodManager imm = (InputMethodManager) context.getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the soft keyboard as if the user had not explicitly requested
            // it.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * text watchers to be set.
     */
    public void addTextWatchers() {
        // Only otp1 to otp3 get watchers; a box with text moves focus to the next one, so otp4 and
        // otp5 never move focus forward by themselves.
        otp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    otp1.clearFocus();
                    otp2.requestFocus();
                    otp2.setCursorVisible(true);
                }
            }
        });
        otp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    otp2.clearFocus();
                    otp3.requestFocus();
                    otp3.setCursorVisible(true);
                }
            }
        });
        otp3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    otp3.clearFocus();
                    otp4.requestFocus();
                    otp4.setCursorVisible(true);
                }
            }
        });
    }

    public void showFifthField() {
        otp5.setVisibility(View.VISIBLE);
    }

    /**
     * Boxes are read in child order, and empty boxes add nothing, so boxes holding "1", "2", ""
     * and "4" give "124"; the hidden otp5 counts too if it holds text.
     */
    public String getOtp() {
        StringBuilder OTP = new StringBuilder();
        if (otpParent != null) {
            for (int index = 0; index < otpParent.getChildCount(); index++) {
                View nextChild = otpParent.getChildAt(index);
                if (nextChild instanceof EditText) {
                    EditText cVal = (EditText) nextChild;
                    OTP.append(cVal.getText().toString());
                }
            }
        }
        return OTP.toString();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come first, because otpParent and the otp fields are null until it runs.
        ButterKnife.bind(rootView);

        if (otpParent != null) {
            for (int index = 0; index < otpParent.getChildCount(); index++) {
                View nextChild = otpParent.getChildAt(index);
                if (nextChild instanceof EditText) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        EditText cVal = (EditText) otpParent.getChildAt(index);
                        setTextHintCursor(cVal);
                    }
                    otpParent.getChildAt(index).setOnKeyListener(this);
                    // This runs once per EditText child, so each of otp1 to otp3 receives that
                    // many watchers, and each one makes the same focus move.
                    addTextWatchers();
                }
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        try {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                //if del key is pressed
                if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(((EditText) v).getText())) {
                    //set receivingView to the previous EditText
                    EditText receivingView = (EditText) v.focusSearch(View.FOCUS_LEFT);
                    if (receivingView != null) {
                        //found the previous EditText
                        //clear its contents and set the focus to it
                        clearText(receivingView);
                        receivingView.requestFocus();
                    }
                } else if (Character.isDigit((char) event.getUnicodeChar())) {
                    //a Numerical key is pressed
                    //clearing the current EditText
                    clearText((EditText) v);
                    // Focus moves right before the digit is inserted into the current box, and the
                    // text watchers then request the same next box again.
                    EditText receivingFocus = (EditText) v.focusSearch(View.FOCUS_RIGHT);
                    if (receivingFocus != null) {
                        //found the next EditText
                        //set focus to it
                        receivingFocus.requestFocus();
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
