/*
 * Shows a bottom-anchored, full-width text-input dialog and forwards what was typed to the game
 * through IGamePadInput. Construction runs init and then initView, which wire the buttons and keys
 * and install a length filter. The longer constructors then overwrite the focus flag, the content
 * and the limit. The yes button and outside-touch cancellation send the text, or a backspace press
 * when the text is empty, while the cancel button only dismisses. dismiss hides the soft keyboard,
 * notifies the DialogListener and cancels any length-limit toast.
 */
package com.draletro.opensdk.business;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.controller.utils.PacketCreatorUtils;
import com.draletro.core.api.APIFactory;
import com.draletro.opensdk.R;
import com.draletro.play.gamepadcontroller.IGamePadInput;

/**
 * 输入自定义Dialog
 */

public class InputTextCustomDialog extends Dialog implements View.OnClickListener, DialogInterface.OnKeyListener, DialogInterface.OnCancelListener {
    private final String TAG = getClass().getSimpleName();
    private final String BACKSPACES = "\b";
    /**
     * Default character limit, used until the four-argument constructor installs a different one.
     */
    private final int CONTENT_MAX_LENGTH = 500;

    private Context mContext;
    // 输入内容的最大长度
    private int mContentMaxlength = CONTENT_MAX_LENGTH;
    /**
     * Read by show to decide whether the edit box takes focus or drops it.
     */
    private boolean mFocus;
    private Button mBtnCancel;
    private Button mBtnYes;
    private EditText mEditInput;
    protected String mContent;

    // 用于向游戏发送输入
    private IGamePadInput mGamePadInput;
    private DialogListener mDialogListener;
    private CustomToast mCustomToast;
    /**
     * Time of the last length-limit toast, used to show it at most once per second.
     */
    private long showToastTime;

    public InputTextCustomDialog(Context context) {
        super(context, R.style.inputTextDialogStyle);
        mContext = context;
        // May be null; every send path checks it before use.
        mGamePadInput = APIFactory.createGamePadInput();

        // Runs before the fields below are assigned, so initView sees mFocus false and mContent
        // null and empties the box.
        init(context);
    }

    public InputTextCustomDialog(Context context, boolean isFocus, String content) {
        this(context);
        this.mFocus = isFocus;
        this.mContent = content;
        // Applies the real content now that the fields are set.
        reset(isFocus, content);
    }

    public InputTextCustomDialog(Context context, boolean isFocus, String content, int contentMaxLength) {
        this(context, isFocus, content);
        this.mContentMaxlength = contentMaxLength;
        // initView already installed a filter with the default limit of 500, so this replaces it.
        // Calling setText again then cuts existing content down to the new limit; for example,
        // with a limit of 10 a 15-character string keeps its first 10 characters.
        mEditInput.setFilters(new InputFilter[]{new TextLengthFilter(mContentMaxlength, mContext)});
        setText(content);
    }

    /**
     * 发送物理删除键
     */
    private void sendDeleteValue() {
        if (mGamePadInput != null) {
            // Sends a key-down and a key-up for key code 8, 50 ms apart; the sleep blocks the
            // calling thread, which is the UI thread when triggered from a button.
            short backSpaceKeyCode = (short) 8;
            //backSpace keyDown
            mGamePadInput.sendKeyboardInput(backSpaceKeyCode, (byte) 3, (byte) 0);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            //backSpace keyUp
            mGamePadInput.sendKeyboardInput(backSpaceKeyCode, (byte) 4, (byte) 0);
        }
    }

    @Override
    public void dismiss() {
        // Reads the focused view before dismissing, because the keyboard can only be hidden
        // through a view token taken while the window is still shown.
        View focusView = this.getCurrentFocus();

        // 如果dialog焦点存在
        if (focusView instanceof TextView) {
            // 隐藏手机键盘
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }

        if (null != mDialogListener) {
            mDialogListener.onDisMiss();
        }

        if (null != mCustomToast) {
            mCustomToast.cancel();
        }

        // Runs last so that the listener and toast cleanup happen while the dialog is still
        // attached.
        super.dismiss();
    }

    /**
     * Limits the total length to mMax and shows a throttled toast when input is refused.
     */
    private class TextLengthFilter implements InputFilter {
        private final int mMax;
        private Context context;

        public TextLengthFilter(int max, Context context) {
            mMax = max;
            this.context = context;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            // keep is how many new characters still fit. Example: mMax 500, dest length 498,
            // nothing replaced, inserting "abcd" (start 0, end 4) gives keep 2, so the last branch
            // returns "ab".
            int keep = mMax - (dest.length() - (dend - dstart));

            // The box is full: the insertion is refused by returning "", and the toast shows only
            // if more than 1000 ms have passed since the last one.
            if (keep <= 0) {
                if (mCustomToast == null) {
                    String tips = String.format(mContext.getString(R.string.tips_content_too_long), String.valueOf(mMax));
                    mCustomToast = CustomToast.makeText(context, tips, Toast.LENGTH_SHORT, Gravity.TOP, 0, 0);
                }
                if (System.currentTimeMillis() - showToastTime > 1000) {
                    mCustomToast.show();
                    showToastTime = System.currentTimeMillis();
                }
                return "";
            } else if (keep >= end - start) {
                // Returning null tells the framework to accept the source unchanged.
                return null; // keep original
            } else {
                keep += start;
                // If the cut would end just after a high surrogate, that surrogate is dropped too,
                // so a surrogate pair is never split; if nothing remains, the whole insertion is
                // refused.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }

        public int getMax() {
            return mMax;
        }
    }

    /**
     * 处理输入键盘的数据; 若dismiss值为true, 则会退出弹框, 表示确定输入
     *
     * @param dismiss 处理后是否关闭弹框
     */
    public void handleInputData(boolean dismiss) {
        // toString never returns null, so every call either sends the text or sends a backspace.
        String str = mEditInput.getText().toString();
        if (str != null) {
            Log.d(TAG, "handleInputData:" + str + " length:" + str.length());
            // Empty text becomes a single backspace press rather than an empty packet.
            if (str.length() == 0) {
                sendDeleteValue();
            } else {
                // 直接发送消息
                byte[] sendBytes = str.getBytes();
                sendBytes = PacketCreatorUtils.createByteData(sendBytes);
                if (mGamePadInput != null) {
                    mGamePadInput.sendControlPacket(sendBytes);
                }
            }
        }

        if (dismiss) {
            dismiss();
        }
    }

    protected void init(Context context) {
        // Requested before setContentView in this method, as the platform requires.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_input, null);

        // Shows the keyboard when the window opens and leaves the layout unresized while it is up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Touching outside cancels the dialog, which reaches onCancel and sends the current text
        // without closing through handleInputData's own dismiss.
        this.setCanceledOnTouchOutside(true);

        initView(view);
        this.setContentView(view);

        this.setOnCancelListener(this);
    }

    public void initView(View v) {
        mBtnYes = (Button) v.findViewById(R.id.btn_yes);
        mBtnCancel = (Button) v.findViewById(R.id.btn_cancel);
        mEditInput = (EditText) v.findViewById(R.id.edit_input);
        // 设置最大高度
        mEditInput.setMaxHeight(mContentMaxlength);
        // 输入框的最大字符限制
        mEditInput.setFilters(new InputFilter[]{new TextLengthFilter(mContentMaxlength, mContext)});
        mBtnYes.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        this.setOnKeyListener(this);

        mEditInput.setFocusable(true);
        mEditInput.requestFocus();
        mEditInput.setFocusableInTouchMode(true);

        // During construction mFocus and mContent still hold their defaults here, so this empties
        // the box.
        reset(mFocus, mContent);

        Window window = this.getWindow();
        // 设置显示在屏幕下方
        window.setGravity(Gravity.BOTTOM);
        // 去掉window默认padding
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling still delivers the text; the dismiss flag is false because cancellation
        // closes the dialog by itself.
        handleInputData(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Yes sends and closes; cancel closes without sending anything.
        if (id == R.id.btn_yes) {
            // 确定
            handleInputData(true);
        } else if (id == R.id.btn_cancel) {
            // 取消
            this.dismiss();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        Log.e(TAG, "onKey:" + keyCode + " keyEvent:" + keyEvent);
        // Back dismisses here, but returning false lets the dialog's own key handling still
        // process the event.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回键
                this.dismiss();
                return false;
        }

        return false;
    }

    /**
     * Stores the values for later show calls and pushes the content into the box at once.
     */
    public void reset(boolean focus, String content) {
        this.mFocus = focus;
        this.mContent = content;
        this.setText(content);
    }

    public void setDialogListener(DialogListener listener) {
        this.mDialogListener = listener;
    }

    /**
     * Puts the cursor after the last character; null clears the box instead of setting text.
     */
    public void setText(String content) {
        if (content != null) {
            mEditInput.setText(content);
            mEditInput.setSelection(content.length());
        } else {
            mEditInput.setText("");
        }
    }

    @Override
    public void show() {
        super.show();
        if (mFocus) {
            mEditInput.setFocusable(true);
            mEditInput.setFocusableInTouchMode(true);
            mEditInput.requestFocus();
        } else {
            mEditInput.clearFocus();
        }
    }

    public interface DialogListener {
        void onDisMiss();
    }

}
