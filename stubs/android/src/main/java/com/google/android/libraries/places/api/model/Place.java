// Stand-in written for this app: stands for the Places SDK's Place (a name and its address components).
package com.google.android.libraries.places.api.model;

public class Place {
    private final String name;
    private final AddressComponents addressComponents;

    public Place(String name, AddressComponents addressComponents) {
        this.name = name;
        this.addressComponents = addressComponents;
    }

    public String getName() {
        return name;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public enum Field { NAME, ADDRESS, ADDRESS_COMPONENTS }
}
