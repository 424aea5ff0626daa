// Small replacement of ksoap2's SoapSerializationEnvelope, written for this app: writes a SOAP 1.1 envelope and reads one back.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writing: the body element carries its namespace as the default one and every child inherits it
 * (the .NET style, whatever dotNet says); children follow getPropertyInfo names in index order;
 * null becomes i:null="true"; other values are written as their toString() text. Reading: an
 * element with child elements, or with no content, becomes a SoapObject; one with only text (even
 * blanks) a SoapPrimitive; one with i:null or i:nil "true" null.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;
    /** When false, values written by a registered Marshal carry i:type, so that reading uses it again. */
    public boolean implicitTypes;

    private final Map<Class<?>, String[]> typeOfClass = new HashMap<>();
    private final Map<String, Marshal> marshalOfType = new HashMap<>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void addMapping(String namespace, String name, Class<?> clazz, Marshal marshal) {
        typeOfClass.put(clazz, new String[] {namespace, name});
        marshalOfType.put(namespace + ' ' + name, marshal);
    }

    /** A SoapObject is written under its own name; any other KvmSerializable under its class's simple name. */
    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", XSI);
        writer.setPrefix("d", xsd);
        writer.setPrefix("c", ENC);
        writer.setPrefix("v", ENV);
        writer.startTag(ENV, "Envelope");
        writer.startTag(ENV, "Header").endTag(ENV, "Header");
        writer.startTag(ENV, "Body");
        boolean soapObject = bodyOut instanceof SoapObject;
        String namespace = soapObject ? ((SoapObject) bodyOut).getNamespace() : "";
        if (!namespace.isEmpty()) writer.setPrefix("", namespace);
        writeElement(writer, namespace, soapObject ? ((SoapObject) bodyOut).getName() : bodyOut.getClass().getSimpleName(), bodyOut);
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
    }

    private void writeElement(XmlSerializer writer, String namespace, String name, Object value) throws IOException {
        writer.startTag(namespace, name);
        String[] type = value == null ? null : typeOfClass.get(value.getClass());
        if (value == null) {
            writer.attribute(XSI, "null", "true");
        } else if (value instanceof KvmSerializable) {
            KvmSerializable object = (KvmSerializable) value;
            for (int i = 0; i < object.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                object.getPropertyInfo(i, null, info);
                writeElement(writer, namespace, info.name, object.getProperty(i));
            }
        } else if (type != null) {
            if (!implicitTypes) writer.attribute(XSI, "type", writer.getPrefix(type[0], true) + ':' + type[1]);
            marshalOfType.get(type[0] + ' ' + type[1]).writeInstance(writer, value);
        } else {
            writer.text(value.toString());
        }
        writer.endTag(namespace, name);
    }

    /** The parser must report namespaces and stand before the Envelope. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        if (parser.nextTag() == XmlPullParser.START_TAG && parser.getName().equals("Header")) {
            readElement(parser);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, ENV, "Body");
        if (parser.nextTag() != XmlPullParser.START_TAG) {
            bodyIn = null;
        } else if (ENV.equals(parser.getNamespace()) && parser.getName().equals("Fault")) {
            SoapFault fault = new SoapFault();
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                boolean faultstring = parser.getName().equals("faultstring");
                Object value = readElement(parser);
                if (faultstring && value instanceof SoapPrimitive) fault.faultstring = value.toString();
            }
            bodyIn = fault;
        } else {
            bodyIn = readElement(parser);
        }
    }

    /** Reads from the element's start tag to its end tag. */
    private Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "null")) || "true".equals(parser.getAttributeValue(XSI, "nil"));
        String type = parser.getAttributeValue(XSI, "type");
        if (type != null && !nil) {
            int colon = type.indexOf(':');
            String typeNamespace = parser.getNamespace(colon < 0 ? "" : type.substring(0, colon));
            Marshal marshal = marshalOfType.get(typeNamespace + ' ' + type.substring(colon + 1));
            if (marshal != null) return marshal.readInstance(parser, typeNamespace, type.substring(colon + 1), null);
        }
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                object.addProperty(parser.getName(), readElement(parser));
            } else {
                text.append(parser.getText());
            }
        }
        if (nil) return null;
        return object.getPropertyCount() == 0 && text.length() > 0 ? new SoapPrimitive(text.toString()) : object;
    }
}
