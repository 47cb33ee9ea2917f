/*
 * Avatar image view with no behaviour of its own: each constructor forwards to CircleImageView,
 * which performs the circular or rounded clipping.
 */
package com.elratro.common.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

//头像控件：与CircleImageView相同，圆形或圆角矩形（setIsCircle / setRoundRect）
public class AvatarView extends CircleImageView {

    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
