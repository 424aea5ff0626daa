/*
 * Holds a care-record photo for the ImageAttachment interface, which isDoesExist and getImageData
 * implement. Every field is set through a plain setter with no checks. imageData stays null until
 * it is set, and the coordinates are 0.0 until set. noteIds can be set but not read through this
 * class.
 */
package au.com.zalrevan.ehca.utils;

import java.io.File;
import java.util.Set;

/**
 * A care-record photo stored on the device, with its coordinates, the notes it is attached to
 * and its data (Base64) once read.
 */
public class CareRecordLocalImage implements ImageAttachment {

    private File file;
    private String name;
    /**
     * Whatever the setter gives; nothing here checks the file itself.
     */
    private boolean doesExist;
    /**
     * Stored as passed in, with no copy made here.
     */
    private Set<String> noteIds;
    private double latitude;
    private double longitude;
    private String imageData;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isDoesExist() {
        return doesExist;
    }

    public void setDoesExist(boolean doesExist) {
        this.doesExist = doesExist;
    }

    public void setNoteIds(Set<String> noteIds) {
        this.noteIds = noteIds;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }
}
