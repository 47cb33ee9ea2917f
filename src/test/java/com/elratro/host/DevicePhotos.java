package com.elratro.host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's camera, gallery and crop apps (Host.installPhotoApps): a photo taken is a drawn picture written to
 * the output the app asks for; a gallery pick answers a picture file of the device; a crop writes the picture,
 * scaled to the asked size, to the asked output. Each answers RESULT_OK at once.
 */
public class DevicePhotos extends Activity {
    static final String CROP = "com.android.camera.action.CROP";

    /** Makes the apps known to the device, so the app's camera, gallery and crop intents open them. */
    static void install() {
        ComponentName apps = new ComponentName(RuntimeEnvironment.getApplication(), DevicePhotos.class);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(apps);
        IntentFilter camera = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            IntentFilter pick = new IntentFilter(Intent.ACTION_PICK, "image/*");
            pick.addCategory(Intent.CATEGORY_DEFAULT);
            IntentFilter crop = new IntentFilter(CROP, "image/*");
            crop.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(apps, camera);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(apps, pick);
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(apps, crop);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent asked = getIntent();
        // The host named this app in the intent it resolved; the app's own intent (its answer's key) names none.
        asked.setComponent(null);
        Intent answer = null;
        try {
            if (Intent.ACTION_PICK.equals(asked.getAction())) {
                File picture = new File(getExternalFilesDir(null), "DCIM/gallery_1.jpg");
                picture.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(picture)) {
                    write(picture(1200, 900), out);
                }
                answer = new Intent().setData(Uri.fromFile(picture));
            } else if (CROP.equals(asked.getAction())) {
                Bitmap source;
                try (InputStream in = getContentResolver().openInputStream(asked.getData())) {
                    source = BitmapFactory.decodeStream(in);
                }
                Bitmap cropped = Bitmap.createScaledBitmap(source, asked.getIntExtra("outputX", source.getWidth()),
                        asked.getIntExtra("outputY", source.getHeight()), true);
                save(cropped, (Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            } else {
                save(picture(1600, 1200), (Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            }
            setResult(RESULT_OK, answer);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void save(Bitmap bitmap, Uri output) throws Exception {
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            write(bitmap, out);
        }
    }

    private static void write(Bitmap bitmap, OutputStream out) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    /** A plain picture: a green field with an orange disc. */
    private static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(76, 175, 80));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(255, 152, 0));
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 3f, paint);
        return bitmap;
    }
}
