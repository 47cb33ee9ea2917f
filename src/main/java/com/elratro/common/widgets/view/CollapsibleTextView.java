/*
 * A vertical pair of TextViews: the text and a toggle line below it. While flag is false, the next
 * measure lays the text out in full, and if it needs more than MAX_LINES lines the text is cut
 * with an ellipsis and the toggle appears; flag then becomes true so later measures keep that
 * state. Clicking the toggle flips between full text and folded text without checking the line
 * count again.
 */
package com.elratro.common.widgets.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

//可折叠的文字：超过MAX_LINES行时只显示前几行，下方的“全文”/“收起”切换展开和折叠
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_LINES = 4;//折叠时显示的行数
    private final TextView desc;//内容
    private final TextView op;//全文/收起
    private boolean flag;//false：下次测量时按内容的行数重新决定是否折叠
    private boolean expanded;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        desc = new TextView(context);
        desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        desc.setTextColor(Color.parseColor("#333333"));
        addView(desc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        op = new TextView(context);
        op.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        op.setTextColor(Color.parseColor("#4A6FA5"));
        op.setPadding(0, (int) (4 * getResources().getDisplayMetrics().density), 0, 0);
        op.setVisibility(GONE);
        op.setOnClickListener(this);
        addView(op, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    //传false表示内容已换，需要重新判断是否折叠（列表复用时在setDesc之前调用）
    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setDesc(CharSequence text, TextView.BufferType type) {
        // With flag true the previous folded or expanded state and the toggle's visibility carry
        // over to the new text.
        if (!flag) {
            //先完整显示，测量后再决定是否折叠
            expanded = false;
            desc.setMaxLines(Integer.MAX_VALUE);
            desc.setEllipsize(null);
            op.setVisibility(GONE);
        }
        desc.setText(text, type);
        // Leads to the onMeasure that performs the pending line-count check.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a check pending desc has no line limit here, so getLineCount reflects the whole
        // text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!flag) {
            flag = true;
            // Text of exactly MAX_LINES lines keeps the toggle hidden.
            if (desc.getLineCount() > MAX_LINES) {
                showState();
                op.setVisibility(VISIBLE);
                // Measures again because the new line limit and the visible toggle change the
                // height.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // expanded is false after every check triggered from setDesc, so the first click expands.
        expanded = !expanded;
        showState();
    }

    private void showState() {
        desc.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        desc.setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
        op.setText(expanded ? "收起" : "全文");
    }
}
