package com.elratro.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host the app runs on (Robolectric): the device's position, permissions and network, the backend replacement,
 * the launcher, the activity stack (started activities are created, finished ones closed and their results handed
 * back), and what a user does: read the screen, tap, type, press back.
 */
public class Host {
    public static final double LAT = 39.9087;
    public static final double LNG = 116.4600;
    public final Backend backend;
    /** Where the device is: its place names and region code (postalCode), or null without a fix. */
    public Address place;
    private final boolean permission;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private final List<Object> answered = new ArrayList<>();
    private int dialogsSeen;
    private int toastsSeen;

    public Host(boolean position, boolean permission, boolean network) {
        this.permission = permission;
        backend = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (permission) {
            shadowOf(app).grantPermissions(permissions);
        } else {
            shadowOf(app).denyPermissions(permissions);
        }
        HostGeocoder.place = null;
        loadGraphics();
        // FileProvider keeps the roots it read (under an earlier device's files) in a static
        ((Map<?, ?>) field(null, android.support.v4.content.FileProvider.class, "sCache")).clear();
        if (position) {
            givePosition();
        }
        if (!network) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
    }

    /**
     * Decodes and compresses a picture once on the main thread, so that the native graphics library has set up its
     * Java class references before the app compresses pictures on several threads at once (which can abort the JVM
     * with "JniConstants: Class not found" while they race to set them up).
     */
    private static void loadGraphics() {
        try {
            File file = File.createTempFile("host", ".jpg");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", file);
            Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getPath());
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, new java.io.ByteArrayOutputStream());
            file.delete();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the device at 北京市朝阳区建国路 (region 110105), with a last known location and its place names. */
    public void givePosition() {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        place = new Address(Locale.CHINA);
        place.setLocality("北京市");
        place.setSubLocality("朝阳区");
        place.setThoroughfare("建国路");
        place.setFeatureName("惠民小区");
        place.setPostalCode("110105");
        place.setAddressLine(0, "北京市朝阳区建国路惠民小区");
        HostGeocoder.place = place;
    }

    /** Opens the manifest's launcher activity, as a tap on the app's icon does. */
    public Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launcher);
    }

    private Activity open(Intent intent) throws Exception {
        Activity top = top();
        if (top != null) {
            stack.get(stack.size() - 1).pause();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        requestCodes.add(-1);
        intents.add(intent);
        controller.setup();
        return controller.get();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the app for about ms milliseconds of its clock, or until done says true. */
    public boolean run(long ms, BooleanSupplier done) throws Exception {
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            step();
            if (done != null && done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(5);
        }
        return false;
    }

    public void run(long ms) throws Exception {
        run(ms, null);
    }

    /** Runs the app until an activity of that type is on top (at most 10 s of its clock). */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(final Class<T> type) throws Exception {
        if (!run(10000, () -> type.isInstance(top()))) {
            throw new AssertionError("no " + type.getSimpleName() + " on top; the screen is " + top() + ": " + texts());
        }
        return (T) top();
    }

    /** Runs the app until a view shows this text (at most 10 s of its clock). */
    public void waitForText(final String text) throws Exception {
        if (!run(10000, () -> find(text) != null)) {
            throw new AssertionError("no \"" + text + "\" shows; the screen is " + texts());
        }
    }

    private void step() throws Exception {
        Activity top = top();
        if (top == null) {
            return;
        }
        draw(top.getWindow().getDecorView());
        ShadowActivity shadow = shadowOf(top);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request != null && !answered.contains(request)) {
            answered.add(request);
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = permission ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            if (permission) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            }
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        ShadowActivity.IntentForResult started;
        while ((started = shadow.getNextStartedActivityForResult()) != null) {
            ComponentName component = started.intent.resolveActivity(top.getPackageManager());
            if (component == null || !component.getPackageName().equals(top.getPackageName())) {
                System.out.println("(opens outside the app: " + started.intent
                        + (started.intent.getData() == null ? "" : " " + started.intent.getData()) + ")");
                continue;
            }
            started.intent.setComponent(component);
            open(started.intent);
            requestCodes.set(requestCodes.size() - 1, started.requestCode);
            top = top();
            shadow = shadowOf(top);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) {
                continue;
            }
            ActivityController<? extends Activity> controller = stack.remove(i);
            int requestCode = requestCodes.remove(i);
            Intent intent = intents.remove(i);
            boolean wasTop = i == stack.size();
            if (wasTop) {
                controller.pause();
            }
            if (wasTop && !stack.isEmpty()) {
                Activity parent = top();
                if (requestCode >= 0) {
                    shadowOf(parent).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                stack.get(stack.size() - 1).resume();
            }
            controller.stop().destroy();
        }
    }

    /** Whether a loading box (加载中...) shows. */
    public boolean loading() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && activity(dialog.getContext()) == top()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        roots.addAll(popups());
        return roots;
    }

    /** Runs the app until a message box or toast with this text has shown, also one already gone (at most 10 s). */
    public void waitForMessage(String text) throws Exception {
        List<String> shown = new ArrayList<>();
        if (!run(10000, () -> shown.addAll(messages()) && String.join("\n", shown).contains(text))) {
            throw new AssertionError("no message \"" + text + "\" shows; it showed " + shown);
        }
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The message boxes (dialogs) and toasts shown since the last call, with their texts, also those already gone
     * (a message box that closes after a second), marked as such.
     */
    public List<String> messages() {
        List<String> messages = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog dialog = dialogs.get(dialogsSeen);
            List<String> words = new ArrayList<>();
            words(dialog.getWindow().getDecorView(), words);
            messages.add("(message) " + String.join(" / ", words) + (dialog.isShowing() ? "" : " (gone)"));
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            messages.add("(toast) " + field(shadowOf(toasts.get(toastsSeen)), "text"));
        }
        return messages;
    }

    private static void words(View view, List<String> words) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            words.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            words(((ViewGroup) view).getChildAt(i), words);
        }
    }

    /** The texts the screen shows, top to bottom (dialogs last). */
    public List<String> texts() {
        final List<TextView> shown = new ArrayList<>();
        for (View root : roots()) {
            collect(root, shown, true);
        }
        List<String> texts = new ArrayList<>();
        for (TextView view : shown) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private void collect(View view, List<TextView> found, boolean onScreen) {
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            children.sort((a, b) -> a.getTop() != b.getTop() ? a.getTop() - b.getTop() : a.getLeft() - b.getLeft());
            for (View child : children) {
                collect(child, found, onScreen);
            }
        }
    }

    /** The view with exactly this text, on the screen or else scrolled away, or null. */
    public TextView find(String text) {
        return find(text, view -> true);
    }

    private TextView find(String text, java.util.function.Predicate<View> also) {
        for (boolean onScreen : new boolean[]{true, false}) {
            List<TextView> shown = new ArrayList<>();
            for (View root : roots()) {
                collect(root, shown, onScreen);
            }
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).getText().toString().trim().equals(text) && also.test(shown.get(i))) {
                    return shown.get(i);
                }
            }
        }
        return null;
    }

    public View findId(String idName) {
        int id = id(idName);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Taps the view that shows this text (or the nearest tappable view around it), where a finger can reach it. */
    public void tap(String text) throws Exception {
        click(reach(() -> find(text, Host::reachable), "nothing a finger could tap shows \"" + text + "\""));
    }

    /** Taps the first view with that id that a finger can reach. */
    public void tapId(String idName) throws Exception {
        tapId(idName, 1);
    }

    /** The nth (from 1) view with that id that a finger can reach, in the order the screen shows them. */
    private View reachable(String idName, int nth) throws Exception {
        return reach(() -> {
            List<View> found = withId(idName);
            found.removeIf(view -> !reachable(view));
            return found.size() < nth ? null : found.get(nth - 1);
        }, "no view " + idName + (nth > 1 ? " #" + nth : "") + " that a finger could tap");
    }

    /** What a finger finds once the screen has drawn (at most a second of the app's clock), or the error. */
    private View reach(java.util.function.Supplier<View> finger, String nothing) throws Exception {
        View[] found = new View[1];
        if (!run(1000, () -> (found[0] = finger.get()) != null)) {
            throw new AssertionError(nothing + "; the screen is " + texts());
        }
        return found[0];
    }

    /**
     * Whether a finger reaches the view and its tap does something: it shows (on the screen, or scrolled away
     * inside a scrolling view), and the view that takes its tap (itself, the nearest one around it with a click
     * listener, or the row of a list) is enabled and clickable.
     */
    private static boolean reachable(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        boolean scrolling = view.getGlobalVisibleRect(new Rect());
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            scrolling |= v.getParent() instanceof android.widget.ScrollView || v.getParent() instanceof android.widget.AbsListView
                    || v.getParent() instanceof android.widget.HorizontalScrollView
                    || v.getParent() instanceof android.support.v7.widget.RecyclerView;
        }
        View target = taker(view);
        boolean row = target.getParent() instanceof android.widget.AdapterView && !target.hasOnClickListeners();
        return scrolling && target.isEnabled() && (row || target.isClickable());
    }

    /**
     * The view that takes a tap on this one: the nearest one (itself or around it) with a click listener, a check box
     * or radio button, a field, or the row of a list; else the view itself.
     */
    private static View taker(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.hasOnClickListeners() || v.isClickable() && (v instanceof android.widget.CompoundButton || v instanceof EditText)
                    || v.getParent() instanceof android.widget.AdapterView) {
                return v;
            }
        }
        return view;
    }

    public static int id(String idName) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.elratro");
    }

    /** Logs in on the 我的 tab with the account and password, as a user does. */
    public void logIn(String mobile, String password) throws Exception {
        tap("我的");
        tap("登录");
        tap("账号密码登录");
        type("username", mobile);
        type("password", password);
        tapId("login");
        run(3000, () -> top() instanceof com.elratro.module.main.MainActivity);
    }

    /** Taps the view as a finger does: the view that takes the tap runs it, a disabled one does nothing. */
    public void click(View view) throws Exception {
        View target = taker(view);
        if (target.getParent() instanceof android.widget.AdapterView && !target.hasOnClickListeners()) {
            // a row of a list without a listener of its own: the list takes the tap as an item click
            itemClick(target);
            return;
        }
        if (target.isEnabled()) {
            // a finger on a field gives it the focus
            if (target.isFocusableInTouchMode()) {
                target.requestFocus();
            }
            target.performClick();
        }
        run(50);
    }

    /** Drags a finger dy pixels down (up when negative) over the view with that id that shows. */
    public void drag(String idName, int dy) throws Exception {
        drag(shown(idName), dy);
    }

    private View shown(String idName) {
        List<View> found = withId(idName);
        if (found.isEmpty()) {
            throw new AssertionError("no view " + idName + " shows");
        }
        return found.get(0);
    }

    /** Drags a finger dy pixels down (up when negative) over the middle of the view, as a pull does. */
    public void drag(View view, int dy) throws Exception {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        run(50);
    }

    public void type(String idName, String text) throws Exception {
        EditText field = (EditText) reachable(idName, 1);
        field.requestFocus();
        field.setText(text);
        run(50);
    }

    /** Presses BACK: a dialog or popup that shows takes it first, as on a device. */
    public void back() throws Exception {
        press(KeyEvent.KEYCODE_BACK);
    }

    /** Presses Enter in the field that has the focus. */
    public void enter() throws Exception {
        press(KeyEvent.KEYCODE_ENTER);
    }

    private void press(int key) throws Exception {
        List<View> roots = roots();
        View window = roots.get(roots.size() - 1);
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        run(50);
    }

    /** Scrolls the list or scrolling view with that id to its end, a finger's drag at a time. */
    public void scroll(String idName) throws Exception {
        View view = shown(idName);
        for (int i = 0; i < 50 && view.canScrollVertically(1); i++) {
            drag(view, -view.getHeight() / 2);
            run(500);
        }
    }

    //a frame of the screen, as the device draws one (scrolls and animations move on while it draws)
    private Bitmap draw(View root) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void screenshot(File file) throws IOException {
        Bitmap bitmap = draw(top().getWindow().getDecorView());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void close() {
        backend.stop();
    }

    /** Puts a camera, a gallery and a crop app on the device (DevicePhotos); the app's photo intents open them. */
    public void installPhotoApps() {
        DevicePhotos.install();
    }

    /** Taps the cell of a list or grid (an AdapterView's item) that shows this text, as a finger on it does. */
    public void tapItem(String text) throws Exception {
        View cell = find(text);
        if (cell == null) {
            throw new AssertionError("nothing shows \"" + text + "\"; the screen is " + texts());
        }
        while (!(cell.getParent() instanceof android.widget.AdapterView)) {
            if (!(cell.getParent() instanceof View)) {
                throw new AssertionError("\"" + text + "\" is in no list or grid");
            }
            cell = (View) cell.getParent();
        }
        itemClick(cell);
    }

    private void itemClick(View cell) throws Exception {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) cell.getParent();
        int position = list.getPositionForView(cell);
        list.performItemClick(cell, position, list.getItemIdAtPosition(position));
        run(50);
    }

    /**
     * Opens one of the app's activities with extras: "key=value" puts the string, "key=@Type{json}" puts a
     * Serializable of that class built by Gson from the JSON (a Type starting with "." is under com.elratro), for a
     * screen that reads a bean; "key=@java.lang.Integer{1}" (or Double, Long, Boolean) puts that number or truth value.
     */
    public void start(String className, String... extras) throws Exception {
        Intent intent = new Intent().setClassName("com.elratro", className);
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            String value = extra.substring(eq + 1);
            int brace = value.indexOf('{');
            if (value.startsWith("@") && brace > 1) {
                String type = value.substring(1, brace);
                Class<?> c = Class.forName(type.startsWith(".") ? "com.elratro" + type : type);
                String json = value.substring(brace);
                if (Number.class.isAssignableFrom(c) || c == Boolean.class) {
                    // a number or a truth value, e.g. @java.lang.Integer{1}, read back by getIntExtra
                    json = json.substring(1, json.length() - 1);
                }
                intent.putExtra(extra.substring(0, eq), (java.io.Serializable) Backend.GSON.fromJson(json, c));
            } else {
                intent.putExtra(extra.substring(0, eq), value);
            }
        }
        top().startActivity(intent);
        run(50);
    }

    /** Puts another app on the device, as installing it would (e.g. WeChat, "com.tencent.mm"). */
    public void install(String packageName) {
        android.content.pm.PackageInfo app = new android.content.pm.PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new android.content.pm.ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** The popup windows (PopupWindow) shown over the top activity, as their root views. */
    @SuppressWarnings("unchecked")
    public List<View> popups() {
        List<View> popups = new ArrayList<>();
        if (top() == null) {
            return popups;
        }
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            android.os.IBinder token = top().getWindow().getDecorView().getApplicationWindowToken();
            for (View view : new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)))) {
                if (view.getClass().getSimpleName().equals("PopupDecorView") && view.isShown()
                        && view.getApplicationWindowToken() == token) {
                    popups.add(view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return popups;
    }

    /** Taps the nth (from 1) view with that id that a finger can reach, in the order the screen shows them. */
    public void tapId(String idName, int nth) throws Exception {
        click(reachable(idName, nth));
    }

    /** The views with that id that show, in the order the screen shows them. */
    private List<View> withId(String idName) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            withId(root, id(idName), found);
        }
        return found;
    }

    private void withId(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                withId(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Puts n pictures on the device, as a camera would have taken them: JPEG files under its DCIM/Camera folder,
     * listed by MediaStore (its images query), the last taken first. Returns their paths, first taken first.
     */
    public List<String> givePictures(int n) throws IOException {
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        final List<String> paths = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(40 * i % 256, 120, 200 - 15 * i % 200));
            g.fillRect(0, 0, 640, 480);
            g.dispose();
            File file = new File(dir, "IMG_2024061" + i + ".jpg");
            javax.imageio.ImageIO.write(image, "jpg", file);
            paths.add(file.getAbsolutePath());
        }
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY,
                new android.content.ContentProvider() {
                    @Override
                    public boolean onCreate() {
                        return true;
                    }

                    @Override
                    public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                                         String[] args, String order) {
                        String[] columns = projection != null ? projection
                                : new String[]{android.provider.MediaStore.Images.Media._ID, android.provider.MediaStore.Images.Media.DATA};
                        android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
                        for (int i = paths.size() - 1; i >= 0; i--) {
                            Object[] row = new Object[columns.length];
                            for (int c = 0; c < columns.length; c++) {
                                row[c] = columns[c].equals(android.provider.MediaStore.Images.Media._ID) ? (Object) (long) (i + 1)
                                        : columns[c].equals(android.provider.MediaStore.Images.Media.DATA) ? paths.get(i)
                                        : columns[c].equals(android.provider.MediaStore.Images.Media.DATE_ADDED) ? (Object) (1718000000L + i)
                                        : null;
                            }
                            cursor.addRow(row);
                        }
                        return cursor;
                    }

                    @Override
                    public String getType(android.net.Uri uri) {
                        return "image/jpeg";
                    }

                    @Override
                    public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
                        return null;
                    }

                    @Override
                    public int delete(android.net.Uri uri, String selection, String[] args) {
                        return 0;
                    }

                    @Override
                    public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
                        return 0;
                    }
                });
        return paths;
    }

    /** A private field of an app object, as the tests read what a screen holds. */
    public static Object field(Object owner, String name) {
        return field(owner, owner.getClass(), name);
    }

    private static Object field(Object owner, Class<?> type, String name) {
        try {
            java.lang.reflect.Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
