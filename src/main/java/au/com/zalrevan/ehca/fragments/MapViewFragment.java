/*
 * Base for fragments that host a MapView: a subclass assigns mMapView, calls initMap, and
 * overrides setupMap to configure the map once it is ready. Lifecycle callbacks are forwarded to
 * the MapView. mMap is cleared when the view is destroyed, so the next initMap requests the map
 * again.
 */
package au.com.zalrevan.ehca.fragments;

import android.util.Log;

import androidx.fragment.app.Fragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.IsDarkModeKt;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;

public abstract class MapViewFragment extends Fragment {
    protected MapView mMapView;
    protected GoogleMap mMap;

    protected void initMap() {
        // Requests the map only when none is held, so repeated calls do not register extra
        // callbacks.
        if (mMap == null) {
            mMapView.getMapAsync(new OnMapReadyCallback() {

                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // The dark style is applied only in dark mode; if applying it fails, the
                    // failure is logged and the default style stays.
                    if (IsDarkModeKt.isDarkMode(requireActivity())) {
                        // Uses a custom map theme for dark mode
                        if (!googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(
                            requireActivity(),
                            R.raw.google_maps_dark_theme
                        ))) {
                            Log.e("MapViewFragment", "failed to apply dark style");
                        }
                    }
                    mMap = googleMap;
                    MapsInitializer.initialize(requireActivity());
                    // setupMap runs only after mMap is set, so subclasses can use it directly
                    // there.
                    if (mMap != null) {
                        setupMap();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMap = null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    protected void setupMap() {}
}
