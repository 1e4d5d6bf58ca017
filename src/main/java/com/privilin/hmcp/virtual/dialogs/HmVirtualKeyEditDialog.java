/*
 * Runs a full-screen editor for one virtual key mapping: a single key, a combo key, or a drawer of
 * keys. The constructor builds the window, wires the buttons, creates the operate view that
 * matches the edit type and prefills it from the bean being edited, then builds the tabbed input
 * pager. Every key picked on any pager page goes through one select listener into inputData, which
 * routes it to whichever operate view exists. Save reads the keys back through getAllKeyData,
 * turns them into an HmVirtualViewBean (or rewrites the edited drawer's child list), and hands it
 * to the OnDialogActionListener before dismissing. The combo case first asks for a name in a
 * nested dialog.
 */
package com.privilin.hmcp.virtual.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.privilin.hmcp.R;
import com.privilin.hmcp.utils.DialogUtils;
import com.privilin.hmcp.utils.LogUtils;
import com.privilin.hmcp.virtual.HmVirtualDeviceManager;
import com.privilin.hmcp.virtual.HmVirtualDeviceUtils;
import com.privilin.hmcp.virtual.bean.HmKeyItemData;
import com.privilin.hmcp.virtual.bean.HmVirtualLayoutBean;
import com.privilin.hmcp.virtual.bean.HmVirtualViewBean;
import com.privilin.hmcp.virtual.utils.DrawerIdManager;
import com.privilin.hmcp.virtual.views.HmComboKeyView;
import com.privilin.hmcp.virtual.views.HmDrawerKeyListView;
import com.privilin.hmcp.virtual.views.HmKeyItemView;
import com.privilin.hmcp.virtual.views.HmVirKeyboardEditLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 键鼠映射编辑弹窗
 * <p>
 * 用于编辑单个按键、组合键或抽屉键的配置
 */
public class HmVirtualKeyEditDialog extends Dialog {

    private static final String TAG = "HmVirtualKeyEditDialog";
    private Context mContext;
    /**
     * Decides which operate view initOperateAreaByType builds and which key type Save writes: the
     * first key's own type for SINGLE_KEY, 2 for COMBO_KEY, 13 for DRAWER, otherwise 1.
     */
    private KeyEditType mOperatingType;
    /**
     * Null means a new mapping is being created. When set, it prefills the operate view, makes the
     * delete button visible, marks Save as an update, and for drawers is itself modified and
     * returned by Save.
     */
    private HmVirtualViewBean editData;
    /**
     * May stay null; every call through it is guarded, and the dismiss steps that follow still run
     * without it.
     */
    private OnDialogActionListener mListener;
    private TextView tvDelete;
    private TextView tvClear;
    private TextView tvSave;
    private RelativeLayout rlOperateArea;
    /**
     * At most one of these three views is created, by initOperateAreaByType. handleClearAction,
     * inputData and getAllKeyData test them in the order combo, drawer, single and act on the
     * first non-null one.
     */
    private HmKeyItemView keyItemView;
    private HmComboKeyView comboKeyView;
    private HmDrawerKeyListView drawerKeyListView;
    /**
     * Written by updateTabTextColor, so it holds the last index passed there, whether from a tab
     * click or a page selection.
     */
    private int currentTabIndex = 0;
    private TextView tvTabKeyboard;
    private TextView tvTabNumber;
    private TextView tvTabMouse;
    private TextView tvTabSystem;
    /**
     * The same params object attached to viewIndicator. The pager listener moves the indicator by
     * changing its margins in place and then setting it on the view again.
     */
    private FrameLayout.LayoutParams indicatorParams;
    private LinearLayout llBack;
    private TextView tvBack;
    private ImageView ivBack;
    private LinearLayout llTabs;
    private View viewIndicator;
    private LinearLayout inputArea;
    private ViewPager viewPager;
    /**
     * The three confirmation dialogs are kept in fields so that dismiss can close any that is
     * still showing before the editor itself closes.
     */
    private EnsureDialogWithEditText deleteEnsureDialog;
    private EnsureDialogWithEditText clearEnsureDialog;
    private EnsureDialogWithEditText comboKeyNameDialog;
    /**
     * 键盘选择监听器
     */
    private final HmVirKeyboardEditLayout.SelectListener keyboardSelectListener = new HmVirKeyboardEditLayout.SelectListener() {
        // Shared by all three keyboard pages and by every mouse tile, so each pick from the input
        // area reaches the operate view through the same inputData call.
        @Override
        public void onSelect(HmKeyItemData data) {
            // 添加到操作区
            LogUtils.d("HmVirtualKeyEditDialog", "键位选中" + (data.getImageResId() != 0 ? "(图片)" : "(文字)") + ": " + data.getKey() + ", keyType=" + data.getKeyType());
            // False marks the key as coming from the input area. Only processDrawerData passes
            // true.
            inputData(data, false);
        }
    };

    /**
     * Passes a null bean, so the dialog opens empty and Save reports isUpdate false.
     */
    public HmVirtualKeyEditDialog(Context context, KeyEditType keyType) {
        this(context, keyType, null);
    }

    public HmVirtualKeyEditDialog(Context context, KeyEditType keyType, HmVirtualViewBean editObject) {
        super(context, R.style.privilin_hmcp_virtual_dialog);
        // Runs before the content is inflated and copies the host activity's system UI flags and
        // cutout mode, so the editor keeps the host screen's full-screen look. The select-listener
        // field is already set here, because instance field initializers run before the
        // constructor body.
        setFullScreen(context);
        this.mContext = context;
        this.mOperatingType = keyType;
        this.editData = editObject;
        // Needs mContext, mOperatingType and editData set first: the title, the operate view and
        // the mouse page all read them.
        initView();
    }


    /**
     * 创建抽屉out数据的发送格式
     *
     * @param keyItemData 每个按键数据
     */
    private HmVirtualViewBean createDrawerBean(HmKeyItemData keyItemData) {

        // The child takes the picked key's own type and wraps its single key and code in a
        // one-element keys list.
        int keyType = keyItemData.getKeyType();

        HmVirtualViewBean virtualViewBean = new HmVirtualViewBean();
        virtualViewBean.setKeyType(keyType);
        virtualViewBean.setScale(1f);
        HmVirtualViewBean.PositionDTO position = new HmVirtualViewBean.PositionDTO();
        // These fixed defaults (200 by 200 at 0.4, 0.5) apply to drawer children that Save
        // rebuilds in the edit path. New drawers from createVirtualViewBean reuse the drawer's own
        // position instead.
        position.setW(200);
        position.setH(200);
        position.setX(0.4f);
        position.setY(0.5d);
        virtualViewBean.setPosition(position);
        List<HmVirtualViewBean.KeysDTO> keys = new ArrayList<>();
        keys.add(new HmVirtualViewBean.KeysDTO(keyItemData.getKey(), keyItemData.getCode()));
        virtualViewBean.setKeys(keys);

        // 设置name（如果是文字按键）
        if (keyItemData.getImageResId() == 0) {
            // An image resource id of 0 marks a text key, so only text keys get their key string
            // as the display name. Mouse and WASD children stay unnamed.
            virtualViewBean.setName(keyItemData.getKey());
        }
        return virtualViewBean;
    }

    /**
     * 创建指示条
     */
    private View createIndicator() {
        View indicatorView = new View(mContext);
        indicatorView.setBackgroundResource(R.drawable.hm_vir_tab_indicator_bg); // ★ 背景资源
        return indicatorView;
    }

    /**
     * 创建键盘布局
     *
     * @param keyboardType 键盘类型 (0=主键盘, 1=数字键盘, 2=系统按键)
     */
    private View createKeyboardLayout(int keyboardType) {
        // The type value selects the layout inside HmVirKeyboardEditLayout. createViewPager passes
        // 0, 1 and 2 for the main, number and system pages.
        FrameLayout frameLayout = new FrameLayout(mContext);
        // 创建键盘布局视图
        HmVirKeyboardEditLayout keyboardView = new HmVirKeyboardEditLayout(mContext);
        // 初始化键盘
        keyboardView.initChild(keyboardType, keyboardSelectListener);
        // Wrapped in a FrameLayout so that every pager page, mouse page included, has the same
        // kind of root view.
        frameLayout.addView(keyboardView);
        return frameLayout;
    }

    /**
     * 创建鼠标布局
     */
    private View createMouseLayout() {
        // Builds one centred horizontal row of square tiles, one per entry of the parallel arrays
        // below.
        FrameLayout frameLayout = new FrameLayout(mContext);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);

        String[] texts = {"左键", "中键", "右键", "上滑轮", "下滑轮", null};
        int[] imageResIds = {R.mipmap.hm_vir_edit_mouse_left, R.mipmap.hm_vir_edit_mouse_mid,
                R.mipmap.hm_vir_edit_mouse_right, R.mipmap.hm_vir_edit_mouse_wheel_up,
                R.mipmap.hm_vir_edit_mouse_wheel_down, R.mipmap.hm_vir_edit_wasd};
        // Wheel up and wheel down share code 0x0203. Their keys WU and WD, set in
        // createMouseModuleView, and their key types tell them apart.
        int[] codes = {0x0200, 0x0201, 0x0202, 0x0203, 0x0203, 0x0000};
        // Combo and drawer edits drop the last entry, the WASD tile, so 5 of the 6 tiles are
        // shown. This matches the shorter mouse tab label in createTabLayout.
        int loop = ((mOperatingType == KeyEditType.COMBO_KEY) || (mOperatingType == KeyEditType.DRAWER)) ? texts.length - 1 : texts.length;
        for (int i = 0; i < loop; i++) {
            View moduleView = createMouseModuleView(texts[i], imageResIds[i], codes[i], i);
            linearLayout.addView(moduleView);
        }
        frameLayout.addView(linearLayout);
        return frameLayout;
    }

    /**
     * 创建鼠标模块视图
     *
     * @param text          文字描述
     * @param imageResId    图片资源ID
     * @param code          按键代码
     * @param codeIndex     按键代码索引
     * @return 鼠标模块视图
     */
    private View createMouseModuleView(String text, int imageResId, final int code, int codeIndex) {
        // Each tile is 80dp square with an 8dp gap before every tile except the first. Tapping it
        // feeds an HmKeyItemData into the shared select listener.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px(80), dp2px(80));
        if (codeIndex > 0) {
            layoutParams.leftMargin = dp2px(8);
        }
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundResource(R.drawable.hm_vir_keyboard_edit_view_bg);
        linearLayout.setClickable(true);

        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(imageResId);
        LinearLayout.LayoutParams imgParams;
        // A tile with a caption gets a 40dp icon above the text. The caption-less WASD tile gets a
        // 70dp icon that fills most of the tile.
        if ((text != null && !text.isEmpty())) {
            imgParams = new LinearLayout.LayoutParams(dp2px(40), dp2px(40));
        } else {
            imgParams = new LinearLayout.LayoutParams(dp2px(70), dp2px(70));
        }
        imageView.setLayoutParams(imgParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        linearLayout.addView(imageView);
        if (text != null && !text.isEmpty()) {
            TextView textView = new TextView(mContext);
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            linearLayout.addView(textView);
        }
        String key = "";
        int keyType = 1;
        // The index fixes the key string and key type: 0 to ML/8, 1 to MM/10, 2 to MR/9, 3 to
        // WU/11, 4 to WD/12, 5 to WASD/6. Any other index keeps an empty key and type 1.
        switch (codeIndex) {
            case 0:
                key = "ML";
                keyType = 8;
                break;
            case 1:
                key = "MM";
                keyType = 10;
                break;
            case 2:
                key = "MR";
                keyType = 9;
                break;
            case 3:
                key = "WU";
                keyType = 11;
                break;
            case 4:
                key = "WD";
                keyType = 12;
                break;
            case 5:
                key = "WASD";
                keyType = 6;
                break;
        }
        // Built once per tile and captured by the click listener, so every tap on a tile passes
        // this same data object.
        HmKeyItemData keyItemData = new HmKeyItemData(key, code, keyType, imageResId);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is final and set at construction, so the guard always passes.
                if (keyboardSelectListener != null) {
                    keyboardSelectListener.onSelect(keyItemData);
                }
            }
        });
        return linearLayout;
    }

    /**
     * 创建 Tab 容器和指示条
     */
    private FrameLayout createTabAndIndicatorContainer() {
        // Tabs and indicator share one FrameLayout, so the indicator can be placed under any tab
        // with plain left and top margins.
        FrameLayout frameLayout = new FrameLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        frameLayout.setLayoutParams(layoutParams);
        llTabs = createTabLayout();
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        llTabs.setLayoutParams(layoutParams2);
        frameLayout.addView(llTabs);

        viewIndicator = createIndicator();

        int indicatorWidth = dp2px(20);
        int indicatorHeight = dp2px(4);

        // Starts at margin 0, 0. The real position is set after the first layout pass in
        // setupTabViewPagerLink, once tab sizes are known.
        layoutParams2 = new FrameLayout.LayoutParams(indicatorWidth, indicatorHeight);
        layoutParams2.topMargin = 0;
        layoutParams2.leftMargin = 0;
        viewIndicator.setLayoutParams(layoutParams2);
        // Kept so that later code can change these margins without looking them up on the view.
        this.indicatorParams = layoutParams2;

        frameLayout.addView(viewIndicator);
        return frameLayout;
    }

    /**
     * 创建 Tab 切换布局
     */
    private LinearLayout createTabLayout() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        tvTabKeyboard = createTabTextView("主键盘");
        tvTabNumber = createTabTextView("数字键盘");
        // The fourth mouse tile, WASD, is offered only outside combo and drawer edits, hence the
        // shorter label there.
        tvTabMouse = createTabTextView(mOperatingType == KeyEditType.COMBO_KEY || mOperatingType == KeyEditType.DRAWER ? "鼠标" : "鼠标和摇杆");
        tvTabSystem = createTabTextView("系统按键");

        linearLayout.addView(tvTabKeyboard);
        linearLayout.addView(tvTabNumber);
        linearLayout.addView(tvTabMouse);
        linearLayout.addView(tvTabSystem);

        // Colours tab 0 as selected to match the pager's starting page. All four tab views must
        // exist before this call.
        updateTabTextColor(0);
        return linearLayout;
    }

    /**
     * 创建tab文字
     */
    private TextView createTabTextView(String text) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        // The single-argument setTextSize is in sp, the same unit the mouse captions set
        // explicitly.
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);

        int paddingTop = dp2px(15);
        textView.setPadding(0, paddingTop, 0, 0);
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        int marginHorizontal = dp2px(16);
        tabParams.leftMargin = marginHorizontal;
        tabParams.rightMargin = marginHorizontal;
        textView.setLayoutParams(tabParams);

        return textView;
    }

    /**
     * 创建ViewPager
     */
    private ViewPager createViewPager() {
        ViewPager viewPager = new ViewPager(mContext);

        List<View> viewPagerChildList = new ArrayList<>();
        // The page order must match the tab order in createTabLayout, because tab clicks and
        // onPageScrolled map page index n to the nth tab.
        viewPagerChildList.add(createKeyboardLayout(0));
        viewPagerChildList.add(createKeyboardLayout(1));
        viewPagerChildList.add(createMouseLayout());
        viewPagerChildList.add(createKeyboardLayout(2));

        InputPageAdapter inputPageAdapter = new InputPageAdapter(viewPagerChildList);
        viewPager.setAdapter(inputPageAdapter);

        // With 4 pages, a limit of 3 on each side keeps every page attached, so destroyItem is not
        // called while moving between tabs.
        viewPager.setOffscreenPageLimit(3);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0
        );
        // Zero height with weight 1 lets the pager take whatever vertical space remains under the
        // tab row in inputArea.
        layoutParams.weight = 1.0f;
        layoutParams.topMargin = dp2px(16);
        viewPager.setLayoutParams(layoutParams);
        return viewPager;
    }


    /**
     * dp转px
     */
    private int dp2px(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // The 0.5 rounds to the nearest pixel before truncation. For example, 20dp at density 2.75
        // gives 55.5, which becomes 55px, and at density 3 gives 60.5, which becomes 60px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 根据编辑数据启用/禁用按钮
     */
    private void enableButtons(boolean b) {
        // Called from each operate view's data-change callback with hasKeys, so Clear and Save are
        // usable only while the view holds at least one key. Delete is not affected.
        tvClear.setEnabled(b);
        tvSave.setEnabled(b);
    }

    /**
     * 根据按键类型获取图片资源ID
     *
     * @param keyType 按键类型
     * @return 图片资源ID，如果没有则返回0
     */
    private int getKeyResId(int keyType) {
        // The inverse of the mouse tile table for types 8 to 12 and 6. Every other type returns 0,
        // which later code treats as a text key with no image.
        int imageResId = 0;
        switch (keyType) {
            case 8:
                // 鼠标左键：0x0200
                imageResId = R.mipmap.hm_vir_edit_mouse_left;
                break;
            case 9:
                // 鼠标右键：0x0202
                imageResId = R.mipmap.hm_vir_edit_mouse_right;
                break;
            case 10:
                // 鼠标中键：0x0201
                imageResId = R.mipmap.hm_vir_edit_mouse_mid;
                break;
            case 11:
                // 鼠标滚轮向上：0x0203
                imageResId = R.mipmap.hm_vir_edit_mouse_wheel_up;
                break;
            case 12:
                // 鼠标滚轮向下：0x0203
                imageResId = R.mipmap.hm_vir_edit_mouse_wheel_down;
                break;
            case 6:
                // WASD
                imageResId = R.mipmap.hm_vir_edit_wasd;
                break;
        }
        return imageResId;

    }

    /**
     * 根据code和key判断按键类型
     *
     * @param code 键码
     * @param key  按键名称
     * @return 按键类型
     */
    private int getKeyTypeFromCodeAndKey(int code, String key) {
        // Stored keys carry only a key string and a code, so the type is rebuilt from the code.
        // Any code other than the mouse codes below, WASD's 0x0000 included, gives type 1.
        int keyType = 1;
        switch (code) {
            case 0x0200:
                // 鼠标左键
                keyType = 8;
                break;
            case 0x0201:
                // 鼠标中键
                keyType = 10;
                break;
            case 0x0202:
                // 鼠标右键
                keyType = 9;
                break;
            // Both wheel directions use 0x0203, so the key decides: "WD" gives 12, while "WU", any
            // other string, or null gives 11.
            case 0x0203:
                // 鼠标滚轮：根据key判断是上还是下
                if (key != null && key.equals("WD")) {
                    keyType = 12;  // 滚轮向下
                } else {
                    keyType = 11;  // 滚轮向上（WU或其他）
                }
                break;
        }
        return keyType;
    }

    /**
     * 根据Tab索引获取对应的TextView
     */
    private TextView getTabAt(int index) {
        // Returns null past index 3, which lets onPageScrolled detect that there is no tab to the
        // right of the last page.
        switch (index) {
            case 0:
                return tvTabKeyboard;
            case 1:
                return tvTabNumber;
            case 2:
                return tvTabMouse;
            case 3:
                return tvTabSystem;
            default:
                return null;
        }
    }

    /**
     * 处理清空操作
     */
    private void handleClearAction() {
        // 1. 如果有组合键视图，调用其 clearAll 方法
        if (comboKeyView != null) {
            // Returns after the first view found. The confirmation listener then still reports
            // onClear to the dialog listener, and the editor stays open.
            comboKeyView.clearAll();
            LogUtils.d(TAG, "清空组合键");
            return;
        }

        // 2. 如果有抽屉键视图，调用其 clearAll 方法
        if (drawerKeyListView != null) {
            drawerKeyListView.clearAll();
            LogUtils.d(TAG, "清空抽屉列表");
            return;
        }

        // 3. 如果有单键视图，调用其 clearContent 方法
        if (keyItemView != null) {
            keyItemView.clearContent();
            LogUtils.d(TAG, "清空单键");
            return;
        }
    }


    /**
     * 初始化组合键操作区
     */
    private void initComboKeyOperateArea() {
        // The change listener is registered before prefilling, so keys added by
        // processComboKeyData already toggle Clear and Save.
        comboKeyView = new HmComboKeyView(mContext);
        // 设置数据变化监听
        comboKeyView.setOnKeyDataChangeListener(new HmComboKeyView.OnKeyDataChangeListener() {
            @Override
            public void onKeyDataChanged(boolean hasKeys) {
                enableButtons(hasKeys);
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlOperateArea.addView(comboKeyView, layoutParams);
        // Must run after the view is added and mComboKeyView is set, because the prefill goes
        // through inputData, which looks for comboKeyView.
        processComboKeyData();
    }

    /**
     * 初始化抽屉操作区
     */
    private void initDrawerOperateArea() {
        // The drawer list view also gets its change listener before processDrawerData feeds it, so
        // prefilled items enable the buttons.
        drawerKeyListView = new HmDrawerKeyListView(mContext);
        // 设置数据变化监听
        drawerKeyListView.setOnKeyDataChangeListener(new HmDrawerKeyListView.OnKeyDataChangeListener() {
            @Override
            public void onKeyDataChanged(boolean hasKeys) {
                enableButtons(hasKeys);
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // 124dp side margins with MATCH_PARENT width keep the list horizontally inset within the
        // operate area.
        layoutParams.leftMargin = dp2px(124);
        layoutParams.rightMargin = dp2px(124);
        rlOperateArea.addView(drawerKeyListView, layoutParams);
        // 设置项变化监听
        drawerKeyListView.setOnItemChangeListener(new HmDrawerKeyListView.OnItemChangeListener() {
            @Override
            public void onItemAdded(int position) {
                LogUtils.d(TAG, "抽屉键位添加: 索引 " + position);
            }

            @Override
            public void onItemRemoved(int position) {
                LogUtils.d(TAG, "抽屉键位删除: 索引 " + position);
            }

            @Override
            public void onSelectionChanged(int previousIndex, int currentIndex) {
                LogUtils.d(TAG, "抽屉选中变化: " + previousIndex + " → " + currentIndex);
            }
        });
        // Runs after drawerKeyListView is assigned, because inputData routes by checking that
        // field.
        processDrawerData();
    }


    /**
     * 初始化输入区
     */
    private void initInputArea() {

        // inputArea comes from findViewById in initViews, and initInputArea builds nothing when it
        // is absent.
        if (inputArea == null) {
            LogUtils.e(TAG, "inputArea is null");
            return;
        }

        FrameLayout frameLayout = createTabAndIndicatorContainer();
        inputArea.addView(frameLayout);
        viewPager = createViewPager();
        inputArea.addView(viewPager);
        // Must come after both the tab row and the pager exist, because it wires listeners on both
        // and reads their layout.
        setupTabViewPagerLink();
        LogUtils.d(TAG, "输入区初始化完成");
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        // The back handler notifies the listener before closing, and it closes whether or not a
        // listener is set.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBack();
                }
                dismiss();
            }
        });

        // Delete only confirms, notifies onDelete and closes. Removing the mapping is left to the
        // listener.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteEnsureDialog = new EnsureDialogWithEditText(getContext(), "确定要删除按键吗？",
                        new EnsureDialogWithEditText.OnSureClickListener() {
                            @Override
                            public void onSureClick(View view, String text) {
                                if (mListener != null) {
                                    mListener.onDelete();
                                }
                                dismiss();
                            }
                        });
                deleteEnsureDialog.show();
            }
        });
        // Unlike Delete, a confirmed Clear empties the operate view, notifies onClear and leaves
        // the editor open.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearEnsureDialog = new EnsureDialogWithEditText(
                        getContext(),
                        "确定要清空所有按键吗？",
                        new EnsureDialogWithEditText.OnSureClickListener() {
                            @Override
                            public void onSureClick(View v, String string) {
                                //清除操作
                                handleClearAction();
                                if (mListener != null) {
                                    mListener.onClear();
                                }
                            }
                        }
                );
                clearEnsureDialog.show();
            }
        });

        /*
         * 保存逻辑介绍
         * 1. 如果当前是单键，直接保存单键数据
         * 2. 如果当前是组合键，弹出组合键名称对话框，保存组合键数据
         * 3. 如果当前是抽屉，直接保存抽屉数据
         */
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving an empty operate view does nothing, and the editor stays open.
                List<HmKeyItemData> hmKeyItemDataList = getAllKeyData();
                if (hmKeyItemDataList==null||hmKeyItemDataList.size() == 0) {
                    LogUtils.e(TAG, "save failed:getAllKeyData is empty");
                    return;
                }
                // 1.确定数据类型
                HmVirtualViewBean saveVirtualViewBean;
                String name = "";
                boolean isUpdate = false;

                int keyType;
                // For example, a single key picked from the right-mouse tile saves with type 9,
                // while any combo saves with 2 whatever its keys are.
                if (mOperatingType == KeyEditType.SINGLE_KEY) {
                    // 单键
                    keyType = hmKeyItemDataList.get(0).getKeyType();
                } else if (mOperatingType == KeyEditType.COMBO_KEY) {
                    // 组合键
                    keyType = 2;
                } else if (mOperatingType == KeyEditType.DRAWER) {
                    // 抽屉
                    keyType = 13;
                } else {
                    keyType = 1;
                }

                // 2.判断是新增还是编辑
                if (editData != null) {
                    // 编辑已有数据
                    isUpdate = true;
                    // Used only as the starting text of the combo name dialog. The non-drawer
                    // beans rebuilt below get no name from here.
                    name = editData.getName();
                    if (keyType == 13) {
                        // 抽屉
                        List<HmVirtualViewBean> drawerList = editData.getDrawerList();
                        // The parent drawer id. Each rebuilt child copies it from the matching
                        // stored child, and new keys receive it further down.
                        Long originDrawerId = editData.getDrawerId();
                        LogUtils.e(TAG,"originDrawerId "+originDrawerId);


                        List<HmKeyItemData> newHmKeyList = new ArrayList<>();  //新增列表数据
                        List<HmVirtualViewBean> newDrawerList = new ArrayList<>(); // virtual list

                        // 遍历键列表信息
                        // 判断是编辑还是新增
                        // 遍历数据变化的情况
                        for (int i = hmKeyItemDataList.size(); i > 0; i--) {
                            // Each key's Extra carries the position it was loaded from by
                            // processDrawerData, or -1 when it was added in this session.
                            HmKeyItemData hmKeyItemData = hmKeyItemDataList.get(i - 1);
                            HmKeyItemData.Extra extraData = hmKeyItemData.getExtra();
                            int index = extraData.getDataIndex();
                            // New keys are set aside here. They still pass through the inner loop,
                            // but -1 never equals any k there, so they are not matched.
                            if (index == -1) {
                                newHmKeyList.add(hmKeyItemData);
                            }
                            // Stored children with no matching key in the edited list are never
                            // copied into newDrawerList, so removing a key in the view drops that
                            // child on save.
                            int drawerLength = drawerList.size();

                            for (int j = drawerLength; j > 0; j--) {
                                // k runs 0, 1, ... while j-1 runs down from the end, mirroring
                                // processDrawerData, which gave index 0 to the last stored child.
                                // With stored [A,B,C], index 0 matches C, 1 matches B and 2
                                // matches A.
                                int k = drawerLength - j;
                                // 匹配位置
                                if (index == k) {
                                    HmVirtualViewBean verBean = drawerList.get(j - 1);
                                    Long drawerId = verBean.getDrawerId();
                                    //调整过尺寸
                                    if (extraData.isModified()) {
                                        // A modified key gets a fresh child with default geometry
                                        // but keeps the stored child's drawer id. An unmodified
                                        // one reuses the stored bean as it is.
                                        HmVirtualViewBean createDrawerBean = createDrawerBean(hmKeyItemData);
                                        createDrawerBean.setDrawerId(drawerId);
                                        // Appending while walking backwards stores the matched
                                        // children in the reverse of the edited key list, as a
                                        // new drawer is stored (反序).
                                        newDrawerList.add(createDrawerBean);
                                    } else {
                                        //没有调整尺寸就不变化
                                        newDrawerList.add(verBean);
                                    }
                                    break;
                                }
                            }
                        }

                        //新的列表数据，包含老列表数据的修改和删除
                        // 新增的数据使用原抽屉id添加到列表里面
                        if(originDrawerId>0){
                            // Tracing keys [P(0), N1(-1), Q(1), N2(-1)]: the backward walk gives
                            // newHmKeyList [N2, N1] and newDrawerList [Q, P], and these inserts
                            // produce [N2, N1, Q, P]. New keys are added only when originDrawerId
                            // is positive.
                            for (int j = 0; j < newHmKeyList.size(); j++) {
                                HmKeyItemData keyItemData = newHmKeyList.get(j);
                                HmVirtualViewBean createDrawerBean = createDrawerBean(keyItemData);
                                createDrawerBean.setDrawerId(originDrawerId);
                                // newHmKeyList runs from the last new key back; stored first,
                                // in that order, the new keys show after the others.
                                newDrawerList.add(j, createDrawerBean);
                            }
                        }

                        // The edited bean itself is updated and returned, so its other fields,
                        // such as position, name and drawer id, are carried over unchanged.
                        editData.setDrawerList(newDrawerList);
                        saveVirtualViewBean = editData;

                    } else {
                        // 更新单键或者组合键数据
                        saveVirtualViewBean = createVirtualViewBean(hmKeyItemDataList, keyType);
                    }

                } else {
                    // 保存新数据
                    saveVirtualViewBean = createVirtualViewBean(hmKeyItemDataList, keyType);
                }

                // 处理组合键名称编辑
                if (mOperatingType == KeyEditType.COMBO_KEY) {
                    // Copies are needed because the anonymous listener below can only capture
                    // effectively final locals, and both variables are assigned in branches above.
                    final HmVirtualViewBean finalResult = saveVirtualViewBean;
                    final boolean finalIsUpdate = isUpdate;
                    // The name dialog is prefilled with the edited bean's name, or empty for a new
                    // combo. Its confirm sets the name, reports onSave and closes the editor.
                    comboKeyNameDialog = new EnsureDialogWithEditText(getContext(), "组合键名称",
                            EnsureDialogWithEditText.ContentGravity.CENTER_VERTICAL_LEFT, true, name, new EnsureDialogWithEditText.OnSureClickListener() {
                        @Override
                        public void onSureClick(View view, String string) {
                            LogUtils.e("onSureClick", string);
                            finalResult.setName(string);
                            if (mListener != null) {
                                mListener.onSave(finalResult, finalIsUpdate);
                            }
                            // 关闭dialog
                            dismiss();
                        }
                    });
                    comboKeyNameDialog.show();
                    // Returning here leaves the editor open until the name is confirmed, so onSave
                    // for combos fires only from that dialog.
                    return;

                }

                // 3. 回调保存
                if (mListener != null) {
                    // Reached for single keys and drawers only. isUpdate is true exactly when
                    // editData was set.
                    mListener.onSave(saveVirtualViewBean, isUpdate);
                }

                // 4. 关闭Dialog
                dismiss();
            }
        });
    }

    /**
     * 根据类型初始化操作区
     */
    private void initOperateAreaByType() {
        // Nothing is built when the type or the operate area is missing, so all three operate
        // views stay null and Save finds no keys.
        if (rlOperateArea == null || mOperatingType == null) {
            return;
        }
        // 清空之前的视图
        rlOperateArea.removeAllViews();
        // 2. 如果有数据，显示删除按钮
        if (editData != null && tvDelete != null) {
            // Delete is only meaningful for an existing mapping, so it is shown only when editing.
            tvDelete.setVisibility(View.VISIBLE);
        }

        // 3. 根据类型创建相应视图并添加到rlOperateArea
        switch (mOperatingType) {
            // A type outside these three cases leaves the operate area empty.
            case SINGLE_KEY:
                initSingleKeyOperateArea();
                break;
            case COMBO_KEY:
                initComboKeyOperateArea();
                break;
            case DRAWER:
                initDrawerOperateArea();
                break;
        }
    }

    /**
     * 初始化单键操作区
     */
    private void initSingleKeyOperateArea() {

        // The empty string is passed to HmKeyItemView's constructor as is, and the view is then
        // forced to its selected background.
        keyItemView = new HmKeyItemView(mContext, true, "");
        // 设置数据变化监听
        keyItemView.setOnKeyDataChangeListener(new HmKeyItemView.OnKeyDataChangeListener() {
            @Override
            public void onKeyDataChanged(boolean hasKeys) {
                LogUtils.d(TAG, "Single onKeyDataChanged " + hasKeys);
                enableButtons(hasKeys);
            }
        });

        // 设置关闭按钮点击监听
        keyItemView.setOnCloseClickListener(new HmKeyItemView.OnCloseClickListener() {
            @Override
            public void onCloseClick(HmKeyItemView keyItemView) {
                LogUtils.d(TAG, "Close button clicked");
                // Uses the outer field rather than the callback parameter, and the result is the
                // same as Clear on a single key, without confirmation.
                HmVirtualKeyEditDialog.this.keyItemView.clearContent();
            }
        });

        keyItemView.setForceSelectedBackground(true);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlOperateArea.addView(keyItemView, layoutParams);
        // Prefilling happens last, so the change listener above reacts to the loaded key.
        processSingleKeyData();
    }

    /**
     * 加载布局
     */
    private void initView() {
        // 1. 加载主布局
        View v = LayoutInflater.from(mContext).inflate(R.layout.hm_dialog_virtual_key_edit, null);
        // The order below matters: views are looked up first, listeners need those views, the
        // operate area needs rlOperateArea, and the input area comes last because its pages feed
        // inputData.
        setContentView(v);

        // 2. 获取根视图
        initViews(v);

        // 3. 设置监听
        initListeners();

        // 4. 根据类型初始化操作区
        initOperateAreaByType();

        // 5. 初始化输入区
        initInputArea();

    }

    /**
     * 获取根视图
     */
    private void initViews(View rootView) {
        // ivBack is looked up here but only llBack gets a click handler and only tvBack gets text.
        llBack = rootView.findViewById(R.id.llBack);
        ivBack = rootView.findViewById(R.id.ivBack);
        tvBack = rootView.findViewById(R.id.tvBack);
        tvClear = rootView.findViewById(R.id.tvClear);
        tvDelete = rootView.findViewById(R.id.tvDelete);
        tvSave = rootView.findViewById(R.id.tvSave);
        rlOperateArea = rootView.findViewById(R.id.rlOperateArea);
        inputArea = rootView.findViewById(R.id.inputArea);
        // Runs here because it needs tvBack from the lookups above.
        updateTitleByKeyType();
    }

    /**
     * 向操作区填充数据
     *
     * @param keyItemData       按键数据
     * @param isClickFromOpta   是否从操作区点击
     */
    private void inputData(HmKeyItemData keyItemData, boolean isClickFromOpta) {
        // Combo input can fail when the combo view reports it is full. That is only logged, and
        // the pick is dropped.
        if (comboKeyView != null) {
            boolean inputSuccess = comboKeyView.inputKeyData(keyItemData);
            String msg;
            if (inputSuccess) {
                msg = "✓ 输入成功: " + keyItemData.getKey();
            } else {
                msg = "✗ 输入失败: " + keyItemData.getKey() + " (所有键位已填满，请先删除)";
            }
            LogUtils.d(TAG, msg);
            return;
        }

        // 策略2: 如果有抽屉键列表，调用inputKeyData
        if (drawerKeyListView != null) {
            // The flag is passed on so the drawer view can tell prefilled items (true) from picks
            // in the input area (false).
            boolean inputSuccess = drawerKeyListView.inputKeyData(keyItemData, isClickFromOpta);
            String msg;

            if (inputSuccess) {
                // Checked after input to log whether the pick added a new item or replaced the
                // selected one.
                if (drawerKeyListView.isAddItemSelected()) {
                    msg = "✓ 新增抽屉键位: " + keyItemData.getKey();
                } else {
                    msg = "✓ 替换选中项: " + keyItemData.getKey();
                }
            } else {
                msg = "✗ 输入失败";
            }
            LogUtils.d(TAG, msg);
            return;
        }

        // 策略3: 如果有单键视图，调用setKeyData
        if (keyItemView != null) {
            // A single key always takes the latest pick, replacing any earlier one.
            keyItemView.setKeyData(keyItemData);
            LogUtils.d(TAG, "设置单键数据: " + keyItemData.getKey());
            return;
        }
    }

    /**
     * 处理组合键数据
     */
    private void processComboKeyData() {
        // Nothing to prefill for a new combo.
        if (editData == null) return;

        List<HmVirtualViewBean.KeysDTO> keys = editData.getKeys();
        if (keys != null && keys.size() > 0) {
            for (int i = 0; i < keys.size(); i++) {
                HmVirtualViewBean.KeysDTO keyDTO = keys.get(i);
                String key = keyDTO.getKey() != null ? keyDTO.getKey() : "";
                int code = keyDTO.getCode();
                // The type is derived from the code because the combo bean stores only key and
                // code per entry. For example, a stored {WD, 0x0203} becomes type 12 with the
                // wheel-down image.
                int keyType = getKeyTypeFromCodeAndKey(code, key);
                int imageResId = getKeyResId(keyType);
                HmKeyItemData keyItemData = new HmKeyItemData(key, code, keyType, imageResId);
                // Each key is fed in stored order, so the combo view receives them in the order
                // they were saved.
                inputData(keyItemData, false);
            }
        }
    }

    /**
     * 处理抽屉数据
     */
    private void processDrawerData() {
        // Nothing to prefill for a new drawer.
        if (editData == null) return;
        List<HmVirtualViewBean> drawerList = editData.getDrawerList();
        if (drawerList != null && drawerList.size() > 0) {

            int length = drawerList.size();
            // Walks the stored children from last to first, which undoes the reversed storage
            // order made by createVirtualViewBean.
            int i = length;
            while (i > 0) {

                HmVirtualViewBean drawerChild = drawerList.get(i - 1);
                if (drawerChild != null) {
                    int keyType = drawerChild.getKeyType();
                    int imageResId = getKeyResId(keyType);
                    List<HmVirtualViewBean.KeysDTO> drawerKeys = drawerChild.getKeys();
                    if (drawerKeys != null) {
                        String key = drawerKeys.get(0).getKey();
                        int code = drawerKeys.get(0).getCode();

                        HmKeyItemData keyItemData = new HmKeyItemData(key, code, keyType, imageResId);
                        // 标识抽屉中的index
                        HmKeyItemData.Extra extra = new HmKeyItemData.Extra();
                        // With length 3, the last child gets index 0, the middle one 1 and the
                        // first one 2. Save uses this index to find the stored child again.
                        extra.setDataIndex(length - i);
                        keyItemData.setExtra(extra);
                        // Passes true, unlike every other caller, so the drawer view knows these
                        // items come from saved data.
                        inputData(keyItemData, true);
                    }
                }
                // i also moves past null children and children without keys, so indices stay tied
                // to stored positions and skipped children leave gaps rather than shifting later
                // ones.
                i--;
            }
        }
    }

    /**
     * 处理单键数据
     */
    private void processSingleKeyData() {
        // Nothing to prefill for a new single key.
        if (editData == null) return;
        List<HmVirtualViewBean.KeysDTO> keys = editData.getKeys();
        if (keys != null && keys.size() > 0) {

            // Unlike the combo path, the stored bean's own type is trusted here rather than
            // derived from the code.
            int keyType = editData.getKeyType();
            // 设置类型
            int imageResId = getKeyResId(keyType);


            // 设置name; an image key keeps its key too (e.g. WU and WD share one code)
            String key = keys.get(0).getKey();
            // 设置code
            int code = keys.get(0).getCode();
            // Only the first stored key is loaded, and the single view holds one key at most.
            HmKeyItemData keyItemData = new HmKeyItemData(key, code, keyType, imageResId);
            inputData(keyItemData, false);
        }
    }


    /**
     * 移除组合键视图
     */
    private void removeComboKeyView() {
        // Removes the view and clears the field, so inputData, getAllKeyData and handleClearAction
        // stop routing to it. The two methods below work the same way for drawer and single views.
        if (comboKeyView != null && rlOperateArea != null) {
            rlOperateArea.removeView(comboKeyView);
            comboKeyView = null;
        }
    }

    /**
     * 移除抽屉键视图
     */
    private void removeDrawerKeyListView() {
        if (drawerKeyListView != null && rlOperateArea != null) {
            rlOperateArea.removeView(drawerKeyListView);
            drawerKeyListView = null;
        }
    }

    /**
     * 移除单键视图
     */
    private void removeKeyItemView() {
        if (keyItemView != null && rlOperateArea != null) {
            rlOperateArea.removeView(keyItemView);
            keyItemView = null;
        }
    }

    /**
     * 同步宿主 Activity 的全屏设置
     */
    private void setFullScreen(Context context) {
        // Returns with no change when no activity can be found from the context, and the dialog
        // then keeps its style's default window flags.
        Activity hmActivity = HmVirtualDeviceUtils.getActivityFromContext(context);
        if (hmActivity == null) {
            return;
        }
        // Read from the host's decor view so that the same flags can be applied to the dialog's
        // decor view at the end.
        int uiVisibility = hmActivity.getWindow().getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The cutout mode field and its values exist only from API 28, hence the version
            // check.
            int layoutInDisplayCutoutMode1 = hmActivity.getWindow().getAttributes().layoutInDisplayCutoutMode;
            // Prepare dialog attributes
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            DisplayCutoutHelper.setLayoutInDisplayCutoutMode(layoutParams, layoutInDisplayCutoutMode1);
            getWindow().setAttributes(layoutParams);
        }
        // Applied on every API level, so the dialog follows the host's hide or immersive flags.
        getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
    }

    /**
     * 设置数据列表的按键列表示例
     *
     * @param virtualViewBean   virtualViewBean
     * @param hmKeyItemDataList hmKeyItemDataList
     */
    private void setKeysForData(HmVirtualViewBean virtualViewBean, List<HmKeyItemData> hmKeyItemDataList) {
        // Empty or null input leaves the bean's keys unchanged and only logs the failure.
        if (virtualViewBean == null || hmKeyItemDataList == null || hmKeyItemDataList.size() == 0) {
            LogUtils.e(TAG, "setKeysForData failed");
            return;
        }
        // One KeysDTO per item, in list order, carrying just its code and key.
        List<HmVirtualViewBean.KeysDTO> keysDTOList = new ArrayList<>();
        for (HmKeyItemData hmKeyItemData : hmKeyItemDataList) {
            HmVirtualViewBean.KeysDTO keysDTO = new HmVirtualViewBean.KeysDTO();
            keysDTO.setCode(hmKeyItemData.getCode());
            keysDTO.setKey(hmKeyItemData.getKey());
            keysDTOList.add(keysDTO);
        }
        virtualViewBean.setKeys(keysDTOList);
    }

    /**
     * 设置布局关联监听
     */
    private void setupTabViewPagerLink() {
        // Posted so that it runs after the first layout pass. Before that, getHeight and getWidth
        // return 0 and the indicator would stay at the corner.
        tvTabKeyboard.post(() -> {
            int tabHeight = llTabs.getHeight();

            indicatorParams.topMargin = tabHeight + dp2px(5);

            // 计算左边距：让指示条水平居中
            int tabWidth = tvTabKeyboard.getWidth();
            int indicatorWidth = dp2px(20);
            // Tab lefts are relative to llTabs, so the row's own offset in the FrameLayout is
            // added to put the margin in container coordinates.
            int tabLeft = llTabs.getLeft() + tvTabKeyboard.getLeft();

            // Centres the indicator under the first tab. For example, tabLeft 48, tab width 120
            // and indicator width 60 give leftMargin 48 + 30 = 78.
            indicatorParams.leftMargin = tabLeft + (tabWidth - indicatorWidth) / 2;

            viewIndicator.setLayoutParams(indicatorParams);

            LogUtils.d(TAG,
                    "指示器位置: tabHeight=" + tabHeight +
                            ", topMargin=" + indicatorParams.topMargin +
                            ", tabLeft=" + tabLeft +
                            ", leftMargin=" + indicatorParams.leftMargin);
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left of the current scroll, and positionOffset (0 to
                // 1) is how far the pager has moved toward position + 1.
                TextView currentTab = getTabAt(position);
                TextView nextTab = getTabAt(position + 1);

                int tabsContainerLeft = llTabs.getLeft();
                int indicatorWidth = dp2px(20);

                // Both tabs exist while scrolling between pages 0 and 3. On the last page,
                // getTabAt(4) is null and the second branch pins the indicator under that tab.
                if (currentTab != null && nextTab != null) {
                    // 计算左右两个 Tab 的中心点
                    int currentCenterX = tabsContainerLeft + currentTab.getLeft() + currentTab.getWidth() / 2;
                    int nextCenterX = tabsContainerLeft + nextTab.getLeft() + nextTab.getWidth() / 2;

                    // 线性插值
                    int centerX = (int) (currentCenterX + (nextCenterX - currentCenterX) * positionOffset);
                    // For example, centres 100 and 300 at offset 0.25 give 150, and with a 60px
                    // indicator the left margin becomes 120.
                    indicatorParams.leftMargin = centerX - indicatorWidth / 2;
                } else if (currentTab != null) {
                    // 滑动越界
                    int centerX = tabsContainerLeft + currentTab.getLeft() + currentTab.getWidth() / 2;
                    indicatorParams.leftMargin = centerX - indicatorWidth / 2;
                }

                viewIndicator.setLayoutParams(indicatorParams);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d(TAG, "ViewPager 页面选中: " + position);
                // Recolours the tabs for both swipes and tab clicks, since setCurrentItem also
                // triggers this callback.
                updateTabTextColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 页面滑动状态变化
            }
        });

        tvTabKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab click moves the pager to the page with the same index. The indicator
                // follows through onPageScrolled.
                viewPager.setCurrentItem(0);
                updateTabTextColor(0);
            }
        });

        tvTabNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
                updateTabTextColor(1);
            }
        });

        tvTabMouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
                updateTabTextColor(2);
            }
        });

        tvTabSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(3);
                updateTabTextColor(3);
            }
        });


    }

    /**
     * 更新 Tab 文字颜色
     */
    private void updateTabTextColor(int selectedIndex) {
        // Only text colours change here. The indicator's position is handled by the page listener.
        currentTabIndex = selectedIndex;

        // 定义颜色
        int selectedColor = Color.parseColor("#FFFFFF");     // 选中：白色
        int unselectedColor = Color.parseColor("#999EA1");   // 未选中：灰色

        // 遍历所有 Tab，设置颜色
        tvTabKeyboard.setTextColor(selectedIndex == 0 ? selectedColor : unselectedColor);
        tvTabNumber.setTextColor(selectedIndex == 1 ? selectedColor : unselectedColor);
        tvTabMouse.setTextColor(selectedIndex == 2 ? selectedColor : unselectedColor);
        tvTabSystem.setTextColor(selectedIndex == 3 ? selectedColor : unselectedColor);
    }

    /**
     * 根据KeyType更新标题
     */
    private void updateTitleByKeyType() {
        // The title is left unchanged when the type is missing or tvBack was not found.
        if (mOperatingType == null || tvBack == null) {
            return;
        }

        String titleText = mOperatingType.getTitleText();
        boolean hasHighlight = mOperatingType.hasHighlight();

        // The type supplies the title text and an optional highlighted range with its colour.
        if (hasHighlight) {
            SpannableString spannableString = new SpannableString(titleText);
            int startIndex = mOperatingType.getHighlightStart();
            int endIndex = mOperatingType.getHighlightEnd();
            String highlightColor = mOperatingType.getHighlightColor();

            // The span is applied only when 0 <= start < end <= length. For example, for a
            // 6-character title with start 2 and end 4, characters 2 and 3 are coloured. Any other
            // range shows the title without a highlight.
            if (startIndex >= 0 && endIndex <= titleText.length() && startIndex < endIndex) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(highlightColor));
                spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvBack.setText(spannableString);
        } else {
            tvBack.setText(titleText);
        }
        tvBack.setTextColor(Color.parseColor("#EFEFEF"));
    }

    /**
     * 1. 组合键按照点击的顺序排列
     */
    public HmVirtualViewBean createVirtualViewBean(List<HmKeyItemData> hmKeyItemDataList, int keyType) {
        // Builds a fresh bean at the default centred position. Drawers (13) get a new id and a
        // child per key, and all other types get a keys list in input order.
        HmVirtualViewBean bean = new HmVirtualViewBean();
        {
            bean.setKeyType(keyType);
            bean.setScale(1f);
            HmVirtualViewBean.PositionDTO position = new HmVirtualViewBean.PositionDTO();
            // The size depends on type: 320 square for WASD (6), 67 by 150 for a drawer (13), 108
            // square for everything else.
            if (keyType == 6) {
                position.setW(320);
                position.setH(320);

            } else if (keyType == 13) {
                position.setW(67);
                position.setH(150);

            } else {
                position.setW(108);
                position.setH(108);
            }
            // Drawers sit at x 0.4 and all other types at 0.5. y is 0.5 for all of them.
            if (keyType == 13) {
                position.setX(0.4f);
            } else {
                position.setX(0.5d);
            }
            position.setY(0.5d);
            bean.setPosition(position);
            if (keyType == 13) {
                // The local config's drawer list is preferred. The layout bean's config is used
                // only when no local config exists.
                HmVirtualLayoutBean.ConfigDTO localConfig = HmVirtualDeviceManager.get().getLocalConfig();
                HmVirtualLayoutBean layoutBean = HmVirtualDeviceManager.get().getLayoutBean();
                List<HmVirtualViewBean> layoutDrawerList = new ArrayList<>();

                if (localConfig != null) {
                    layoutDrawerList = localConfig.getDrawerList();
                } else {
                    if (layoutBean != null) {
                        HmVirtualLayoutBean.ConfigDTO config = layoutBean.getConfig();
                        if (config != null) {
                            layoutDrawerList = config.getDrawerList();
                        }
                    }
                }
                // The current layout's drawers are passed to DrawerIdManager before a new id is
                // requested, and the new id is passed back afterwards. The same id is stamped on
                // this bean, the drawer entry and every child.
                DrawerIdManager.addDrawerIdsFromList(layoutDrawerList);
                long newDrawerId = DrawerIdManager.getNewDrawerId();
                DrawerIdManager.addDrawerId(newDrawerId);

                // 新增的抽屉添加在数据列表最后面
                HmVirtualViewBean drawerViewBean = new HmVirtualViewBean();
                drawerViewBean.setKeyType(13);
                // The same PositionDTO instance is given to the returned bean, this drawer entry
                // and each child below.
                drawerViewBean.setPosition(position);
                LogUtils.d(TAG, "setDrawerId " + newDrawerId);
                drawerViewBean.setDrawerId(newDrawerId);
                if (layoutDrawerList == null) {
                    layoutDrawerList = new ArrayList<>();
                }
                // The drawer entry is added to the end of the layout list obtained above, or to a
                // new list when that was null.
                layoutDrawerList.add(drawerViewBean);
                List<HmVirtualViewBean> drawerList = new ArrayList<>();


                // Each key becomes one child bean with its own type and a single KeysDTO. As in
                // createDrawerBean, only text keys (image id 0) get a name.
                for (HmKeyItemData hmKeyItemData : hmKeyItemDataList) {
                    HmVirtualViewBean drawerChildBean = new HmVirtualViewBean();
                    List<HmVirtualViewBean.KeysDTO> keys = new ArrayList<>();
                    HmVirtualViewBean.KeysDTO keysDTO = new HmVirtualViewBean.KeysDTO();
                    keysDTO.setCode(hmKeyItemData.getCode());
                    keysDTO.setKey(hmKeyItemData.getKey());
                    keys.add(keysDTO);
                    drawerChildBean.setKeys(keys);

                    drawerChildBean.setScale(1f);
                    drawerChildBean.setPosition(position);
                    // Inserting each child at index 0 stores them in reverse. Keys [X, Y, Z]
                    // become drawerList [Z, Y, X], which processDrawerData reads back from the
                    // end.
                    drawerChildBean.setDrawerId(newDrawerId);
                    drawerChildBean.setKeyType(hmKeyItemData.getKeyType());
                    // 设置name
                    if (hmKeyItemData.getImageResId() == 0) {
                        drawerChildBean.setName(hmKeyItemData.getKey());
                    }
                    //反序添加
                    drawerList.add(0, drawerChildBean);
                }
                // The returned bean carries the drawer id and child list but no keys of its own.
                bean.setDrawerId(newDrawerId);
                bean.setDrawerList(drawerList);

            } else {

                List<HmVirtualViewBean.KeysDTO> keys = new ArrayList<>();
                // Combo and single beans keep the keys in the order getAllKeyData returned them,
                // which for combos is the order they were entered.
                for (HmKeyItemData hmKeyItemData : hmKeyItemDataList) {
                    HmVirtualViewBean.KeysDTO keysDTO = new HmVirtualViewBean.KeysDTO();
                    keysDTO.setCode(hmKeyItemData.getCode());
                    keysDTO.setKey(hmKeyItemData.getKey());
                    keys.add(keysDTO);
                }
                bean.setKeys(keys); // 按输入列表的顺序
            }
        }


        return bean;
    }

    @Override
    public void dismiss() {
        try {
            // Any confirmation dialog still showing is closed first, so none is left open after
            // the editor goes away.
            if (deleteEnsureDialog != null && deleteEnsureDialog.isShowing()) {
                deleteEnsureDialog.dismiss();
                deleteEnsureDialog = null;
            }
            if (clearEnsureDialog != null && clearEnsureDialog.isShowing()) {
                clearEnsureDialog.dismiss();
                clearEnsureDialog = null;
            }
            if (comboKeyNameDialog != null && comboKeyNameDialog.isShowing()) {
                comboKeyNameDialog.dismiss();
                comboKeyNameDialog = null;
            }
            // Errors from closing any of the dialogs are caught and logged, so callers of dismiss
            // never see an exception.
            super.dismiss();
            LogUtils.d(TAG, "Dialog dismissed successfully");
        } catch (Exception e) {
            LogUtils.e(TAG, "Exception when dismissing dialog: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 获取所有按键数据
     *
     * @return 按键数据列表
     */
    public List<HmKeyItemData> getAllKeyData() {
        // 策略1: 如果有组合键视图，调用getAllKeyData
        if (comboKeyView != null) {
            // The first existing view wins. When no operate view was built, an empty list is
            // returned.
            return comboKeyView.getAllKeyData();
        }

        // 策略2: 如果有抽屉键列表，调用getAllKeyData
        if (drawerKeyListView != null) {
            return drawerKeyListView.getAllKeyData();
        }

        // 策略3: 如果有单键视图，调用getKeyData
        if (keyItemView != null) {
            // A single key yields a list of zero or one item, so Save's empty check also covers an
            // unfilled single key.
            List<HmKeyItemData> result = new ArrayList<>();
            HmKeyItemData keyData = keyItemView.getKeyData();
            if (keyData != null) {
                result.add(keyData);
            }
            return result;
        }
        return new ArrayList<>();
    }

    public HmComboKeyView getComboKeyView() {
        return comboKeyView;
    }

    public HmDrawerKeyListView getDrawerKeyListView() {
        return drawerKeyListView;
    }

    public HmKeyItemView getKeyItemView() {
        return keyItemView;
    }

    public KeyEditType getKeyType() {
        return mOperatingType;
    }

    /**
     * 获取操作区
     */
    public RelativeLayout getOperateArea() {
        return rlOperateArea;
    }

    /**
     * 检查单键是否被选中
     *
     * @return true表示选中，false表示未选中
     */
    public boolean isKeyItemSelected() {
        // False when there is no single-key view, whatever the type.
        return keyItemView != null && keyItemView.isSelected();
    }

    /**
     * 设置单键的选中状态
     */
    public void setKeyItemSelected(boolean selected) {
        if (keyItemView == null) {
            return;
        }
        // Has no effect on combo or drawer edits, where keyItemView is never created.
        keyItemView.setSelected(selected);
    }

    /**
     * 设置弹窗操作的回调
     *
     * @param listener 回调接口
     */
    public void setOnDialogActionListener(OnDialogActionListener listener) {
        this.mListener = listener;
    }

    @Override
    public void show() {
        // Showing is skipped when DialogUtils reports the context invalid. A failed show is logged
        // rather than thrown.
        if (!DialogUtils.isContextValid(getContext())) {
            LogUtils.e(TAG, "Context is not valid, cannot show dialog");
            return;
        }
        try {
            super.show();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Set after super.show(), so the window is stretched to fill the screen on top of
            // whatever size the dialog style gives it.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
            LogUtils.d(TAG, "Dialog shown successfully");
        } catch (WindowManager.BadTokenException e) {
            LogUtils.e(TAG, "BadTokenException when showing dialog: " + e.getMessage());
        } catch (Exception e) {
            LogUtils.e(TAG, "Exception when showing dialog: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * ViewPager适配器 - 支持Tab联动
     */
    private class InputPageAdapter extends PagerAdapter {
        /**
         * Holds the four page views built once in createViewPager. Pages are reused by index,
         * never recreated.
         */
        private List<View> data;

        public InputPageAdapter(List<View> data) {
            this.data = data;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the stored view for that page. It stays in the list, so instantiateItem can
            // attach it again.
            container.removeView(data.get(position));
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the page view itself as the page key, which is why isViewFromObject can
            // compare by identity.
            container.addView(data.get(position));
            return data.get(position);

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * 回调接口
     */
    public interface OnDialogActionListener {
        /**
         * Called before the editor closes on back. No data is passed.
         */
        void onBack();

        void onDelete();

        void onClear();

        /**
         * isUpdate is true when the dialog was opened with an existing bean. For drawers,
         * virtualData is then that same bean with its child list replaced.
         */
        void onSave(HmVirtualViewBean virtualData, boolean isUpdate);
    }
}
