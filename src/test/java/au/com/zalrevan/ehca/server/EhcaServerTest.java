package au.com.zalrevan.ehca.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

public class EhcaServerTest {

    private static Document post(EhcaServer server, String op, String params) throws Exception {
        String body = "<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d=\"http://www.w3.org/2001/XMLSchema\""
                + " xmlns:c=\"http://schemas.xmlsoap.org/soap/encoding/\" xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<v:Header /><v:Body><" + op + " xmlns=\"http://ehca.com.au/eHCA.WebService/\" id=\"o0\" c:root=\"1\">" + params
                + "</" + op + "></v:Body></v:Envelope>";
        HttpURLConnection c = (HttpURLConnection) new URL(server.soapUrl()).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        c.setRequestProperty("SOAPAction", "http://ehca.com.au/eHCA.WebService/" + op);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        byte[] answer = c.getInputStream().readAllBytes();
        assertTrue(new String(answer, StandardCharsets.UTF_8).contains("<" + op + "Response xmlns=\"http://ehca.com.au/eHCA.WebService/\"><" + op + "Result>"));
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(answer));
    }

    private static String text(Document d, String name, int i) {
        return d.getElementsByTagNameNS("*", name).item(i).getTextContent();
    }

    @Test
    public void logsInAndAnswersDisclaimersWithTheBusinessToken() throws Exception {
        try (EhcaServer server = EhcaServer.start()) {
            Document wrong = post(server, "LoginRequest", "<UserType>staff</UserType><UserEmail>carer2</UserEmail><Password>nope</Password>"
                    + "<IPAddress i:null=\"true\" />");
            assertEquals("false", text(wrong, "Success", 0));

            Document login = post(server, "LoginRequest", "<UserType>staff</UserType><UserPlatform>Android Application</UserPlatform>"
                    + "<DeviceUniqueId>u1</DeviceUniqueId><DeviceOsVersion>35</DeviceOsVersion><DeviceModel>robolectric</DeviceModel>"
                    + "<UserEmail>carer2</UserEmail><Password>secret2</Password><IPAddress></IPAddress>");
            assertEquals("true", text(login, "Success", 0));
            assertEquals("2", text(login, "Count", 0));
            assertEquals("Harbour Nursing", text(login, "BusinessShortName", 1));
            String token = text(login, "AuthenticationToken", 1);

            Document d = post(server, "GetDisclaimers", "<AuthenticationToken>" + token + "</AuthenticationToken>");
            assertEquals("true", text(d, "Success", 0));
            assertEquals(3, d.getElementsByTagNameNS("*", "Menu").item(0).getChildNodes().getLength());
            assertEquals(9, d.getElementsByTagNameNS("*", "Sidebar").item(0).getChildNodes().getLength());
            assertEquals(server.baseUrl() + "/", text(d, "Text", 0));
            assertTrue(new String(new URL(server.fileUrl("business2.png")).openStream().readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("\u0089PNG"));

            Document ended = post(server, "GetDisclaimers", "<AuthenticationToken>unknown</AuthenticationToken>");
            assertEquals("false", text(ended, "Success", 0));
            assertEquals("AuthenticationToken", text(ended, "ErrorField", 0));
        }
    }
}
