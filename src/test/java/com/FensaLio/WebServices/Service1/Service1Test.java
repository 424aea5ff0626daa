/*
 * Runs the SOAP client against an EhcaServer started before and closed after each test, logging in
 * and fetching disclaimers with a returned token, and also feeds hand-written response XML
 * straight to the ksoap2 envelope parser to check how LoginResponse fills its fields from empty,
 * nil and missing elements.
 */
package com.FensaLio.WebServices.Service1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import au.com.zalrevan.ehca.server.EhcaServer;

import java.io.StringReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/** The SOAP client as EHCANetworkManager builds and calls it, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class Service1Test {
    private EhcaServer server;
    private Service1 service;

    @Before
    public void start() {
        server = EhcaServer.start();
        service = new Service1(null, server.soapUrl());
    }

    @After
    public void stop() {
        // Closing in the @After method stops the server even when a test fails, so the next test's
        // start gets a fresh one.
        server.close();
    }

    private LoginResponse login(String id, String password) throws Exception {
        // Every argument except the user id and password is fixed, with an empty string last.
        return service.LoginRequest("staff", "Android Application", "device-1", "35", "robolectric", id, password, "");
    }

    @Test
    public void loginReturnsTheUsersBusinessesWithTheirTokens() throws Exception {
        LoginResponse response = login("carer2", "secret2");
        assertTrue(response.success);
        // carer2 belongs to two businesses, each with its own authentication token; disclaimers
        // are then fetched with the first business's token.
        assertEquals(2, response.businesses.size());
        assertEquals("Harbour Nursing", response.businesses.get(1).businessShortName);
        assertNotNull(response.businesses.get(0).authenticationToken);
        DisclaimersResponse disclaimers = service.GetDisclaimers(response.businesses.get(0).authenticationToken);
        assertTrue(disclaimers.getSuccess());
        assertFalse(disclaimers.getDisclaimers().isEmpty());
    }

    @Test
    public void wrongPasswordCarriesTheServersMessage() throws Exception {
        LoginResponse response = login("carer1", "wrong");
        assertFalse(response.success);
        // A wrong password gives a response rather than an exception, with success false and the
        // server's message set.
        assertNotNull(response.responseMessage);
    }

    /**
     * Wraps result in a SOAP 1.1 envelope that declares the soap and xsi namespaces, and turns on
     * namespace processing so the parser resolves them and an xsi:nil attribute can be recognised.
     */
    private static LoginResponse parse(String result) throws Exception {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soap:Body><LoginRequestResponse><LoginRequestResult>"
                + result + "</LoginRequestResult></LoginRequestResponse></soap:Body></soap:Envelope>"));
        envelope.parse(parser);
        // bodyIn holds LoginRequestResponse; its first property is the LoginRequestResult object
        // the response is built from.
        return new LoginResponse((SoapObject) ((SoapObject) envelope.bodyIn).getProperty(0));
    }

    @Test
    public void emptyNilAndMissingFieldsParseToDefaults() throws Exception {
        // An empty Businesses element gives an empty list, not null, and an empty UAAlias gives
        // null rather than an empty string.
        LoginResponse empty = parse("<Success>true</Success><Businesses/><UAAlias></UAAlias>");
        assertTrue(empty.success);
        assertTrue(empty.businesses.isEmpty());
        assertNull(empty.uAAlias);
        // xsi:nil on Businesses also gives an empty list, and a missing Count stays 0.
        LoginResponse nil = parse("<Success>false</Success><Businesses xsi:nil=\"true\"/>");
        assertFalse(nil.success);
        assertTrue(nil.businesses.isEmpty());
        assertEquals(0, nil.count);
        // The escaped &amp; must come back as a plain ampersand, and BusinessID is read as an int.
        LoginResponse one = parse("<Success>true</Success><Count>1</Count><Businesses><LoginBusiness>"
                + "<BusinessID>7</BusinessID><BusinessShortName>A &amp; B</BusinessShortName></LoginBusiness></Businesses>");
        assertEquals(1, one.count);
        assertEquals(7, one.businesses.get(0).businessID);
        assertEquals("A & B", one.businesses.get(0).businessShortName);
    }
}
