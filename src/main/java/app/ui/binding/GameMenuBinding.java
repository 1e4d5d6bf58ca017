/*
 * Holds typed references to every view of the game menu panel, found once under a root view so
 * callers need no repeated lookups. The static bind method is the only way to build an instance.
 * It checks each required ID in turn under the given root, wraps three number-picker rows and the
 * resolution panel in their own binding classes, and treats the root itself as the settings panel.
 * It then hands every result to the private constructor. No inflate method exists here, so a
 * caller must inflate the layout and pass its root to bind before reading any field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 游戏菜单面板的 viewBinding。
 */
public final class GameMenuBinding implements ViewBinding {
    /**
     * Root the binding was built from; bind sets it to the same FrameLayout object as
     * panelSettings, so getRoot and panelSettings return one view.
     */
    private final FrameLayout rootView;

    /**
     * Every public field is final and set once by the constructor; because bind throws on any
     * missing view, none of them is null in a binding that bind returns.
     */
    public final TextView btnCid;
    public final TextView btnFix;
    public final TextView btnPanelAnomaly;
    public final TextView btnPanelExit;
    public final FrameLayout flPanelRight;
    public final LinearLayout itemFullscreen;
    public final LinearLayout itemHideHandle;
    /**
     * Nested binding rather than a view: bind finds the row view with this ID and hands it to
     * NumberPickerItemBinding.bind, so the row's inner views are reached through this object.
     * itemKeysScale and itemMouseSpeed are built the same way.
     */
    public final NumberPickerItemBinding itemKeysAlpha;
    public final NumberPickerItemBinding itemKeysScale;
    public final LinearLayout itemMicphone;
    public final NumberPickerItemBinding itemMouseSpeed;
    public final LinearLayout itemNetwork;
    public final LinearLayout itemVibrate;
    public final ImageView ivMenuMouseSettingsClick;
    public final ImageView ivMenuMouseSettingsDisable;
    public final ImageView ivMenuMouseSettingsTouch;
    public final ImageView ivMenuOperatingMethodCustom;
    public final ImageView ivMenuOperatingMethodHandle;
    public final ImageView ivMenuOperatingMethodKeyboard;
    public final LinearLayout llGameArchive;
    /**
     * Declared as FrameLayout while the other fields prefixed ll are LinearLayout, so the view
     * with ID ll_game_setting must be a FrameLayout or the assignment in bind throws
     * ClassCastException.
     */
    public final FrameLayout llGameSetting;
    public final LinearLayout llGameStrategy;
    public final LinearLayout llPanelLeft;
    /**
     * Nested binding over the view with ID panel_resolution, built by ResolutionSelectBinding.bind
     * after bind has checked that the view exists.
     */
    public final ResolutionSelectBinding panelResolution;
    /**
     * Not looked up by ID: bind casts the root view itself to FrameLayout and stores it here, so
     * it is the same object getRoot returns.
     */
    public final FrameLayout panelSettings;
    public final RecyclerView rvStrategyList;
    public final SwitchButton swFullscreenValue;
    public final SwitchButton swHideHandleValue;
    public final SwitchButton swMicphoneValue;
    public final SwitchButton swNetworkValue;
    public final SwitchButton swVibrateValue;
    public final TextView tabGameArchive;
    public final TextView tabGameSetting;
    public final TextView tabGameStrategy;
    public final TextView tvStrategyEmpty;

    /**
     * Private, so bind is the only way to create a binding; it only stores its arguments and runs
     * no checks, relying on bind to have rejected missing views first. Arguments follow the field
     * order, with the root first.
     */
    private GameMenuBinding(
        FrameLayout rootView,
        TextView btnCid,
        TextView btnFix,
        TextView btnPanelAnomaly,
        TextView btnPanelExit,
        FrameLayout flPanelRight,
        LinearLayout itemFullscreen,
        LinearLayout itemHideHandle,
        NumberPickerItemBinding itemKeysAlpha,
        NumberPickerItemBinding itemKeysScale,
        LinearLayout itemMicphone,
        NumberPickerItemBinding itemMouseSpeed,
        LinearLayout itemNetwork,
        LinearLayout itemVibrate,
        ImageView ivMenuMouseSettingsClick,
        ImageView ivMenuMouseSettingsDisable,
        ImageView ivMenuMouseSettingsTouch,
        ImageView ivMenuOperatingMethodCustom,
        ImageView ivMenuOperatingMethodHandle,
        ImageView ivMenuOperatingMethodKeyboard,
        LinearLayout llGameArchive,
        FrameLayout llGameSetting,
        LinearLayout llGameStrategy,
        LinearLayout llPanelLeft,
        ResolutionSelectBinding panelResolution,
        FrameLayout panelSettings,
        RecyclerView rvStrategyList,
        SwitchButton swFullscreenValue,
        SwitchButton swHideHandleValue,
        SwitchButton swMicphoneValue,
        SwitchButton swNetworkValue,
        SwitchButton swVibrateValue,
        TextView tabGameArchive,
        TextView tabGameSetting,
        TextView tabGameStrategy,
        TextView tvStrategyEmpty
    ) {
        this.rootView = rootView;
        this.btnCid = btnCid;
        this.btnFix = btnFix;
        this.btnPanelAnomaly = btnPanelAnomaly;
        this.btnPanelExit = btnPanelExit;
        this.flPanelRight = flPanelRight;
        this.itemFullscreen = itemFullscreen;
        this.itemHideHandle = itemHideHandle;
        this.itemKeysAlpha = itemKeysAlpha;
        this.itemKeysScale = itemKeysScale;
        this.itemMicphone = itemMicphone;
        this.itemMouseSpeed = itemMouseSpeed;
        this.itemNetwork = itemNetwork;
        this.itemVibrate = itemVibrate;
        this.ivMenuMouseSettingsClick = ivMenuMouseSettingsClick;
        this.ivMenuMouseSettingsDisable = ivMenuMouseSettingsDisable;
        this.ivMenuMouseSettingsTouch = ivMenuMouseSettingsTouch;
        this.ivMenuOperatingMethodCustom = ivMenuOperatingMethodCustom;
        this.ivMenuOperatingMethodHandle = ivMenuOperatingMethodHandle;
        this.ivMenuOperatingMethodKeyboard = ivMenuOperatingMethodKeyboard;
        this.llGameArchive = llGameArchive;
        this.llGameSetting = llGameSetting;
        this.llGameStrategy = llGameStrategy;
        this.llPanelLeft = llPanelLeft;
        this.panelResolution = panelResolution;
        this.panelSettings = panelSettings;
        this.rvStrategyList = rvStrategyList;
        this.swFullscreenValue = swFullscreenValue;
        this.swHideHandleValue = swHideHandleValue;
        this.swMicphoneValue = swMicphoneValue;
        this.swNetworkValue = swNetworkValue;
        this.swVibrateValue = swVibrateValue;
        this.tabGameArchive = tabGameArchive;
        this.tabGameSetting = tabGameSetting;
        this.tabGameStrategy = tabGameStrategy;
        this.tvStrategyEmpty = tvStrategyEmpty;
    }

    /**
     * Builds the binding from an already inflated root by looking up each required ID under it, in
     * the order the fields are declared. ViewBindings.findChildViewById searches the views below
     * the root and returns null when none has the ID. Any null stops the method with a
     * NullPointerException naming the resource, so either every view is present or no binding is
     * returned. Each result is cast to its field's type, so a view of the wrong class fails with
     * ClassCastException instead.
     */
    public static GameMenuBinding bind(View rootView) {
        // All locals start as null; each is assigned by its lookup below before the constructor
        // call, and the method throws rather than pass any of them on as null.
        TextView btnCid = null;
        TextView btnFix = null;
        TextView btnPanelAnomaly = null;
        TextView btnPanelExit = null;
        FrameLayout flPanelRight = null;
        LinearLayout itemFullscreen = null;
        LinearLayout itemHideHandle = null;
        NumberPickerItemBinding itemKeysAlpha = null;
        NumberPickerItemBinding itemKeysScale = null;
        LinearLayout itemMicphone = null;
        NumberPickerItemBinding itemMouseSpeed = null;
        LinearLayout itemNetwork = null;
        LinearLayout itemVibrate = null;
        ImageView ivMenuMouseSettingsClick = null;
        ImageView ivMenuMouseSettingsDisable = null;
        ImageView ivMenuMouseSettingsTouch = null;
        ImageView ivMenuOperatingMethodCustom = null;
        ImageView ivMenuOperatingMethodHandle = null;
        ImageView ivMenuOperatingMethodKeyboard = null;
        LinearLayout llGameArchive = null;
        FrameLayout llGameSetting = null;
        LinearLayout llGameStrategy = null;
        LinearLayout llPanelLeft = null;
        ResolutionSelectBinding panelResolution = null;
        FrameLayout panelSettings = null;
        RecyclerView rvStrategyList = null;
        SwitchButton swFullscreenValue = null;
        SwitchButton swHideHandleValue = null;
        SwitchButton swMicphoneValue = null;
        SwitchButton swNetworkValue = null;
        SwitchButton swVibrateValue = null;
        TextView tabGameArchive = null;
        TextView tabGameSetting = null;
        TextView tabGameStrategy = null;
        TextView tvStrategyEmpty = null;

        // One id variable is reused for every lookup so each error branch can resolve the name of
        // whichever ID was just missing.
        int id = com.bralatro.qfyyx.ViewIds.btn_cid;
        btnCid = ViewBindings.findChildViewById(rootView, id);
        // For a missing view, getResourceName turns the numeric ID into a name of the form
        // package:id/btn_cid, giving a message such as Missing required view with ID:
        // package:id/btn_cid. The same check follows every lookup below.
        if (btnCid == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Each later lookup runs only if all earlier ones succeeded, so when several views are
        // missing, the exception names only the first in this order.
        id = com.bralatro.qfyyx.ViewIds.btn_fix;
        btnFix = ViewBindings.findChildViewById(rootView, id);
        if (btnFix == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.btn_panel_anomaly;
        btnPanelAnomaly = ViewBindings.findChildViewById(rootView, id);
        if (btnPanelAnomaly == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.btn_panel_exit;
        btnPanelExit = ViewBindings.findChildViewById(rootView, id);
        if (btnPanelExit == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // flPanelRight and llPanelLeft are found independently; the binding records no parent or
        // sibling relation between views, only that each ID exists somewhere under the root.
        id = com.bralatro.qfyyx.ViewIds.fl_panel_right;
        flPanelRight = ViewBindings.findChildViewById(rootView, id);
        if (flPanelRight == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The rows item_fullscreen, item_hide_handle, item_micphone, item_network and item_vibrate
        // each have a switch looked up later under a matching sw_..._value ID; row and switch stay
        // separate fields with no link between them.
        id = com.bralatro.qfyyx.ViewIds.item_fullscreen;
        itemFullscreen = ViewBindings.findChildViewById(rootView, id);
        if (itemFullscreen == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.item_hide_handle;
        itemHideHandle = ViewBindings.findChildViewById(rootView, id);
        if (itemHideHandle == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.item_keys_alpha;
        // Held as a plain View because the field stores a nested binding, not the view; the null
        // check runs here so a missing row fails with this class's message before
        // NumberPickerItemBinding.bind is called.
        View childViewKeysAlpha = ViewBindings.findChildViewById(rootView, id);
        if (childViewKeysAlpha == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Wraps the found row in its own binding; the row's inner views are resolved by that
        // class, not by this method.
        itemKeysAlpha = NumberPickerItemBinding.bind(childViewKeysAlpha);
        // Same pattern as item_keys_alpha; the three number-picker rows differ only by ID, so each
        // gets its own NumberPickerItemBinding instance.
        id = com.bralatro.qfyyx.ViewIds.item_keys_scale;
        View childViewKeysScale = ViewBindings.findChildViewById(rootView, id);
        if (childViewKeysScale == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        itemKeysScale = NumberPickerItemBinding.bind(childViewKeysScale);
        id = com.bralatro.qfyyx.ViewIds.item_micphone;
        itemMicphone = ViewBindings.findChildViewById(rootView, id);
        if (itemMicphone == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.item_mouse_speed;
        // Third number-picker row, checked and wrapped exactly like the two above; none of the
        // three may be absent.
        View childViewMouseSpeed = ViewBindings.findChildViewById(rootView, id);
        if (childViewMouseSpeed == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        itemMouseSpeed = NumberPickerItemBinding.bind(childViewMouseSpeed);
        id = com.bralatro.qfyyx.ViewIds.item_network;
        itemNetwork = ViewBindings.findChildViewById(rootView, id);
        if (itemNetwork == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.item_vibrate;
        itemVibrate = ViewBindings.findChildViewById(rootView, id);
        if (itemVibrate == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The six ImageViews below form two groups of three by ID prefix, iv_menu_mouseSettings_
        // and iv_menu_operatingMethod_. The binding only stores them, so any choice among them is
        // made by the code using these fields.
        id = com.bralatro.qfyyx.ViewIds.iv_menu_mouseSettings_click;
        ivMenuMouseSettingsClick = ViewBindings.findChildViewById(rootView, id);
        if (ivMenuMouseSettingsClick == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.iv_menu_mouseSettings_disable;
        ivMenuMouseSettingsDisable = ViewBindings.findChildViewById(rootView, id);
        if (ivMenuMouseSettingsDisable == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.iv_menu_mouseSettings_touch;
        ivMenuMouseSettingsTouch = ViewBindings.findChildViewById(rootView, id);
        if (ivMenuMouseSettingsTouch == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.iv_menu_operatingMethod_custom;
        ivMenuOperatingMethodCustom = ViewBindings.findChildViewById(rootView, id);
        if (ivMenuOperatingMethodCustom == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.iv_menu_operatingMethod_handle;
        ivMenuOperatingMethodHandle = ViewBindings.findChildViewById(rootView, id);
        if (ivMenuOperatingMethodHandle == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.iv_menu_operatingMethod_keyboard;
        ivMenuOperatingMethodKeyboard = ViewBindings.findChildViewById(rootView, id);
        if (ivMenuOperatingMethodKeyboard == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The three ll_game_ containers match by name the tab_game_ text views fetched near the
        // end; bind only stores both sets and links none of them.
        id = com.bralatro.qfyyx.ViewIds.ll_game_archive;
        llGameArchive = ViewBindings.findChildViewById(rootView, id);
        if (llGameArchive == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // llGameSetting is a FrameLayout variable, so the generic result is cast to FrameLayout
        // here; a LinearLayout under this ID would throw ClassCastException, not the missing-view
        // NullPointerException.
        id = com.bralatro.qfyyx.ViewIds.ll_game_setting;
        llGameSetting = ViewBindings.findChildViewById(rootView, id);
        if (llGameSetting == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.ll_game_strategy;
        llGameStrategy = ViewBindings.findChildViewById(rootView, id);
        if (llGameStrategy == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.ll_panel_left;
        llPanelLeft = ViewBindings.findChildViewById(rootView, id);
        if (llPanelLeft == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.panel_resolution;
        // Like the number-picker rows, the resolution panel is fetched as a plain View and checked
        // for null here before ResolutionSelectBinding.bind builds the nested binding.
        View childPanelResolution = ViewBindings.findChildViewById(rootView, id);
        if (childPanelResolution == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        panelResolution = ResolutionSelectBinding.bind(childPanelResolution);
        // 根布局本身就是 panel_settings 面板
        panelSettings = (FrameLayout) rootView;
        // rvStrategyList and tvStrategyEmpty are both required, so the empty-state text must exist
        // in the layout even when the list has items.
        id = com.bralatro.qfyyx.ViewIds.rv_strategy_list;
        rvStrategyList = ViewBindings.findChildViewById(rootView, id);
        if (rvStrategyList == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The five switches are typed as SwitchButton from the imported widget library; each
        // lookup casts to that class, so any other view type under these IDs throws
        // ClassCastException.
        id = com.bralatro.qfyyx.ViewIds.sw_fullscreen_value;
        swFullscreenValue = ViewBindings.findChildViewById(rootView, id);
        if (swFullscreenValue == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.sw_hide_handle_value;
        swHideHandleValue = ViewBindings.findChildViewById(rootView, id);
        if (swHideHandleValue == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.sw_micphone_value;
        swMicphoneValue = ViewBindings.findChildViewById(rootView, id);
        if (swMicphoneValue == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.sw_network_value;
        swNetworkValue = ViewBindings.findChildViewById(rootView, id);
        if (swNetworkValue == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.sw_vibrate_value;
        swVibrateValue = ViewBindings.findChildViewById(rootView, id);
        if (swVibrateValue == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The tab labels are the last required views; reaching the return below means every lookup
        // above found its view.
        id = com.bralatro.qfyyx.ViewIds.tab_game_archive;
        tabGameArchive = ViewBindings.findChildViewById(rootView, id);
        if (tabGameArchive == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.tab_game_setting;
        tabGameSetting = ViewBindings.findChildViewById(rootView, id);
        if (tabGameSetting == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.tab_game_strategy;
        tabGameStrategy = ViewBindings.findChildViewById(rootView, id);
        if (tabGameStrategy == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = com.bralatro.qfyyx.ViewIds.tv_strategy_empty;
        tvStrategyEmpty = ViewBindings.findChildViewById(rootView, id);
        if (tvStrategyEmpty == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // panelSettings is passed twice, as the root and as the panelSettings field, so both refer
        // to the one FrameLayout given to bind.
        return new GameMenuBinding(
            panelSettings,
            btnCid,
            btnFix,
            btnPanelAnomaly,
            btnPanelExit,
            flPanelRight,
            itemFullscreen,
            itemHideHandle,
            itemKeysAlpha,
            itemKeysScale,
            itemMicphone,
            itemMouseSpeed,
            itemNetwork,
            itemVibrate,
            ivMenuMouseSettingsClick,
            ivMenuMouseSettingsDisable,
            ivMenuMouseSettingsTouch,
            ivMenuOperatingMethodCustom,
            ivMenuOperatingMethodHandle,
            ivMenuOperatingMethodKeyboard,
            llGameArchive,
            llGameSetting,
            llGameStrategy,
            llPanelLeft,
            panelResolution,
            panelSettings,
            rvStrategyList,
            swFullscreenValue,
            swHideHandleValue,
            swMicphoneValue,
            swNetworkValue,
            swVibrateValue,
            tabGameArchive,
            tabGameSetting,
            tabGameStrategy,
            tvStrategyEmpty
        );
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower FrameLayout return type so callers need no
     * cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
