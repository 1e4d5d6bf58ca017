// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.views.HmVirFullKeyBoardLayout (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privilin.hmcp.R;
import com.privilin.hmcp.virtual.bean.HmVirFullKeyBoardInfoBean;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The full virtual keyboard: a letter layout (11 keys x 5 rows) and a symbol layout (12 x 4) in a grid of
 * equal keys ("name:span" keys are wider). A tap hands on the key's name and the keys it sends together
 * (a shifted symbol sends Shift with its key); "?123" and "ABC" switch layouts, Caps switches the letters' case.
 */
public class HmVirFullKeyBoardLayout extends FrameLayout {
    /** Whether the letters are upper case (Caps Lock on). */
    public static boolean IS_UPPER;

    private static final String[] WORD_ROWS = {"1 2 3 4 5 6 7 8 9 0 Back", "Tab Q W E R T Y U I O P",
            "Caps A S D F G H J K L Enter", "Shift Z X C V B N M , . /", "?123 中/英 Ctrl Space:5 Alt Esc FOLD_UP"};
    private static final String[] SYMBOL_ROWS = {"` ~ ! @ # $ % ^ & * ( )", "- _ = + [ ] { } \\ | ; :",
            "' \" , < . > / ? ← → Back Enter", "ABC 中/英 Space:9 FOLD_UP"};
    private static final String SHIFTED = "~!@#$%^&*()_+{}|:\"<>?";
    private static final String UNSHIFTED = "`1234567890-=[]\\;',./";
    private static final String FOLD_UP = "FOLD_UP";

    private boolean isWord = true;
    private int childWidth;
    private int childHeight;
    private int childInterval;
    private KeyboardLayoutChangeListener layoutChangeListener;
    private FullKBClickListener listener;

    public interface KeyboardLayoutChangeListener {
        void onLayoutChanged(boolean isWord);
    }

    public interface FullKBClickListener {
        void onClick(View v, HmVirFullKeyBoardInfoBean keyInfoBean);
    }

    /** A key's name and its cell in the grid. */
    private static final class Key {
        final String name;
        final int row;
        final int column;
        final int span;

        Key(String name, int row, int column, int span) {
            this.name = name;
            this.row = row;
            this.column = column;
            this.span = span;
        }
    }

    public HmVirFullKeyBoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutChangeListener(KeyboardLayoutChangeListener listener) {
        layoutChangeListener = listener;
    }

    public void setListener(FullKBClickListener listener) {
        this.listener = listener;
    }

    public boolean isWordStatus() {
        return isWord;
    }

    public void setChildParams(int width, int height, int interval) {
        updateChildParamsOnly(width, height, interval);
        updateLayout();
    }

    /** Sizes the keys again without building them anew. */
    public void updateChildParamsOnly(int width, int height, int interval) {
        childWidth = width;
        childHeight = height;
        childInterval = interval;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setLayoutParams(params((Key) child.getTag()));
        }
    }

    /** Builds the keys of the current layout and case. */
    public void updateLayout() {
        removeAllViews();
        String[] rows = isWord ? WORD_ROWS : SYMBOL_ROWS;
        for (int row = 0; row < rows.length; row++) {
            int column = 0;
            for (String token : rows[row].split(" ")) {
                int colon = token.lastIndexOf(':');
                Key key = colon > 0 ? new Key(token.substring(0, colon), row, column, Integer.parseInt(token.substring(colon + 1)))
                        : new Key(token, row, column, 1);
                column += key.span;
                TextView button = new TextView(getContext());
                button.setTag(key);
                button.setText(label(key.name));
                button.setTextColor(Color.WHITE);
                button.setGravity(Gravity.CENTER);
                button.setBackgroundResource(R.drawable.hm_vir_keyboard_edit_view_bg);
                button.setOnClickListener(v -> onKey(v, key.name));
                addView(button, params(key));
            }
        }
    }

    private LayoutParams params(Key key) {
        LayoutParams params = new LayoutParams(key.span * childWidth + (key.span - 1) * childInterval, childHeight);
        params.leftMargin = key.column * (childWidth + childInterval);
        params.topMargin = key.row * (childHeight + childInterval);
        return params;
    }

    private static String label(String name) {
        if (FOLD_UP.equals(name)) {
            return "收起";
        }
        boolean letter = name.length() == 1 && Character.isLetter(name.charAt(0));
        return letter && !IS_UPPER ? name.toLowerCase() : name;
    }

    private void onKey(View v, String name) {
        if ("?123".equals(name) || "ABC".equals(name)) {
            isWord = !isWord;
            updateLayout();
            if (layoutChangeListener != null) {
                layoutChangeListener.onLayoutChanged(isWord);
            }
            return;
        }
        if ("Caps".equals(name)) {
            IS_UPPER = !IS_UPPER;
            for (int i = 0; i < getChildCount(); i++) {
                TextView child = (TextView) getChildAt(i);
                child.setText(label(((Key) child.getTag()).name));
            }
        }
        if (listener != null) {
            listener.onClick(v, new HmVirFullKeyBoardInfoBean(name, FOLD_UP.equals(name) ? null : keys(name)));
        }
    }

    /** The keys pressed together for a key of the keyboard. */
    private static List<HmVirtualViewBean.KeysDTO> keys(String name) {
        List<HmVirtualViewBean.KeysDTO> keys = new ArrayList<>();
        int shifted = name.length() == 1 ? SHIFTED.indexOf(name.charAt(0)) : -1;
        if (shifted >= 0) {
            keys.add(new HmVirtualViewBean.KeysDTO("Shift", HmVirKeyboardEditLayout.keyCode("Shift")));
            name = String.valueOf(UNSHIFTED.charAt(shifted));
        } else if ("中/英".equals(name)) {
            keys.add(new HmVirtualViewBean.KeysDTO("Win", HmVirKeyboardEditLayout.keyCode("Win")));
            name = "Space";
        }
        keys.add(new HmVirtualViewBean.KeysDTO(name, HmVirKeyboardEditLayout.keyCode(name)));
        return keys;
    }
}
