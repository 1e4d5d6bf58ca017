/*
 * Holds color resource ids as public static ints, each copied from the R.color entry of the same
 * name when the class is first initialized, so other classes can read ids such as
 * ColorIds.colorPrimary, which MVPApp passes to the refresh header. Each value is a resource id,
 * not an ARGB color, so it goes through Context.getColor or ContextCompat.getColor to become a
 * color.
 */
package com.bralatro.qfyyx;

public final class ColorIds {
    private ColorIds() {}

    /**
     * None of these fields is final, so none is a compile-time constant: they cannot be switch
     * case labels, and code that reassigns one changes the value for every later reader.
     */
    public static int colorPrimary = R.color.colorPrimary;
    public static int colorPrimaryDark = R.color.colorPrimaryDark;
    public static int colorAccent = R.color.colorAccent;

    public static int colorWhite = R.color.colorWhite;
    public static int vip_cardView_text_s = R.color.vip_cardView_text_s;
    public static int vip_cardView_text_n = R.color.vip_cardView_text_n;
    public static int title_select = R.color.title_select;
    public static int card_normal_color = R.color.card_normal_color;
    public static int title_unSelect = R.color.title_unSelect;
    public static int button_bg_select = R.color.button_bg_select;
    public static int button_bg_unselect = R.color.button_bg_unselect;
    public static int category_bg_select = R.color.category_bg_select;
    public static int category_bg_unselect = R.color.category_bg_unselect;
    public static int category_text_select = R.color.category_text_select;
    public static int category_text_unselect = R.color.category_text_unselect;
    public static int colorBlue = R.color.colorBlue;
    public static int colorBg = R.color.colorBg;
    public static int colorBlack= R.color.colorBlack;
    public static int game_card_background = R.color.game_card_background;
    public static int tab_text_normal = R.color.tab_text_normal;
    public static int tab_text_selected = R.color.tab_text_selected;
    public static int button_queue_up_bg_unselect = R.color.button_queue_up_bg_unselect;
    public static int game_card_stroke = R.color.game_card_stroke;
    public static int transparent = R.color.transparent;
    public static int white_8_percent = R.color.white_8_percent;
    public static int dialog_background_color = R.color.dialog_background_color;
    public static int splash_bg_color = R.color.splash_bg_color;
    public static  int switch_thumb_color = R.color.switch_thumb_color;
    public static  int switch_back_color = R.color.switch_back_color;
}
