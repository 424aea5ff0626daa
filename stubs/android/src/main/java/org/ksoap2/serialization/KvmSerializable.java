// Small replacement of ksoap2's KvmSerializable, written for this app: an object seen as indexed, named properties.
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {
    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    /** Sets info.name (the element name) and info.type of the property at index. */
    void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info);
}
