// Stand-in for the AMap location SDK: takes the device's last known location from Android's
// LocationManager and its place names from android.location.Geocoder.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * startLocation looks the fix up on a background thread and hands the result to the listener on
 * the main looper. A single-fix option gives one result; otherwise a result follows every
 * interval until stopLocation.
 */
public class AMapLocationClient {

    /** Neither ACCESS_FINE_LOCATION nor ACCESS_COARSE_LOCATION is granted. */
    static final int ERROR_NO_PERMISSION = 12;
    /** No provider has a last known location. */
    static final int ERROR_NO_FIX = 4;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    /** Raised by each startLocation and stopLocation; a result of an older run is dropped. */
    private int run = 0;
    private boolean started = false;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option.copy();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        run++;
        started = true;
        locate(run, option.copy());
    }

    public void stopLocation() {
        run++;
        started = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate(final int thisRun, final AMapLocationClientOption opt) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation result = lookUp(opt);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(thisRun, opt, result);
                    }
                });
            }
        }, "location-stand-in");
        worker.setDaemon(true);
        worker.start();
    }

    private void deliver(final int thisRun, final AMapLocationClientOption opt, AMapLocation result) {
        if (thisRun != run || !started) {
            return;
        }
        if (opt.onceLocation) {
            started = false;
        } else {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (thisRun == run && started) {
                        locate(thisRun, opt);
                    }
                }
            }, Math.max(opt.interval, 1000));
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    private AMapLocation lookUp(AMapLocationClientOption opt) {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return AMapLocation.failure(ERROR_NO_PERMISSION);
        }
        Location fix = lastKnownLocation(opt.gpsFirst);
        if (fix == null) {
            return AMapLocation.failure(ERROR_NO_FIX);
        }
        Address place = opt.needAddress ? placeOf(fix) : null;
        if (place == null) {
            return new AMapLocation(0, fix.getLatitude(), fix.getLongitude(), "", "", "", "", "", "");
        }
        String line = place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : null;
        return new AMapLocation(0, fix.getLatitude(), fix.getLongitude(),
                text(place.getLocality()), text(place.getSubLocality()), text(place.getThoroughfare()),
                text(place.getFeatureName()), text(place.getPostalCode()), text(line));
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The newest last known location of any provider; with gpsFirst, GPS's own when it has one. */
    private Location lastKnownLocation(boolean gpsFirst) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        List<String> providers = new ArrayList<>();
        providers.add(LocationManager.GPS_PROVIDER);
        providers.add(LocationManager.NETWORK_PROVIDER);
        providers.add(LocationManager.PASSIVE_PROVIDER);
        try {
            for (String p : manager.getAllProviders()) {
                if (!providers.contains(p)) {
                    providers.add(p);
                }
            }
        } catch (RuntimeException ignored) {
            // the three usual providers are still tried
        }
        Location best = null;
        for (String provider : providers) {
            Location l;
            try {
                l = manager.getLastKnownLocation(provider);
            } catch (RuntimeException e) {
                // unknown provider or refused: try the next one
                continue;
            }
            if (l == null) {
                continue;
            }
            if (gpsFirst && LocationManager.GPS_PROVIDER.equals(provider)) {
                return l;
            }
            if (best == null || l.getTime() > best.getTime()) {
                best = l;
            }
        }
        return best;
    }

    private Address placeOf(Location fix) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (Exception e) {
            // no names for this fix; the coordinates still stand
            return null;
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
