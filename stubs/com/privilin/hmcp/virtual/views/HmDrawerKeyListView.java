// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.views.HmDrawerKeyListView (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.privilin.hmcp.virtual.bean.HmKeyItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys of a drawer in a row, ending with an "add" slot. A key picked while the add slot is selected is
 * appended; while a key is selected it replaces that key, which then counts as changed.
 */
public class HmDrawerKeyListView extends LinearLayout {
    private static final int MAX_ITEMS = 8;

    private final List<HmKeyItemView> items = new ArrayList<>();
    private final HmKeyItemView addItem;
    /** The selected key, or -1 for the add slot. */
    private int selectedIndex = -1;
    private OnKeyDataChangeListener keyDataChangeListener;
    private OnItemChangeListener itemChangeListener;

    public interface OnKeyDataChangeListener {
        void onKeyDataChanged(boolean hasKeys);
    }

    public interface OnItemChangeListener {
        void onItemAdded(int position);

        void onItemRemoved(int position);

        void onSelectionChanged(int previousIndex, int currentIndex);
    }

    public HmDrawerKeyListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addItem = new HmKeyItemView(context, false, "+");
        addItem.setOnClickListener(v -> select(-1));
        addView(addItem);
        select(-1);
    }

    public void setOnKeyDataChangeListener(OnKeyDataChangeListener listener) {
        keyDataChangeListener = listener;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        itemChangeListener = listener;
    }

    public boolean isAddItemSelected() {
        return selectedIndex == -1;
    }

    /** Appends the key (always when loading stored keys) or replaces the selected one; false when the drawer is full. */
    public boolean inputKeyData(HmKeyItemData data, boolean isClickFromOpta) {
        if (!isClickFromOpta && !isAddItemSelected()) {
            HmKeyItemView item = items.get(selectedIndex);
            HmKeyItemData.Extra extra = new HmKeyItemData.Extra();
            extra.setDataIndex(item.getKeyData().getExtra().getDataIndex());
            extra.setModified(true);
            data.setExtra(extra);
            item.setKeyData(data);
            return true;
        }
        if (items.size() >= MAX_ITEMS) {
            return false;
        }
        HmKeyItemView item = new HmKeyItemView(getContext(), true, "");
        item.setKeyData(data);
        item.setOnClickListener(v -> select(items.indexOf(item)));
        item.setOnCloseClickListener(this::remove);
        items.add(item);
        addView(item, items.size() - 1);
        if (itemChangeListener != null) {
            itemChangeListener.onItemAdded(items.size() - 1);
        }
        notifyKeys();
        return true;
    }

    public List<HmKeyItemData> getAllKeyData() {
        List<HmKeyItemData> result = new ArrayList<>();
        for (HmKeyItemView item : items) {
            result.add(item.getKeyData());
        }
        return result;
    }

    public void clearAll() {
        while (!items.isEmpty()) {
            remove(items.get(items.size() - 1));
        }
    }

    private void remove(HmKeyItemView item) {
        int position = items.indexOf(item);
        items.remove(position);
        removeView(item);
        if (selectedIndex >= position) {
            select(selectedIndex == position ? -1 : selectedIndex - 1);
        }
        if (itemChangeListener != null) {
            itemChangeListener.onItemRemoved(position);
        }
        notifyKeys();
    }

    private void select(int index) {
        int previous = selectedIndex;
        selectedIndex = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == index);
        }
        addItem.setSelected(index == -1);
        if (previous != index && itemChangeListener != null) {
            itemChangeListener.onSelectionChanged(previous, index);
        }
    }

    private void notifyKeys() {
        if (keyDataChangeListener != null) {
            keyDataChangeListener.onKeyDataChanged(!items.isEmpty());
        }
    }
}
