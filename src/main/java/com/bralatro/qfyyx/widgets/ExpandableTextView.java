package com.bralatro.qfyyx.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralatro.qfyyx.StyleableIds;

/**
 * 可展开/收起的文本（游戏详情简介）。Shrunk, the text is cut to etv_MaxLinesOnShrink lines and ends
 * with the ellipsis and the expand hint; expanded, the whole text is followed by the shrink hint. A
 * tap toggles when etv_EnableToggle is on. Text that fits in the shrunk lines is shown as is, with
 * no hint. etv_InitState: shrink = 0, expand = 1.
 */
public class ExpandableTextView extends TextView {
    private static final int STATE_SHRINK = 0;
    private static final int STATE_EXPAND = 1;

    private CharSequence origText = "";
    private int currentState = STATE_SHRINK;
    private int maxLinesOnShrink = 3;
    private String ellipsisHint = "...";
    private String toExpandHint = "展开";
    private String toShrinkHint = "收起";
    private String gapToExpandHint = " ";
    private String gapToShrinkHint = " ";
    private boolean enableToggle = true;
    private boolean toExpandHintShow = true;
    private boolean toShrinkHintShow = true;
    private int toExpandHintColor = 0xFF4D8DFF;
    private int toShrinkHintColor = 0xFF4D8DFF;
    /** True when the whole text needs more than maxLinesOnShrink lines, so there is something to toggle. */
    private boolean overflow;

    /**
     * false while TextView's constructor runs: it sets the XML text before these fields exist, and
     * that text is picked up once init has read the attributes.
     */
    private boolean ready;
    private boolean rendering;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.ExpandableTextView);
            maxLinesOnShrink = a.getInt(StyleableIds.ExpandableTextView_etv_MaxLinesOnShrink,
                    a.getInt(StyleableIds.ExpandableTextView_etv_maxCollapsedLines, maxLinesOnShrink));
            ellipsisHint = stringOr(a, StyleableIds.ExpandableTextView_etv_EllipsisHint, ellipsisHint);
            toExpandHint = stringOr(a, StyleableIds.ExpandableTextView_etv_ToExpandHint, toExpandHint);
            toShrinkHint = stringOr(a, StyleableIds.ExpandableTextView_etv_ToShrinkHint, toShrinkHint);
            gapToExpandHint = stringOr(a, StyleableIds.ExpandableTextView_etv_GapToExpandHint, gapToExpandHint);
            gapToShrinkHint = stringOr(a, StyleableIds.ExpandableTextView_etv_GapToShrinkHint, gapToShrinkHint);
            enableToggle = a.getBoolean(StyleableIds.ExpandableTextView_etv_EnableToggle, enableToggle);
            toExpandHintShow = a.getBoolean(StyleableIds.ExpandableTextView_etv_ToExpandHintShow, toExpandHintShow);
            toShrinkHintShow = a.getBoolean(StyleableIds.ExpandableTextView_etv_ToShrinkHintShow, toShrinkHintShow);
            toExpandHintColor = a.getColor(StyleableIds.ExpandableTextView_etv_ToExpandHintColor, toExpandHintColor);
            toShrinkHintColor = a.getColor(StyleableIds.ExpandableTextView_etv_ToShrinkHintColor, toShrinkHintColor);
            currentState = a.getInt(StyleableIds.ExpandableTextView_etv_InitState, STATE_SHRINK);
            a.recycle();
        }
        // At least one line stays visible when shrunk.
        maxLinesOnShrink = Math.max(1, maxLinesOnShrink);
        if (enableToggle) {
            setOnClickListener(v -> toggle());
        }
        ready = true;
        setText(getText());
    }

    private static String stringOr(TypedArray a, int index, String def) {
        String s = a.getString(index);
        return s == null ? def : s;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!ready || rendering) {
            super.setText(text, type);
            return;
        }
        origText = text == null ? "" : text;
        render();
    }

    /** 切换展开/收起；没有超出的文本时不变。 */
    private void toggle() {
        if (!overflow) return;
        currentState = currentState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new width changes where lines break. Posted, so the text is not set during layout.
        if (w != oldw) post(this::render);
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        CharSequence shown = origText;
        // Until the view has a width the full text is shown; onSizeChanged renders again.
        if (width > 0) {
            Layout full = makeLayout(origText, width);
            overflow = full.getLineCount() > maxLinesOnShrink;
            if (overflow) {
                shown = currentState == STATE_EXPAND ? expandedText() : shrunkText(full, width);
            }
        }
        rendering = true;
        super.setText(shown, BufferType.NORMAL);
        rendering = false;
    }

    private CharSequence expandedText() {
        SpannableStringBuilder sb = new SpannableStringBuilder(origText);
        if (toShrinkHintShow) {
            sb.append(gapToShrinkHint);
            appendColored(sb, toShrinkHint, toShrinkHintColor);
        }
        return sb;
    }

    /**
     * Starts from the end of the last shown line and drops characters until text, ellipsis, gap and
     * expand hint together fit in maxLinesOnShrink lines.
     */
    private CharSequence shrunkText(Layout full, int width) {
        int end = full.getLineEnd(maxLinesOnShrink - 1);
        while (true) {
            // Trailing spaces and line breaks would push the ellipsis onto a line of its own.
            while (end > 0 && Character.isWhitespace(origText.charAt(end - 1))) end--;
            SpannableStringBuilder sb = new SpannableStringBuilder(origText, 0, end);
            sb.append(ellipsisHint);
            if (toExpandHintShow) {
                sb.append(gapToExpandHint);
                appendColored(sb, toExpandHint, toExpandHintColor);
            }
            if (end == 0 || makeLayout(sb, width).getLineCount() <= maxLinesOnShrink) return sb;
            end--;
        }
    }

    private static void appendColored(SpannableStringBuilder sb, String text, int color) {
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private Layout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
