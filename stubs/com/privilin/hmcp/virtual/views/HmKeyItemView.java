// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.views.HmKeyItemView (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilin.hmcp.R;
import com.privilin.hmcp.virtual.bean.HmKeyItemData;

/** One key slot of the key editor: shows the key's picture or name (or a hint while empty) and a close mark. */
public class HmKeyItemView extends FrameLayout {
    private final boolean closable;
    private final String emptyText;
    private final TextView label;
    private final ImageView image;
    private final TextView close;
    private HmKeyItemData keyData;
    private boolean forceSelectedBackground;
    private OnKeyDataChangeListener keyDataChangeListener;
    private OnCloseClickListener closeClickListener;

    public interface OnKeyDataChangeListener {
        void onKeyDataChanged(boolean hasKeys);
    }

    public interface OnCloseClickListener {
        void onCloseClick(HmKeyItemView keyItemView);
    }

    /** closable: a filled slot shows a close mark; emptyText: what an empty slot shows. */
    public HmKeyItemView(Context context, boolean closable, String emptyText) {
        super(context);
        this.closable = closable;
        this.emptyText = emptyText;
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new LayoutParams(size, size));
        setBackgroundResource(R.drawable.hm_vir_keyboard_edit_view_bg);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(image, new LayoutParams(size / 2, size / 2, Gravity.CENTER));
        close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setPadding(size / 10, 0, size / 10, 0);
        close.setOnClickListener(v -> {
            if (closeClickListener != null) {
                closeClickListener.onCloseClick(this);
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        show();
    }

    public void setOnKeyDataChangeListener(OnKeyDataChangeListener listener) {
        keyDataChangeListener = listener;
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        closeClickListener = listener;
    }

    /** Keeps the selected background whether or not the slot is selected. */
    public void setForceSelectedBackground(boolean force) {
        forceSelectedBackground = force;
        setSelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected || forceSelectedBackground);
    }

    public HmKeyItemData getKeyData() {
        return keyData;
    }

    public void setKeyData(HmKeyItemData data) {
        keyData = data;
        show();
        if (keyDataChangeListener != null) {
            keyDataChangeListener.onKeyDataChanged(data != null);
        }
    }

    public void clearContent() {
        setKeyData(null);
    }

    private void show() {
        boolean hasImage = keyData != null && keyData.getImageResId() != 0;
        image.setVisibility(hasImage ? VISIBLE : GONE);
        if (hasImage) {
            image.setImageResource(keyData.getImageResId());
        }
        label.setText(hasImage ? null : keyData != null ? keyData.getKey() : emptyText);
        close.setVisibility(closable && keyData != null ? VISIBLE : GONE);
    }
}
