/*
 * Files are created in file_savepath or, if that is unset, in FileUtils.getFileDir, each named by
 * a prefix and the current time in milliseconds. State carries across calls: origPath and origUri
 * are set by the camera step, cropPath by startActionCrop, and photoPath by the last decode that
 * succeeded. The getters are therefore meaningful only after those steps have run on this same
 * instance. Each launch catches a missing target activity and shows a toast instead.
 */
package com.elratro.common.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.elratro.R;
import com.elratro.common.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 选头像：拍照 / 从相册选择 / 取消。结果回到activity的onActivityResult：
 * 1 拍照完成（照片在getOrigUri），2 相册选好（data.getData()），0 裁剪完成。
 * 拍照或选好的图片交给startActionCrop裁剪（正方形），之后getPhotoBitmap读裁剪结果；
 * 不裁剪时getPhotoBitmapTwo直接读拍的照片。读出图片后getPhotoPath为该图片的文件路径。
 */
public class SelectPhotoDialog extends Dialog implements View.OnClickListener {
    private static final int REQUEST_CROP = 0;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    /**
     * Can be replaced by setActivity; every launch, toast and content read uses the current value.
     */
    private Activity activity;
    private String file_savepath;//拍照和裁剪的图片存放的目录
    private final int aspectX, aspectY;//裁剪框的宽高比
    private final int outputX, outputY;//裁剪结果的尺寸（px）
    private Uri origUri;//拍照的输出地址
    private String origPath;//拍的照片的路径
    private String cropPath;//裁剪结果的路径
    private String photoPath = "";//最后选定的图片

    public SelectPhotoDialog(Activity activity) {
        // Defaults to a square 1:1 crop that produces 200x200 px.
        this(activity, 1, 1, 200, 200);
    }

    protected SelectPhotoDialog(Activity activity, int aspectX, int aspectY, int outputX, int outputY) {
        super(activity);
        this.activity = activity;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.select_photo_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_select_photo_camera).setOnClickListener(this);
        findViewById(R.id.tv_select_photo_album).setOnClickListener(this);
        findViewById(R.id.tv_select_photo_cancel).setOnClickListener(this);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setFile_savepath(String file_savepath) {
        this.file_savepath = file_savepath;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first on every click, cancel included, which needs no other action.
        dismiss();
        if (v.getId() == R.id.tv_select_photo_camera) {
            startCamera();
        } else if (v.getId() == R.id.tv_select_photo_album) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            start(intent, REQUEST_ALBUM);
        }
    }

    private void startCamera() {
        File file = newFile("camera_");
        if (file == null) {
            return;
        }
        // Path and URI are stored before the launch, so they are still set when the result
        // arrives; they stay set even if the launch fails.
        origPath = file.getAbsolutePath();
        origUri = FileUtils.getUriForFileUri(activity, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, origUri);
        // The grant flags let the receiving app read and write origUri when it is a content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    //拍照的输出地址
    public Uri getOrigUri() {
        return origUri;
    }

    /**
     * 裁剪uri的图片：先把它复制到保存目录，再让系统的裁剪程序就地裁剪这个副本，结果回到REQUEST_CROP。
     */
    public void startActionCrop(Uri uri) {
        if (uri == null) {
            return;
        }
        // Copying first means the crop overwrites only the copy and never the source, such as an
        // album entry or the camera file.
        File file = newFile("crop_");
        if (file == null) {
            return;
        }
        try {
            copy(activity.getContentResolver().openInputStream(uri), file);
        } catch (IOException | SecurityException e) {
            // On a read failure a toast is shown and cropPath keeps its earlier value, so
            // getPhotoBitmap may still return an earlier crop.
            e.printStackTrace();
            Toast.makeText(activity, "读取图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set only after a full copy; if the user then cancels the crop, the file still holds the
        // uncropped copy, and getPhotoBitmap reads that.
        cropPath = file.getAbsolutePath();
        Uri cropUri = FileUtils.getUriForFileUri(activity, file);
        // The action string and its extras are the ones the system crop activity reads. It is not
        // a public API, so a device without it ends in the no-app toast.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(cropUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        // With return-data set to false, the result is written to the output URI instead of being
        // returned as a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // The input and output URIs are the same, so the crop replaces the copy in place.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CROP);
    }

    //裁剪后的图片，按width x height缩小读出；读不出时为null
    public Bitmap getPhotoBitmap(int width, int height) {
        return decode(cropPath, width, height);
    }

    //拍的照片（不裁剪），按width x height缩小读出；读不出时为null
    public Bitmap getPhotoBitmapTwo(int width, int height) {
        return decode(origPath, width, height);
    }

    //选定的图片的路径，还没有时为""
    public String getPhotoPath() {
        return photoPath;
    }

    private Bitmap decode(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size. A missing or unreadable file leaves outWidth at -1,
        // so the loop does not run and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Expects a positive width and height. The sample size doubles while the halved image
        // still covers the request on both sides: a 4000x3000 file asked for at 200x200 goes 1, 2,
        // 4, 8, and stops because 3000/16 = 187 is below 200, so it decodes at about 500x375.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            // Only a successful decode updates photoPath, so a failed read keeps the previous
            // path.
            photoPath = path;
        }
        return bitmap;
    }

    //保存目录下的新文件，目录建不了时为null
    private File newFile(String prefix) {
        File dir = new File(file_savepath != null ? file_savepath : FileUtils.getFileDir());
        if (!dir.exists() && !dir.mkdirs()) {
            Toast.makeText(activity, "无法保存图片", Toast.LENGTH_SHORT).show();
            return null;
        }
        // Named by prefix and the current time in milliseconds, for example camera_ followed by
        // the time and .jpg.
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // With no matching activity a toast is shown; state set before the launch, such as
            // origPath, stays as it is.
            Toast.makeText(activity, "没有可用的程序", Toast.LENGTH_SHORT).show();
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        // openInputStream can return null; that case becomes an IOException so the catch in
        // startActionCrop handles it.
        if (in == null) {
            throw new IOException("no stream");
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }
}
