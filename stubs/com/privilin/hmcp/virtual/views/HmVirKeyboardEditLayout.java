// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.views.HmVirKeyboardEditLayout (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privilin.hmcp.R;
import com.privilin.hmcp.virtual.bean.HmKeyItemData;

import java.util.HashMap;
import java.util.Map;

/** A keyboard of the key editor (0 main keys, 1 number pad, 2 system keys); a tap hands the key on. */
public class HmVirKeyboardEditLayout extends LinearLayout {
    private static final String[][] KEYBOARDS = {
            {"Esc 1 2 3 4 5 6 7 8 9 0 - = Back", "Tab Q W E R T Y U I O P [ ] \\",
                    "Caps A S D F G H J K L ; ' Enter", "Shift Z X C V B N M , . / ↑", "Ctrl Win Alt Space ` ← ↓ →"},
            {"NumLock Num/ Num* Num-", "Num7 Num8 Num9 Num+", "Num4 Num5 Num6", "Num1 Num2 Num3", "Num0 Num."},
            {"F1 F2 F3 F4 F5 F6", "F7 F8 F9 F10 F11 F12", "PrtSc ScrLk Pause Ins Home PgUp", "Del End PgDn"},
    };
    /** Windows key codes of the keys that are not a letter or a digit. */
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        String[] names = {"Back", "Tab", "Enter", "Shift", "Ctrl", "Alt", "Pause", "Caps", "Esc", "Space", "PgUp",
                "PgDn", "End", "Home", "←", "↑", "→", "↓", "PrtSc", "Ins", "Del", "Win", "NumLock", "ScrLk",
                ";", "=", ",", "-", ".", "/", "`", "[", "\\", "]", "'",
                "Num*", "Num+", "Num-", "Num.", "Num/"};
        int[] codes = {0x08, 0x09, 0x0D, 0xA0, 0xA2, 0xA4, 0x13, 0x14, 0x1B, 0x20, 0x21,
                0x22, 0x23, 0x24, 0x25, 0x26, 0x27, 0x28, 0x2C, 0x2D, 0x2E, 0x5B, 0x90, 0x91,
                0xBA, 0xBB, 0xBC, 0xBD, 0xBE, 0xBF, 0xC0, 0xDB, 0xDC, 0xDD, 0xDE,
                0x6A, 0x6B, 0x6D, 0x6E, 0x6F};
        for (int i = 0; i < names.length; i++) {
            CODES.put(names[i], codes[i]);
        }
        for (int i = 0; i <= 9; i++) {
            CODES.put("Num" + i, 0x60 + i);
        }
        for (int i = 1; i <= 12; i++) {
            CODES.put("F" + i, 0x6F + i);
        }
    }

    public interface SelectListener {
        void onSelect(HmKeyItemData data);
    }

    public HmVirKeyboardEditLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /** The Windows key code of a key name: a letter, a digit or a name of CODES; 0 when unknown. */
    static int keyCode(String key) {
        if (key.length() == 1 && (Character.isUpperCase(key.charAt(0)) || Character.isDigit(key.charAt(0)))) {
            return key.charAt(0);
        }
        Integer code = CODES.get(key);
        return code == null ? 0 : code;
    }

    public void initChild(int keyboardType, SelectListener listener) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (36 * density);
        int margin = (int) (2 * density);
        for (String row : KEYBOARDS[keyboardType]) {
            LinearLayout line = new LinearLayout(getContext());
            for (String key : row.split(" ")) {
                TextView button = new TextView(getContext());
                button.setText(key);
                button.setTextColor(Color.WHITE);
                button.setGravity(Gravity.CENTER);
                button.setBackgroundResource(R.drawable.hm_vir_keyboard_edit_view_bg);
                HmKeyItemData data = new HmKeyItemData(key, keyCode(key), 1, 0);
                button.setOnClickListener(v -> listener.onSelect(data));
                LayoutParams params = new LayoutParams(key.length() > 1 ? size * 3 / 2 : size, size);
                params.setMargins(margin, margin, margin, margin);
                line.addView(button, params);
            }
            addView(line);
        }
    }
}
