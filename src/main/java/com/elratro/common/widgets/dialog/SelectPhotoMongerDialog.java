/*
 * Reuses SelectPhotoDialog as it is, only passing the fixed values 4, 3, 800 and 600 to its
 * constructor.
 */
package com.elratro.common.widgets.dialog;

import android.app.Activity;

//选商家图片：与SelectPhotoDialog相同，裁剪为4:3（800x600）
public class SelectPhotoMongerDialog extends SelectPhotoDialog {

    public SelectPhotoMongerDialog(Activity activity) {
        super(activity, 4, 3, 800, 600);
    }
}
