// A small in-memory replacement of the app's SOAP web service for runs and tests: HTTP on 127.0.0.1 (SOAP 1.1
// posts to *.asmx, the shift calendar, the data folder's files), request parsing and ASMX-style answers.
package au.com.zalrevan.ehca.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public final class EhcaServer implements AutoCloseable {

    private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String NS = "http://ehca.com.au/eHCA.WebService/";
    /** List elements whose items are not named by dropping the list name's final "s". */
    private static final Map<String, String> ITEMS = Map.of("Businesses", "LoginBusiness", "Menu", "MenuItem",
            "Sidebar", "MenuItem", "SubMenu", "SubMenuItem", "ValidLocations", "Location",
            "AdditionalInformation", "AdditionalInfoItem", "CareRecordNoteAttachments", "CareRecordAttachment",
            "CareRecordAttachments", "CareRecordAttachment");

    private final HttpServer http;
    private final Path files;
    private final String base;
    private final ServerData data;

    private EhcaServer(Path dir) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        files = dir.resolve("files");
        data = new ServerData(Files.readString(dir.resolve("seed.json")).replace("{base}", base), files);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free port, seeded from stubs/server/data (or the folder named by -Dehca.server.data). */
    public static EhcaServer start() {
        try {
            return new EhcaServer(Paths.get(System.getProperty("ehca.server.data", "stubs/server/data")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return base;
    }

    public String soapUrl() {
        return base + "/ws_v09/ehcawebservice.asmx";
    }

    public String calendarBaseUrl() {
        return base + "/ws_v09/service.asmx/";
    }

    public String fileUrl(String name) {
        return base + "/files/" + name;
    }

    public ServerData data() {
        return data;
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            // The operation is chosen by the Body's first element, and the SOAPAction header is
            // never read, while ASMX services route on SOAPAction by default.
            if (x.getRequestMethod().equals("POST") && path.endsWith(".asmx")) {
                soap(x);
            } else if (path.endsWith("/ShiftCalendar")) {
                String query = x.getRequestURI().getRawQuery(), token = null;
                for (String p : query == null ? new String[0] : query.split("&"))
                    if (p.startsWith("AuthenticationToken=")) token = URLDecoder.decode(p.substring(20), StandardCharsets.UTF_8);
                String ics;
                synchronized (data) {
                    ics = data.calendar(token);
                }
                send(x, ics == null ? 401 : 200, "text/calendar; charset=utf-8", ics == null ? "" : ics);
            } else if (path.startsWith("/files/") && !path.substring(7).contains("/") && Files.isRegularFile(files.resolve(path.substring(7)))) {
                String name = path.substring(7);
                String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf"
                        : name.endsWith(".jpg") ? "image/jpeg" : "text/html; charset=utf-8";
                send(x, 200, type, Files.readAllBytes(files.resolve(name)));
            } else {
                send(x, 404, "text/plain", "Not found");
            }
        } finally {
            x.close();
        }
    }

    private void soap(HttpExchange x) throws IOException {
        String op = "?", answer;
        int status = 200;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element envelope = f.newDocumentBuilder().parse(new ByteArrayInputStream(x.getRequestBody().readAllBytes())).getDocumentElement();
            Element request = first(first(envelope, "Body"), null);
            op = request.getLocalName();
            JsonObject result;
            StringBuilder b = new StringBuilder();
            synchronized (data) {
                result = data.call(op, read(request));
                if (result != null) write(b, op + "Result", result);
            }
            if (result == null) throw new IllegalArgumentException("Unknown operation " + op);
            answer = "<" + op + "Response xmlns=\"" + NS + "\">" + b + "</" + op + "Response>";
        } catch (Exception e) {
            status = 500;
            // Every failure, including a malformed request or an unknown operation, becomes a
            // soap:Client fault with status 500, while ASMX reports exceptions thrown inside an
            // operation as soap:Server faults.
            answer = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + esc(op + ": " + e) + "</faultstring></soap:Fault>";
        }
        send(x, status, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\""
                + SOAP + "\"><soap:Body>" + answer + "</soap:Body></soap:Envelope>");
    }

    /** The first child element with this local name (any name when null). */
    private static Element first(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) return (Element) n;
        throw new IllegalArgumentException("No " + (name == null ? "request" : name) + " element");
    }

    private static ServerData.Req read(Element e) {
        ServerData.Req r = new ServerData.Req(e.getLocalName());
        for (int i = 0; i < e.getAttributes().getLength(); i++) {
            Node a = e.getAttributes().item(i);
            if (("nil".equals(a.getLocalName()) || "null".equals(a.getLocalName())) && "true".equals(a.getNodeValue())) r.nil = true;
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element) r.kids.add(read((Element) n));
        if (r.kids.isEmpty()) r.text = e.getTextContent();
        return r;
    }

    /** Compact XML: no whitespace-only text, empty lists and objects as <X/>, members named "_..." left out. */
    private static void write(StringBuilder b, String name, JsonElement e) {
        if (e == null || e.isJsonNull() || name.startsWith("_")) return;
        int start = b.length();
        b.append('<').append(name).append('>');
        int open = b.length();
        if (e.isJsonArray()) {
            String item = ITEMS.getOrDefault(name, name.endsWith("s") ? name.substring(0, name.length() - 1) : name + "Item");
            for (JsonElement i : e.getAsJsonArray()) write(b, i.isJsonPrimitive() ? "string" : item, i);
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) write(b, m.getKey(), m.getValue());
        } else {
            b.append(esc(e.getAsString()));
        }
        if (b.length() == open) b.replace(start, b.length(), "<" + name + "/>");
        else b.append("</").append(name).append('>');
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange x, int status, String type, String body) throws IOException {
        send(x, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }
}
