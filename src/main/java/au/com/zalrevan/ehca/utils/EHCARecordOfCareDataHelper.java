/*
 * Keeps the photo and link attachments of care records for one day sheet on the device, encrypted
 * with Conceal under the day sheet reference, and reconciles them with the server's attachment
 * lists. Photos live in a private app directory and links in a per-day-sheet cache folder. A
 * shared preferences file per day sheet maps each photo name to the set of note IDs it is linked
 * to, and holds each photo's coordinate string. The link, unlink and listing methods all read and
 * write that same preferences file, so a photo belongs to a note only through that mapping.
 * generateSubmissionCareRecord compares the local linked photos with a server record to build add
 * and delete actions for upload, and fetchAttachmentFromServer downloads an attachment and stores
 * it through the same save paths.
 */
package au.com.zalrevan.ehca.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Log;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.CareRecord;
import com.FensaLio.WebServices.Service1.CareRecordAttachment;
import com.FensaLio.WebServices.Service1.CareRecordAttachmentResponse;
import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Each instance is bound to one day sheet: every directory, preferences file and encryption entity
 * below is derived from daysheetRef, so helpers made with different references never see each
 * other's data.
 */
public class EHCARecordOfCareDataHelper {

    private Context context;
    private String daysheetRef;

    public EHCARecordOfCareDataHelper(Context context, String daysheetRef) {
        this.context = context;
        this.daysheetRef = daysheetRef;
    }

    /**
     * After this call the note's links in preferences match exactly the record's attachment names,
     * whether or not a file exists for each name.
     */
    public void syncCareRecordPhotoAttachments(CareRecord careRecord) throws ClassNotFoundException, KeyChainException, CryptoInitializationException, IOException {
        for (CareRecordAttachment careRecordAttachment : careRecord.careRecordAttachments) {
            // make sure local file is linked to this care record
            linkPhotoToCareRecord(careRecordAttachment.attachmentName, careRecord);
        }

        unlinkUnsubmitedAttachments(careRecord);
    }

    private void unlinkUnsubmitedAttachments(CareRecord careRecord) throws CryptoInitializationException, ClassNotFoundException, KeyChainException, IOException {
        for (CareRecordLocalImage localImage :getAllLocalImageAttachments(String.valueOf(careRecord.noteID))) {
            // found stays true only if no attachment in the record has this image's name; such
            // images are unlinked from this note, but their files are kept.
            boolean found = true;
            for (CareRecordAttachment careRecordAttachment : careRecord.careRecordAttachments) {
                if (careRecordAttachment.attachmentName.equals(localImage.getName())) {
                    found = false;
                }
            }
            if (found) {
                unlinkPhotoToCareRecord(localImage.getName(), careRecord);
            }

        }
    }

    /**
     * Mutates and returns theDestinationCareRecord, so pass a copy from cloneCareRecord to keep
     * the original. Example: local photos {a,b}, source {a}, destination {a,c}. Leftovers become
     * {b}; a and c get action 2; a is removed because it exists locally; b is added with action 1.
     * The result is {c:2, b:1} with count 2. Local-only photos are found against the source, while
     * kept remote ones are found against the destination.
     */
    public CareRecord generateSubmissionCareRecord(CareRecord theSourceCareRecord, CareRecord theDestinationCareRecord
    ) throws CryptoInitializationException, ClassNotFoundException, KeyChainException, IOException {


        // Only photos linked to the source note ID are considered, not every file in the
        // directory.
        CareRecordLocalImage[] localPhotoCareRecordAttachments = getAllLocalImageAttachments(String.valueOf(theSourceCareRecord.noteID));

        // we take all attachment that are in the local but to exist in the remote
        ArrayList<CareRecordLocalImage> localCareRecordAttachmentLeftOvers = new ArrayList<>(Arrays.asList(localPhotoCareRecordAttachments));
        // remove network ones
        for (CareRecordLocalImage localCareRecord : localPhotoCareRecordAttachments) {
            for (CareRecordAttachment networkCareRecordAttachment : theSourceCareRecord.careRecordAttachments) {
                if (networkCareRecordAttachment.attachmentName.equals(localCareRecord.getName())) {
                    localCareRecordAttachmentLeftOvers.remove(localCareRecord);
                }
            }
        }

        // Removal is deferred to a separate loop so the destination list is not changed while it
        // is being iterated.
        ArrayList<CareRecordAttachment> toRemove = new ArrayList<>();
        // mark every remote attachment for deletion and collect the ones that still exist locally
        for (CareRecordAttachment networkCareRecordAttachment : theDestinationCareRecord.careRecordAttachments) {
            networkCareRecordAttachment.attachmentAction = 2;
            for (CareRecordLocalImage localCareRecordAttachment : localPhotoCareRecordAttachments) {
                if (networkCareRecordAttachment.attachmentName.equals(localCareRecordAttachment.getName())) {
                    toRemove.add(networkCareRecordAttachment);
                }
            }
        }

        // drop the attachments that still exist locally so they are not deleted
        for (CareRecordAttachment itm: toRemove)  {
            theDestinationCareRecord.careRecordAttachments.remove(itm);
        }

        // take the leftover and set them for adding
        for (CareRecordLocalImage localPhotoCareRecordAttachment : localCareRecordAttachmentLeftOvers) {
            CareRecordAttachment careRecordAttachment = new CareRecordAttachment();
            careRecordAttachment.attachmentName = localPhotoCareRecordAttachment.getName();
            careRecordAttachment.attachmentLatitude = localPhotoCareRecordAttachment.getLatitude();
            careRecordAttachment.attachmentLongitude = localPhotoCareRecordAttachment.getLongitude();
            careRecordAttachment.attachmentData = localPhotoCareRecordAttachment.getImageData();
            careRecordAttachment.attachmentDisplayName = localPhotoCareRecordAttachment.getName();
            careRecordAttachment.attachmentAction = 1;
            careRecordAttachment.attachmentFileType = "jpg";
            theDestinationCareRecord.careRecordAttachments.add(careRecordAttachment);

        }

        // get the count set for network object
        theDestinationCareRecord.careRecordAttachmentCount = theDestinationCareRecord.careRecordAttachments.size();


        return theDestinationCareRecord;
    }


    /**
     * Produces a new CareRecord rebuilt from a serialised string form of src rather than sharing
     * the same object.
     */
    public static CareRecord cloneCareRecord(CareRecord src) {
        return new CareRecord(EHCAHelper.stringToSoapObject(EHCAHelper.soapObjectToString(src)));
    }
    /**
     * Adds the note ID to the set stored under the photo prefix plus imageName; being a set, it
     * gains no duplicates. commit writes synchronously, so a following read sees the link.
     */
    public void linkPhotoToCareRecord(String imageName, CareRecord careRecord) {
        String preferenceKey = context.getString(R.string.RECORD_OF_CARE_PREFERENCES_PREFIX) + EHCARecordOfCareDataHelper.sanitizeFilename(daysheetRef);
        SharedPreferences sharedpreferences = context.getSharedPreferences(preferenceKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        String prefsKey = context.getString(R.string.PHOTO_ATTACHMENT_PREFIX) + imageName;
        // copy the set, the instance returned by the preferences must not be modified
        Set<String> stringSet = new HashSet<String>(sharedpreferences.getStringSet(prefsKey, new HashSet<String>()));
        stringSet.add(String.valueOf(careRecord.noteID));
        editor.putStringSet(prefsKey, stringSet);
        editor.commit();
    }
    /**
     * Removes only this note ID from the photo's set; the key stays, possibly holding an empty
     * set, and the photo file is untouched.
     */
    public void unlinkPhotoToCareRecord(String imageName, CareRecord careRecord) {
        String preferenceKey = context.getString(R.string.RECORD_OF_CARE_PREFERENCES_PREFIX) + EHCARecordOfCareDataHelper.sanitizeFilename(daysheetRef);
        SharedPreferences sharedpreferences = context.getSharedPreferences(preferenceKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        String prefsKey = context.getString(R.string.PHOTO_ATTACHMENT_PREFIX) + imageName;
        // copy the set, the instance returned by the preferences must not be modified
        Set<String> stringSet = new HashSet<String>(sharedpreferences.getStringSet(prefsKey, new HashSet<String>()));
        stringSet.remove(String.valueOf(careRecord.noteID));
        editor.putStringSet(prefsKey, stringSet);
        editor.commit();
    }
    /**
     * Scans every preferences entry and returns the photo names, with the prefix stripped, whose
     * note ID set contains careRecordNoteID; returns an empty array if there are none.
     */
    private String[] getAttachmentFileNamesForNoteID(String careRecordNoteID) {
        String preferenceKey = context.getString(R.string.RECORD_OF_CARE_PREFERENCES_PREFIX) + EHCARecordOfCareDataHelper.sanitizeFilename(daysheetRef);
        SharedPreferences sharedpreferences = context.getSharedPreferences(preferenceKey, Context.MODE_PRIVATE);
        Map<String, ?> allEntries = sharedpreferences.getAll();
        ArrayList<String> attachments = new ArrayList<>();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            // filter out everything but the photo attachments
            if (!entry.getKey().contains( context.getString(R.string.PHOTO_ATTACHMENT_COORDINATES_PREFIX)) && entry.getKey().contains(context.getString(R.string.PHOTO_ATTACHMENT_PREFIX))) {
                Set<String> stringSet = sharedpreferences.getStringSet(entry.getKey(), new HashSet<String>());
                if (stringSet.contains(careRecordNoteID)) {
                    attachments.add(entry.getKey().replace(context.getString(R.string.PHOTO_ATTACHMENT_PREFIX),""));
                }
            }
        }

        return attachments.toArray(new String[attachments.size()]);
    }

    /**
     * A null note ID returns every file in the day sheet's photo directory. Otherwise only names
     * linked to that note are returned, which may include names with no file; those are reported
     * with doesExist false.
     */
    public CareRecordLocalImage[] getAllLocalImageAttachments(String careRecordNoteID) throws KeyChainException, CryptoInitializationException, IOException, ClassNotFoundException {
        ContextWrapper cw = new ContextWrapper(context);

        // getDir creates the private directory if it is absent, so a new day sheet yields an empty
        // list.
        File dir = cw.getDir(cw.getString(R.string.PHOTO_ATACHMENT_PREFIX) + sanitizeFilename(daysheetRef), Context.MODE_PRIVATE);
        File[] directoryAttachments = dir.listFiles();
        ArrayList<CareRecordLocalImage> localImageAttachment = new ArrayList<>();


        // without a note ID every file in the directory is taken
        if (careRecordNoteID == null) {
            for (File file : directoryAttachments) {
                CareRecordLocalImage localImage = localImageAttachmentForFile(file);
                localImageAttachment.add(localImage);
            }

        } else {
            String[] imageNames = getAttachmentFileNamesForNoteID(careRecordNoteID);
            for (String file : imageNames) {
                File imageFile = new File(dir, file);
                CareRecordLocalImage localImage = localImageAttachmentForFile(imageFile);
                localImageAttachment.add(localImage);
            }
        }
        CareRecordLocalImage[] localImageArray = new CareRecordLocalImage[localImageAttachment.size()];
        return localImageAttachment.toArray(localImageArray);
    }
    /**
     * Coordinates and decrypted data are loaded only when the file exists; for a missing file,
     * latitude, longitude and image data are not set here.
     */
    private CareRecordLocalImage localImageAttachmentForFile(File file) throws CryptoInitializationException, ClassNotFoundException, KeyChainException, IOException {

        CareRecordLocalImage careRecordLocalImage = new CareRecordLocalImage();
        careRecordLocalImage.setFile(file);
        careRecordLocalImage.setName(file.getName());
        careRecordLocalImage.setDoesExist(file.exists());
        careRecordLocalImage.setNoteIds(getNoteIds(file.getName()));

        if (careRecordLocalImage.isDoesExist()) {
            // Get Coordinates
            double[] coordinates = coordinateStringToCoordinates(getPhotoAttachmentCoordinates(file.getName()));
            if (coordinates != null) {
                careRecordLocalImage.setLatitude(coordinates[0]);
                careRecordLocalImage.setLongitude(coordinates[1]);
            } else {
                // no stored coordinates, fall back to a default so the record of care doesn't fail
                careRecordLocalImage.setLatitude(1.0D);
                careRecordLocalImage.setLongitude(1.0D);
            }

            // Get Data
            byte[] data = readEncryptedData(file);
            // Decodes with the platform default charset, which matches the getBytes used when the
            // data was written.
            careRecordLocalImage.setImageData(new String(data));
        }
        return careRecordLocalImage;
    }


    /**
     * Writes the encrypted data first. If crypto is unavailable, the writer returns null and this
     * throws IOException before any coordinates or links are stored. Coordinates and the note link
     * are each optional and are skipped when null.
     */
    public File savePhotoAttachment(String fileName, String data, CareRecord attachingCareRecord, String coordinateString) throws KeyChainException, CryptoInitializationException, IOException {

        ContextWrapper cw = new ContextWrapper(context);
        File file = writePhotoAttachmentData(data, fileName);
        if (file == null) {
            throw new IOException();
        }

        if (coordinateString != null) {
            writePhotoAttachmentCoordinates(fileName, coordinateString);
        }

        if (attachingCareRecord != null) {
            linkPhotoToCareRecord(fileName, attachingCareRecord);
        }

        return file;
    }
    /**
     * Decrypts with a keychain kept in shared preferences, using the day sheet reference as the
     * entity, so data written under a different reference will not decrypt. Reads in 1024-byte
     * chunks and returns the whole plaintext in memory.
     */
    public byte[] readEncryptedData(File photoFile) throws IOException, KeyChainException, CryptoInitializationException, ClassNotFoundException {
        SharedPrefsBackedKeyChain keyChain = new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256);
        Crypto crypto = AndroidConceal.get().createDefaultCrypto(keyChain);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (FileInputStream fileStream = new FileInputStream(photoFile);
             InputStream cryptoInputStream = crypto.getCipherInputStream(
                     fileStream,
                     Entity.create(daysheetRef))) {
            int read = 0;
            byte[] buffer = new byte[1024];
            while (-1 != (read = cryptoInputStream.read(buffer))) {
                bytes.write(buffer, 0, read);
            }
        }
        byte[] data = bytes.toByteArray();
        return data;
    }

    /**
     * Returns null when no cached link file exists for the attachment name; otherwise returns the
     * decrypted content as a string.
     */
    public String getLinkAttachmentData(CareRecordAttachment careRecordAttachment) throws CryptoInitializationException, ClassNotFoundException, KeyChainException, IOException {

        File attachment = getLinkAttachmentFile(careRecordAttachment);
        if (attachment != null && attachment.exists()) {
            byte[] data = readEncryptedData(attachment);
            return new String(data);
        } else {
            return null;
        }
    }
    /**
     * Looks only in the day sheet's cache folder, and throws IOException if the name resolves
     * outside it.
     */
    public File getLinkAttachmentFile(CareRecordAttachment careRecordAttachment) throws CryptoInitializationException, ClassNotFoundException, KeyChainException, IOException {
        File photoFile = null;
        ContextWrapper cw = new ContextWrapper(context);
        photoFile = fileInDirectory(getCacheDirForDaysheet(), careRecordAttachment.attachmentName);
        if (photoFile.exists()) {
            return photoFile;
        } else {
            return null;
        }
    }

    /**
     * Asynchronous: results arrive through listner. LINK responses go to the cache folder, and
     * PHOTO responses go to the encrypted photo store, linked to attachmentCareRecord. If setting
     * up the request itself throws, the error is only logged and listner is never called.
     */
    public void fetchAttachmentFromServer(int noteID, int facilityID, final int startIndex, final AttachmentType type, final CareRecord attachmentCareRecord, final EHCANetworkManager.EHCANetworkListener listner) {

        try {
            EHCANetworkManager networkManager = EHCANetworkManager.from(context).setListener(new EHCANetworkManager.EHCANetworkListener() {
                @Override
                public void onSuccess(Object result) {

                    CareRecordAttachmentResponse careRecordAttachmentResponse = (CareRecordAttachmentResponse) result;
                    if (careRecordAttachmentResponse.success && careRecordAttachmentResponse.careRecordAttachment != null) {
                        try {
                            switch (type) {
                                case LINK:
                                    // writeLinkAttachmentData returns null for null data or
                                    // unavailable crypto, and that null is passed on to onSuccess.
                                    File linkFile = writeLinkAttachmentData(careRecordAttachmentResponse.careRecordAttachment.attachmentData, careRecordAttachmentResponse.careRecordAttachment.attachmentName);
                                    listner.onSuccess(linkFile);
                                    break;
                                case PHOTO:
                                    // Built in the "lat long" form that
                                    // coordinateStringToCoordinates parses back.
                                    String coordinates = careRecordAttachmentResponse.careRecordAttachment.attachmentLatitude + " " + careRecordAttachmentResponse.careRecordAttachment.attachmentLongitude;

                                    File imageFile = savePhotoAttachment(careRecordAttachmentResponse.careRecordAttachment.attachmentName, careRecordAttachmentResponse.careRecordAttachment.attachmentData, attachmentCareRecord, coordinates);
                                    listner.onSuccess(imageFile);
                                    break;
                                // Any other type reaches neither callback.
                                default:
                                    break;
                            }
                        } catch (Exception e) {

                            listner.onFailure(e);
                        }
                    } else {

                        listner.onFailure(new Exception("Could not decode attachment response"));
                    }
                }

                @Override
                public void onFailure(Exception e) {

                    listner.onFailure(e);
                }
            });

            networkManager.GetCareRecordAttachmentAsync(EHCAData.getCurrentAuthenticationToken(context), facilityID, daysheetRef, startIndex, noteID, type.getType());
        } catch (Exception e) {
            Log.e(EHCARecordOfCareDataHelper.class.getSimpleName(), "NetworkManager error", e);
        }
    }
    /**
     * Photos go to the private directory named by the photo prefix plus the sanitised reference,
     * the same directory that getAllLocalImageAttachments and cleanupRecordOfCare use.
     */
    private File writePhotoAttachmentData(String data, String filename) throws IOException, CryptoInitializationException, KeyChainException {
        ContextWrapper cw = new ContextWrapper(context);
        File dir = cw.getDir(cw.getString(R.string.PHOTO_ATACHMENT_PREFIX) + EHCARecordOfCareDataHelper.sanitizeFilename(daysheetRef), Context.MODE_PRIVATE);
        File myPath = fileInDirectory(dir, filename);
        return writeEncryptedData(myPath, data);
    }
    /**
     * Resolves filename against dir and rejects any name whose canonical path leaves it. Example:
     * with dir /d/app_x, "img.jpg" gives /d/app_x/img.jpg and passes. "../y" resolves to /d/y,
     * which does not start with "/d/app_x/", so IOException is thrown. The trailing separator also
     * rejects a sibling such as /d/app_xz.
     */
    private static File fileInDirectory(File dir, String filename) throws IOException {
        File file = new File(dir, filename);
        String basePath = dir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid attachment name: " + filename);
        }
        return file;
    }
    /**
     * Returns null, writing nothing, when the native crypto library is unavailable. The resources
     * close in reverse order, so the cipher stream finishes its output before the file stream
     * closes; an existing file is overwritten.
     */
    private File writeEncryptedData(File myPath, String data) throws KeyChainException, CryptoInitializationException, IOException {
        // Creates new instance of KeyChain. You can implement your own
        SharedPrefsBackedKeyChain keyChain = new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256);
        Crypto crypto = AndroidConceal.get().createDefaultCrypto(keyChain);
        // Check for whether the crypto functionality is available
        // This might fail if Android does not load libaries correctly.
        if (!crypto.isAvailable()) {
            return null;
        }
        // Creates the OutputStream which will get the encrypted data from your inputStream
        try (OutputStream fileOut = new BufferedOutputStream(new FileOutputStream(myPath));
             OutputStream cryptoStream = crypto.getCipherOutputStream(
                     fileOut,
                     Entity.create(daysheetRef))) {
            cryptoStream.write(data.getBytes());
        }
        return myPath;
    }

    /**
     * Creates the day sheet's folder under the app cache on first use.
     */
    private File getCacheDirForDaysheet() {
        ContextWrapper cw = new ContextWrapper(context);
        File storageDir = cw.getCacheDir();
        File daysheetCache = new File(storageDir, sanitizeFilename(daysheetRef));
        if (!daysheetCache.exists()) {
            daysheetCache.mkdir();
        }
        return daysheetCache;
    }
    /**
     * Uses the same encryption as writeEncryptedData but writes into the cache folder; null data
     * writes nothing and returns null. An existing file with that name is overwritten.
     */
    private File writeLinkAttachmentData(String data, String filename) throws IOException, KeyChainException, CryptoInitializationException {

        if (data == null) {
            // nothing to write
            return null;
        }
        File myPath = fileInDirectory(getCacheDirForDaysheet(), filename);

        // Creates new instance of KeyChain. You can implement your own
        SharedPrefsBackedKeyChain keyChain = new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256);
        Crypto crypto = AndroidConceal.get().createDefaultCrypto(keyChain);
        // Check for whether the crypto functionality is available
        // This might fail if Android does not load libaries correctly.
        if (!crypto.isAvailable()) {
            return null;
        }
        // Creates the OutputStream which will get the encrypted data from your inputStream
        OutputStream cryptoStream = null;
        cryptoStream = crypto.getCipherOutputStream(
                new BufferedOutputStream(new FileOutputStream(myPath)),
                Entity.create(daysheetRef));
        cryptoStream.write(data.getBytes());
        cryptoStream.close();
        return myPath;
    }
    /**
     * Returns the set as held by preferences rather than a copy, and it is stored in the local
     * image as is; SharedPreferences requires such sets not to be modified.
     */
    private Set<String> getNoteIds(String fileName) {
        String preferenceKey = context.getString(R.string.RECORD_OF_CARE_PREFERENCES_PREFIX) + EHCARecordOfCareDataHelper.sanitizeFilename(daysheetRef);
        SharedPreferences sharedpreferences = context.getSharedPreferences(preferenceKey, Context.MODE_PRIVATE);
        Set<String> stringSet = sharedpreferences.getStringSet(context.getString(R.string.PHOTO_ATTACHMENT_PREFIX) + fileName, new HashSet<String>());
        return stringSet;
    }
    /**
     * apply writes to disk asynchronously, unlike the commit used for links; the in-memory
     * preferences are updated at once, so an immediate read in this process still sees the value.
     */
    private void writePhotoAttachmentCoordinates(String photoAttachmentFileName, String coordinateString) {
        String preferenceKey = context.getString(R.string.RECORD_OF_CARE_PREFERENCES_PREFIX) + EHCARecordOfCareDataHelper.sanitizeFilename(daysheetRef);
        SharedPreferences sharedpreferences = context.getSharedPreferences(preferenceKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putString(context.getString(R.string.PHOTO_ATTACHMENT_COORDINATES_PREFIX) + photoAttachmentFileName, coordinateString);
        editor.apply();
    }
    /**
     * Returns null when no coordinates were saved for the photo; the caller then falls back to
     * 1.0, 1.0.
     */
    private String getPhotoAttachmentCoordinates(String fileName) {
        String preferenceKey = context.getString(R.string.RECORD_OF_CARE_PREFERENCES_PREFIX) + EHCARecordOfCareDataHelper.sanitizeFilename(daysheetRef);
        SharedPreferences sharedpreferences = context.getSharedPreferences(preferenceKey, Context.MODE_PRIVATE);
        return sharedpreferences.getString(context.getString(R.string.PHOTO_ATTACHMENT_COORDINATES_PREFIX) + fileName, null);
    }
    /**
     * Splits on single spaces. Null input, or anything other than exactly two parts, gives null; a
     * non-numeric part throws NumberFormatException.
     */
    public static double[] coordinateStringToCoordinates(String coordinateString) {
        if (coordinateString != null) {
            String[] latlong = coordinateString.split(" ");
            if (latlong.length == 2) {
                return new double[]{Double.parseDouble(latlong[0]), Double.parseDouble(latlong[1])};
            }
        }
        return null;
    }
    /**
     * Inverse of coordinateStringToCoordinates: {-33.86, 151.21} gives "-33.86 151.21", while null
     * or a length other than two gives null.
     */
    public static String coordinatesToCoordinateString(double[] coordinates) {
        if (coordinates != null && coordinates.length == 2) {
            return String.valueOf(coordinates[0]) + " " + String.valueOf(coordinates[1]);
        }
        return null;
    }
    /**
     * Replaces each disallowed character with an underscore, so "DS 12/3" becomes "DS_12_3"; the
     * result names directories and preferences files. Null input throws NullPointerException.
     */
    public static String sanitizeFilename(String inputName) {
        return inputName.replaceAll("[^a-zA-Z0-9-_\\.]", "_");
    }
    /**
     * Deletes the photo directory and clears every entry in the day sheet's preferences, removing
     * links and coordinates; link files in the cache folder are not touched.
     */
    public void cleanupRecordOfCare() {
        ContextWrapper cw = new ContextWrapper(context);

        File dir = cw.getDir(cw.getString(R.string.PHOTO_ATACHMENT_PREFIX) + sanitizeFilename(daysheetRef), Context.MODE_PRIVATE);
        deleteDirectory(dir);

        String preferenceKey = context.getString(R.string.RECORD_OF_CARE_PREFERENCES_PREFIX) + EHCARecordOfCareDataHelper.sanitizeFilename(daysheetRef);
        SharedPreferences sharedpreferences = context.getSharedPreferences(preferenceKey, Context.MODE_PRIVATE);
        sharedpreferences.edit().clear().apply();
    }
    /**
     * Returns the first attachment in the record whose name equals the image's name, or null if
     * none matches.
     */
    public CareRecordAttachment attachemtnForLocalAttachment(CareRecordLocalImage localImage, CareRecord careRecord) {
        for (CareRecordAttachment attachment : careRecord.careRecordAttachments) {
            if (attachment.attachmentName.equals(localImage.getName())) {
                return attachment;
            }
        }
        return null;
    }
    /**
     * Depth first: children are deleted before their directory, and the first failure stops the
     * walk and returns false, leaving the remaining files in place. Null gives false, and a plain
     * file is simply deleted.
     */
    public static boolean deleteDirectory(File path) {

        if( path == null) {
            return false;
        }
        if( path.isDirectory() )
        {
            for(String child : path.list() )
            {
                if( !deleteDirectory(new File(path, child)) )
                {
                    return false;
                }
            }
        }
        Log.d(EHCARecordOfCareDataHelper.class.getName(), "Deleting file: " + path.getAbsolutePath());
        return path.delete();
    }

}
