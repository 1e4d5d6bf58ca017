// Stand-in for the Yt gamepad SDK's com.controller.ui.AddHandleKeyDialog (not served): picks gamepad buttons to add while
// editing the virtual controller; one button is added as a key, several as one combined key.
package com.controller.ui;

import android.app.Activity;
import android.app.AlertDialog;

import com.controller.input.virtualController.entity.VirtualLayoutEntity;
import com.controller.input.virtualController.entity.VirtualViewEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddHandleKeyDialog {
    private static final int VIEW_TYPE_SINGLE_BUTTON = 300;
    private static final int KEY_SIZE = 80;
    private static final String[] NAMES = {"A", "B", "X", "Y", "LB", "RB", "Start", "Back"};
    /** XInput button bits. */
    private static final int[] CODES = {0x1000, 0x2000, 0x4000, 0x8000, 0x0100, 0x0200, 0x0010, 0x0020};

    private final Activity activity;
    private OnAddKeyApplyListener listener;

    public interface OnAddKeyApplyListener {
        void onAddSingleKeyApply(VirtualViewEntity entity);

        void onAddCombineKeyApply(HashMap<Integer, Map<Integer, Integer>> keys);
    }

    private AddHandleKeyDialog(Activity activity) {
        this.activity = activity;
    }

    public static AddHandleKeyDialog getInstance(Activity activity) {
        return new AddHandleKeyDialog(activity);
    }

    public AddHandleKeyDialog setOnAddKeyApplyListener(OnAddKeyApplyListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        boolean[] checked = new boolean[NAMES.length];
        new AlertDialog.Builder(activity)
                .setTitle("添加手柄按键")
                .setMultiChoiceItems(NAMES, checked, (d, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> apply(checked))
                .show();
    }

    private void apply(boolean[] checked) {
        List<Integer> chosen = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                chosen.add(i);
            }
        }
        if (listener == null || chosen.isEmpty()) {
            return;
        }
        if (chosen.size() == 1) {
            listener.onAddSingleKeyApply(single(chosen.get(0)));
            return;
        }
        HashMap<Integer, Map<Integer, Integer>> keys = new LinkedHashMap<>();
        for (int i : chosen) {
            keys.put(i, Collections.singletonMap(CODES[i], 1));
        }
        listener.onAddCombineKeyApply(keys);
    }

    private static VirtualViewEntity single(int index) {
        VirtualViewEntity entity = new VirtualViewEntity();
        entity.keyData = new VirtualViewEntity.KeyData();
        entity.keyData.viewType = VIEW_TYPE_SINGLE_BUTTON;
        entity.keyData.name = NAMES[index];
        entity.keyData.desc = NAMES[index];
        entity.keyData.cmd = new ArrayList<>(Collections.singletonList(CODES[index]));
        entity.keyLayout = new VirtualLayoutEntity();
        entity.keyLayout.width = KEY_SIZE;
        entity.keyLayout.height = KEY_SIZE;
        entity.keyRealLayout = entity.keyLayout;
        return entity;
    }
}
