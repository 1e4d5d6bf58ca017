/*
 * Dialog whose content view is the lp_dialog_upload layout, inflated through ResourceManager2:
 * plugin resources are used when loaded and app resources otherwise. initView runs in the
 * constructor, so ResourceManager2 must already be initialised before the dialog is built.
 */
package com.draletro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.draletro.ui.R;
import com.draletro.ui.resource.ResourceManager2;

public final class UploadDialog extends Dialog {
    public TextView messageView;

    public UploadDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public void initView() {
        Context wrapper = ResourceManager2.wrapperContext;
        LayoutInflater inflater = LayoutInflater.from(wrapper == null ? ResourceManager2.context : wrapper);
        int layoutId = ResourceManager2.getId("lp_dialog_upload", "layout",
                TextUtils.isEmpty(ResourceManager2.overridePackageName) ? ResourceManager2.appPackageName : ResourceManager2.overridePackageName);
        Resources resources = ResourceManager2.pluginResources;
        View view = inflater.inflate((resources == null ? ResourceManager2.appResources : resources).getLayout(layoutId), null);
        setContentView(view);
        messageView = view.findViewById(R.id.tv_content);
    }
}
