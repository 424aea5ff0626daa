package au.com.zalrevan.ehca.utils;

/**
 * The kind of care-record attachment; getType is the AttachmentType sent to
 * GetCareRecordAttachment.
 */
public enum AttachmentType {
    LINK(1),
    PHOTO(2);

    private final int type;

    AttachmentType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
