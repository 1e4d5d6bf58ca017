// Stand-in for the Yt gamepad SDK's com.controller.ui.EditHandleLayout (not served): the bar shown while the player edits the virtual controller:
// a plan spinner (saved plans, then "新建方案") and the add, save, cancel and restore buttons.
package com.controller.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class EditHandleLayout extends LinearLayout {
    private onActionClickListener listener;
    private Spinner spinner;
    private ArrayAdapter<String> adapter;
    private int planCount;
    private int selection;

    public interface onActionClickListener {
        void onAdd(Button view);

        void onApply();

        void onCancel();

        void onRecover();

        void onPositionSelect(int position, int maxPosition);
    }

    public EditHandleLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    }

    public void setOnActionClickListener(onActionClickListener listener) {
        this.listener = listener;
    }

    /** Entries in the spinner: the saved plans plus the last one that makes a new plan. */
    public void setSpinnerList(int count) {
        planCount = count;
    }

    public void setSpinnerSelection(int position) {
        selection = position;
    }

    public void initView() {
        removeAllViews();
        spinner = new Spinner(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, entries());
        spinner.setAdapter(adapter);
        spinner.setSelection(Math.min(selection, planCount - 1), false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null && position != selection) {
                    selection = position;
                    listener.onPositionSelect(position, planCount);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        addView(spinner);
        Button add = button("添加");
        add.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdd(add);
            }
        });
        button("保存").setOnClickListener(v -> {
            if (listener != null) {
                listener.onApply();
            }
        });
        button("取消").setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        button("恢复默认").setOnClickListener(v -> {
            if (listener != null) {
                listener.onRecover();
            }
        });
    }

    /** The "new plan" entry becomes a plan, and a new "new plan" entry follows it. */
    public void addNewPlan() {
        planCount++;
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(entries());
        }
    }

    private List<String> entries() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i < planCount; i++) {
            list.add("方案" + i);
        }
        list.add("新建方案");
        return list;
    }

    private Button button(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0xCC333333);
        addView(button);
        return button;
    }
}
