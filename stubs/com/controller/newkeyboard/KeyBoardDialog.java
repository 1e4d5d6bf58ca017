// Stand-in for the Yt gamepad SDK's com.controller.newkeyboard.KeyBoardDialog (not served): picks keyboard keys (from
// editkeyboard.json) to add while editing the virtual controller. The keys chosen go to the listener by key id, each with
// its key code.
package com.controller.newkeyboard;

import android.app.Activity;
import android.app.AlertDialog;

import com.controller.input.virtualController.entity.LineNumberBean;
import com.controller.input.virtualController.entity.NewKeyboardEntry;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KeyBoardDialog {
    private final Activity activity;
    private final List<LineNumberBean> keys;
    private NewKeyboardView.UserSaveEditListener listener;

    public KeyBoardDialog(Activity activity, NewKeyboardEntry entry) {
        this.activity = activity;
        this.keys = entry == null || entry.keys == null ? Collections.emptyList() : entry.keys;
    }

    public void setUserSaveEditListener(NewKeyboardView.UserSaveEditListener listener) {
        this.listener = listener;
    }

    public void show() {
        String[] names = new String[keys.size()];
        for (int i = 0; i < names.length; i++) {
            LineNumberBean key = keys.get(i);
            names[i] = key.keyData != null && key.keyData.name != null ? key.keyData.name : String.valueOf(key.id);
        }
        boolean[] checked = new boolean[names.length];
        new AlertDialog.Builder(activity)
                .setTitle("添加键盘按键")
                .setMultiChoiceItems(names, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("取消", (d, which) -> {
                    if (listener != null) {
                        listener.cancelEdit();
                    }
                })
                .setPositiveButton("确定", (d, which) -> save(checked))
                .show();
    }

    private void save(boolean[] checked) {
        if (listener == null) {
            return;
        }
        HashMap<Integer, Map<Integer, Integer>> chosen = new LinkedHashMap<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                LineNumberBean key = keys.get(i);
                boolean hasCode = key.keyData != null && key.keyData.cmd != null && !key.keyData.cmd.isEmpty();
                chosen.put(key.id, Collections.singletonMap(hasCode ? key.keyData.cmd.get(0) : key.id, 1));
            }
        }
        listener.saveEdit(chosen);
    }
}
