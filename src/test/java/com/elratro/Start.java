package com.elratro;

import com.elratro.host.Host;
import com.elratro.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import server.Store;

/**
 * The README's start command: starts the backend replacement, gives the device a position and the location
 * permission, launches the app and prints each screen. Run with
 * mvn -B test -Dtest=Start [-Dsteps="tap:购物车|back"] [-Dposition=false] [-Dregion=CODE] (the device's district,
 * by its code in the backend's seed; 110105 without it) [-Dpermission=false] [-Dnetwork=false]
 * [-Dwechat=true] (WeChat is on the device) [-Dpictures=N] (N pictures on the device, for the album).
 * Steps, separated by '|': tap:TEXT, item:TEXT (a list or grid cell), tapid:ID (tapid:ID#N the Nth view with that
 * id, from 1), type:ID=TEXT, enter (Enter in the focused field), back, wait:MS, scroll:ID (a list to its end),
 * drag:ID=PX (a finger drags the view PX pixels down, up when negative: pull to refresh, load more),
 * open:CLASS[,key=value...] (a value @Type{json} is a bean of that class, @java.lang.Integer{1} a number).
 * Taps and typing reach only what a finger could: a step that finds nothing to reach says so and the run goes on.
 * After each step the screen prints, then the message boxes and toasts that showed during the step, also those gone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Start {
    private int shots;

    @Test
    public void start() throws Exception {
        Host host = new Host(!"false".equals(System.getProperty("position")),
                !"false".equals(System.getProperty("permission")), !"false".equals(System.getProperty("network")));
        String region = System.getProperty("region");
        if (region != null && host.place != null) {
            host.place.setPostalCode(region);
            host.place.setSubLocality(Store.str(host.backend.store.find("regions", "regionId", region), "regionName"));
        }
        if ("true".equals(System.getProperty("wechat"))) {
            host.install("com.tencent.mm");
        }
        ExitGuard.install();
        host.installPhotoApps();
        try {
            host.launch();
            host.run(10000, () -> host.top() instanceof MainActivity);
            host.run(1000);
            show(host, "start");
            if (Integer.getInteger("pictures", 0) > 0) {
                host.givePictures(Integer.getInteger("pictures", 0));
            }
            String steps = System.getProperty("steps", "");
            for (String step : steps.isEmpty() ? new String[0] : steps.split("\\|")) {
                String[] part = step.split(":", 2);
                try {
                    act(host, step, part);
                } catch (AssertionError nothing) {
                    System.out.println("== " + step + ": " + nothing.getMessage());
                }
                host.run(part[0].equals("wait") ? Long.parseLong(part[1]) : 1500);
                show(host, step);
            }
        } catch (ExitGuard.Exit exit) {
            System.out.println("== the app left (System.exit)");
        } finally {
            ExitGuard.remove();
            host.close();
        }
    }

    private void act(Host host, String step, String[] part) throws Exception {
        switch (part[0]) {
            case "tap":
                host.tap(part[1]);
                break;
            case "item":
                host.tapItem(part[1]);
                break;
            case "tapid":
                if (part[1].contains("#")) {
                    host.tapId(part[1].substring(0, part[1].indexOf('#')), Integer.parseInt(part[1].substring(part[1].indexOf('#') + 1)));
                } else {
                    host.tapId(part[1]);
                }
                break;
            case "type":
                host.type(part[1].substring(0, part[1].indexOf('=')), part[1].substring(part[1].indexOf('=') + 1));
                break;
            case "back":
                host.back();
                break;
            case "enter":
                host.enter();
                break;
            case "scroll":
                host.scroll(part[1]);
                break;
            case "drag":
                host.drag(part[1].substring(0, part[1].indexOf('=')), Integer.parseInt(part[1].substring(part[1].indexOf('=') + 1)));
                break;
            case "wait":
                break;
            case "open":
                // commas inside a {json} extra do not separate
                String[] args = part[1].split(",(?![^{]*\\})");
                String[] extras = new String[args.length - 1];
                System.arraycopy(args, 1, extras, 0, extras.length);
                host.start(args[0].startsWith(".") ? "com.elratro" + args[0] : args[0], extras);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private void show(Host host, String step) throws Exception {
        File shot = new File("target/screen-" + (shots++) + ".png");
        host.screenshot(shot);
        System.out.println("== after " + step + ": " + host.top().getClass().getSimpleName() + " (" + shot + ")");
        for (String text : host.texts()) {
            System.out.println("   " + text);
        }
        for (String message : host.messages()) {
            System.out.println("   " + message);
        }
    }
}
