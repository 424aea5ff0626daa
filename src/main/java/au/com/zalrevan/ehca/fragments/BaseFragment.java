package au.com.zalrevan.ehca.fragments;

import androidx.fragment.app.Fragment;

/**
 * Fragments that load their data each time they resume override loadData.
 */
public class BaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    protected void loadData() {
    }
}
