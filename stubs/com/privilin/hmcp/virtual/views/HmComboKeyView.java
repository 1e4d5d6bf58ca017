// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.views.HmComboKeyView (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privilin.hmcp.virtual.bean.HmKeyItemData;

import java.util.ArrayList;
import java.util.List;

/** The keys of a combination, in the order they were entered, in three slots joined by "+". */
public class HmComboKeyView extends LinearLayout {
    private static final int MAX_KEYS = 3;

    private final List<HmKeyItemData> keys = new ArrayList<>();
    private final List<HmKeyItemView> slots = new ArrayList<>();
    private OnKeyDataChangeListener keyDataChangeListener;

    public interface OnKeyDataChangeListener {
        void onKeyDataChanged(boolean hasKeys);
    }

    public HmComboKeyView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < MAX_KEYS; i++) {
            if (i > 0) {
                TextView plus = new TextView(context);
                plus.setText("+");
                plus.setTextColor(Color.WHITE);
                plus.setPadding(16, 0, 16, 0);
                addView(plus);
            }
            HmKeyItemView slot = new HmKeyItemView(context, true, "");
            slot.setOnCloseClickListener(this::remove);
            slots.add(slot);
            addView(slot);
        }
    }

    public void setOnKeyDataChangeListener(OnKeyDataChangeListener listener) {
        keyDataChangeListener = listener;
    }

    /** Puts the key in the next free slot; false when all slots are taken. */
    public boolean inputKeyData(HmKeyItemData data) {
        if (keys.size() >= MAX_KEYS) {
            return false;
        }
        keys.add(data);
        refresh();
        return true;
    }

    public List<HmKeyItemData> getAllKeyData() {
        return new ArrayList<>(keys);
    }

    public void clearAll() {
        keys.clear();
        refresh();
    }

    private void remove(HmKeyItemView slot) {
        int index = slots.indexOf(slot);
        if (index < keys.size()) {
            keys.remove(index);
            refresh();
        }
    }

    private void refresh() {
        for (int i = 0; i < MAX_KEYS; i++) {
            slots.get(i).setKeyData(i < keys.size() ? keys.get(i) : null);
        }
        if (keyDataChangeListener != null) {
            keyDataChangeListener.onKeyDataChanged(!keys.isEmpty());
        }
    }
}
