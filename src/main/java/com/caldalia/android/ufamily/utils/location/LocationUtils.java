package com.caldalia.android.ufamily.utils.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.RequiresPermission;

import com.caldalia.android.ufamily.app.MyApplication;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Location helper on the system LocationManager: one registered listener at a time, the last known
 * fix handed over at registration, the city name from the Geocoder, and the location settings page.
 */
public final class LocationUtils {

    /** Shown when the city of a fix can't be resolved. */
    private static final String UNKNOWN_CITY = "未知";

    private static LocationManager locationManager;
    private static LocationListener registeredListener;

    private LocationUtils() {
    }

    /** Callbacks for {@link #register}. */
    public interface OnLocationChangeListener {
        /** The last known location, given once at registration when there is one. */
        void onLastKnownLocation(Location location);

        /** A new fix from the provider. */
        void onLocationChanged(Location location);

        /** The provider's status changed. */
        void onStatusChanged(String provider, int status, Bundle extras);
    }

    private static Context context() {
        return MyApplication.getInstance();
    }

    /**
     * Starts location updates on the best enabled provider, replacing any earlier registration.
     *
     * @param minTime     least time between updates, in ms
     * @param minDistance least distance between updates, in m
     * @return false when location is off or no provider is available
     */
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    public static boolean register(long minTime, long minDistance, final OnLocationChangeListener listener) {
        if (listener == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !(manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || manager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
            return false;
        }
        String provider = manager.getBestProvider(criteria(), true);
        if (provider == null) {
            return false;
        }
        unregister();
        locationManager = manager;
        Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            listener.onLastKnownLocation(last);
        }
        registeredListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        manager.requestLocationUpdates(provider, minTime, minDistance, registeredListener);
        return true;
    }

    /** Stops the updates started by {@link #register}. */
    public static void unregister() {
        if (locationManager != null && registeredListener != null) {
            locationManager.removeUpdates(registeredListener);
        }
        registeredListener = null;
        locationManager = null;
    }

    /** The city (locality) at the coordinates, or "未知" when the Geocoder has none. */
    public static String getCityName(double latitude, double longitude) {
        Address address = getAddress(latitude, longitude);
        if (address == null) {
            return UNKNOWN_CITY;
        }
        String city = address.getLocality();
        if (city == null || city.isEmpty()) {
            city = address.getSubAdminArea();
        }
        if (city == null || city.isEmpty()) {
            city = address.getAdminArea();
        }
        return city == null || city.isEmpty() ? UNKNOWN_CITY : city;
    }

    private static Address getAddress(double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context(), Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // no address for these coordinates
        }
        return null;
    }

    /** Opens the system location settings. */
    public static void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context().startActivity(intent);
    }

    private static Criteria criteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(false);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    /**
     * The great-circle distance in metres between two points given as latitude and longitude in
     * degrees (haversine, mean Earth radius).
     */
    public static double getDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double phi1 = Math.toRadians(latitude1);
        double phi2 = Math.toRadians(latitude2);
        double dPhi = phi2 - phi1;
        double dLambda = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dPhi / 2) * Math.sin(dPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
