/*
 * Lets the user pick device images from a grid whose first cell starts the camera, and collects
 * the picks in the checked list obtained from LocalImageHelper. onCreate works out how many more
 * may be picked, empties that list on a fresh start and loads the images. onItemClick then adds or
 * removes a pick, matching by original URI, and redraws the grid and the done button after each
 * change. Finishing through the button, or through a camera shot that wrote a file, marks the
 * helper's result as OK. Cancelling empties the list and marks it not OK, and the camera file path
 * is kept across recreation in the saved state.
 */
package com.elratro.module.common.systemAlbum;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elratro.R;
import com.elratro.common.base.BaseActivity;
import com.elratro.common.utils.FileUtils;
import com.elratro.common.widgets.album.LocalImageHelper;

import java.io.File;
import java.util.List;

/**
 * 从相册选图片：网格显示设备上的图片（第一格为拍照），最多选 num - 调用界面已有的张数（LocalImageHelper.getCurrentSize）。
 * 点完成（或拍照后）把选中的图片放进LocalImageHelper.getCheckedItems，setResultOk(true)，
 * 带原样返回的"type"以RESULT_OK结束；返回键以RESULT_CANCELED结束，不带数据。
 */
public class SelectPhoto extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Request code for the camera intent; onActivityResult acts only when this code comes back.
     */
    private static final int TAKE_PHOTO = 1;
    /**
     * checked holds what this helper's getCheckedItems returned, and every selection change in
     * this screen goes through that list.
     */
    private final LocalImageHelper helper = LocalImageHelper.getInstance();
    /**
     * Filled once in onCreate; grid cell n shows images[n-1], because cell 0 is the camera.
     */
    private List<LocalImageHelper.LocalFile> images;//设备上的图片
    private List<LocalImageHelper.LocalFile> checked;//选中的图片
    private int num;//最多能有的张数
    /**
     * Equals num minus the count the helper already holds, so it can be zero or negative; then
     * checked.size() >= max refuses every new pick.
     */
    private int max;//这次最多能选的张数
    /**
     * Set just before the camera starts and saved in onSaveInstanceState, so onActivityResult
     * still knows the file if the activity was recreated while the camera ran.
     */
    private String cameraPath;//拍照的文件
    private Button btnDone;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_photo);
        setTitleContent(0, "选择图片", "");
        // With no "num" extra the limit is 9.
        num = getIntent().getIntExtra("num", 9);
        // Example: num 9 with 7 images already held gives max 2, so two more may be picked here.
        max = num - helper.getCurrentSize();
        checked = helper.getCheckedItems();
        // After recreation the earlier picks are kept and only the camera path is restored; a
        // fresh start clears the list instead.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
        } else {
            checked.clear();
        }
        // Starts as not OK; only finishWithResult sets it to true.
        helper.setResultOk(false);
        // Loaded before the adapter is built, because getCount reads images.
        images = helper.loadImages(this);

        GridView gridView = (GridView) findViewById(R.id.gv_select_photo);
        adapter = new PhotoAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        findViewById(R.id.tv_select_photo_empty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        btnDone = (Button) findViewById(R.id.btn_select_photo_done);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        // Sets the first label before any tap, e.g. 完成(0/2).
        updateDone();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Cell 0 is the camera entry and never becomes a pick.
        if (position == 0) {
            takePhoto();
            return;
        }
        // Skips the camera cell: position 3 maps to images[2].
        LocalImageHelper.LocalFile file = images.get(position - 1);
        int index = indexOfChecked(file);
        // Tapping an image that is already picked always removes it, even at the limit; a new pick
        // is refused once checked.size() reaches max.
        if (index >= 0) {
            checked.remove(index);
        } else if (checked.size() >= max) {
            // The message names the overall limit num, not the remaining max.
            showText("最多只能选择" + num + "张图片");
            return;
        } else {
            checked.add(file);
        }
        // Redraws every cell so that all check boxes match checked.
        adapter.notifyDataSetChanged();
        updateDone();
    }

    /**
     * Compares original URI strings, so a picked entry matches its grid image even when they are
     * different objects; linear scan that returns -1 when absent.
     */
    private int indexOfChecked(LocalImageHelper.LocalFile file) {
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i).getOriginalUri().equals(file.getOriginalUri())) {
                return i;
            }
        }
        return -1;
    }

    private void updateDone() {
        // Shows the pick count over the remaining quota; a negative max is shown as 0, e.g.
        // 完成(0/0).
        btnDone.setText("完成(" + checked.size() + "/" + Math.max(max, 0) + ")");
    }

    //拍一张，拍好后与已选的一起返回
    private void takePhoto() {
        // The limit is checked here because onActivityResult adds the shot without checking it
        // again.
        if (checked.size() >= max) {
            showText("最多只能选择" + num + "张图片");
            return;
        }
        File dir = new File(FileUtils.getFileDir(), "camera");
        dir.mkdirs();
        // The timestamp in the name gives each shot its own file in the camera folder.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // Stored before launch; onActivityResult reads it back.
        cameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the photo straight to this URI from FileUtils, and the flags below
        // let it read and write there.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFileUri(this, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            // With no camera app the screen stays open and shows a message.
            showText("没有可用的相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled shots and the case where no path was set.
        if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK && cameraPath != null) {
            File file = new File(cameraPath);
            // File.length gives 0 for an empty or missing file, so a shot that wrote nothing
            // leaves the screen open.
            if (file.length() > 0) {
                LocalImageHelper.LocalFile photo = new LocalImageHelper.LocalFile();
                photo.setPath(cameraPath);
                photo.setOriginalUri(Uri.fromFile(file).toString());
                photo.setThumbnailUri(Uri.fromFile(file).toString());
                // The shot joins the earlier picks and the screen finishes at once, returning all
                // of them together.
                checked.add(photo);
                finishWithResult();
            }
        }
    }

    private void finishWithResult() {
        // Set before finish, so the OK flag is already in the helper when this screen closes.
        helper.setResultOk(true);
        Intent data = new Intent();
        // Passes the caller's "type" extra back as given, or null if the caller sent none.
        data.putExtra("type", getIntent().getStringExtra("type"));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The title's left button and the back action both end through cancel.
     */
    @Override
    protected void leftClick() {
        cancel();
    }

    @Override
    protected void back() {
        cancel();
    }

    private void cancel() {
        // A cancel leaves the list empty, including picks made before a recreation.
        checked.clear();
        helper.setResultOk(false);
        setResult(RESULT_CANCELED);
        finish();
    }

    //第0格为拍照，之后依次为images
    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera: 5 images give 6 cells.
            return images.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Cell 0 has no image behind it, so it returns null.
            return position == 0 ? null : images.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Height is set to a third of the screen width only when a cell is first inflated;
            // recycled cells keep it. Example: a 1080 px wide screen gives 360 px.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.select_photo_item, parent, false);
                //正方形的格子
                int size = getResources().getDisplayMetrics().widthPixels / 3;
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.iv_select_photo_image);
            TextView camera = (TextView) convertView.findViewById(R.id.tv_select_photo_camera);
            CheckBox check = (CheckBox) convertView.findViewById(R.id.cb_select_photo_check);
            if (position == 0) {
                // A recycled cell may still have a Glide load from an image cell; clearing it
                // keeps that load from drawing into the camera cell.
                Glide.clear(image);
                image.setImageDrawable(null);
                camera.setVisibility(View.VISIBLE);
                check.setVisibility(View.GONE);
            } else {
                LocalImageHelper.LocalFile file = images.get(position - 1);
                camera.setVisibility(View.GONE);
                check.setVisibility(View.VISIBLE);
                // Set from checked on every bind, because a recycled cell's check box keeps
                // whatever it showed last.
                check.setChecked(indexOfChecked(file) >= 0);
                Glide.with(SelectPhoto.this).load(file.getPath()).centerCrop().into(image);
            }
            return convertView;
        }
    }
}
