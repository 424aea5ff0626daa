// Small replacement of ksoap2's MarshalFloat, written for this app: Double values as xsd:double text.
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class MarshalFloat implements Marshal {
    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        return Double.valueOf(parser.nextText());
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        writer.text(instance.toString());
    }

    @Override
    public void register(SoapSerializationEnvelope envelope) {
        // Only xsd:double is mapped here, while ksoap2's MarshalFloat also maps float and decimal.
        envelope.addMapping(envelope.xsd, "double", Double.class, this);
    }
}
