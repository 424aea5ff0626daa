// Stand-in written for this app: stands for the Places SDK's AutocompleteSupportFragment, a text field; selectPlace and failWith hand a result to its listener.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private CharSequence hint;
    private EditText field;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        field = new EditText(inflater.getContext());
        field.setHint(hint);
        return field;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (field != null) field.setHint(hint);
    }

    public void setCountry(String country) {
    }

    public void setPlaceFields(List<Place.Field> fields) {
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    public void selectPlace(Place place) {
        if (field != null) field.setText(place.getName());
        if (listener != null) listener.onPlaceSelected(place);
    }

    public void failWith(Status status) {
        if (listener != null) listener.onError(status);
    }
}
