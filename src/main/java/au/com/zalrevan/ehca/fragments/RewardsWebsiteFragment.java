/*
 * A BaseFragment whose onCreateView returns null, so it supplies no view of its own.
 */
package au.com.zalrevan.ehca.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RewardsWebsiteFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
