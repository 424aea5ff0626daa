/*
 * Exposes the operations of one SOAP web service as Java methods built on ksoap2. For each
 * operation, the synchronous method that takes headers builds a SOAP 1.1 request in a fixed
 * namespace and posts it to url within timeOut. It then turns the first child of the response
 * element into a typed result, and returns null on a fault, an empty body or any caught exception.
 * The shorter synchronous overload passes null headers. The Async methods run that same
 * synchronous method off the main thread, through an AsyncTask or, for CancelShift and
 * SubmitShiftRating, an RxJava Single, and report progress and results through the shared
 * eventHandler. url and timeOut are read each time a transport is built, so they must be set
 * before a request runs.
 */
package com.FensaLio.WebServices.Service1;

import android.os.AsyncTask;
import android.util.Log;

import au.com.zalrevan.ehca.utils.NullablePointer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalFloat;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Instances carry state only in the public fields below; every request builds its own envelope and
 * transport, so nothing passes from one call to the next except url, timeOut and eventHandler.
 */
public class Service1
{
	// Namespace the requests are built with; the public NAMESPACE field does not affect them.
	private static final String SERVICE_NAMESPACE = "http://ehca.com.au/eHCA.WebService/";

	/**
	 * Endpoint handed unchanged to every HttpTransportSE; the empty default must be replaced
	 * through a constructor or setUrl before any request is made.
	 */
	public String url="";
	/**
	 * Transport timeout in milliseconds, 60000 (sixty seconds) by default; setTimeOut takes
	 * seconds and multiplies by 1000, while assigning this field directly is taken as
	 * milliseconds.
	 */
	public int timeOut = 60000;
	public String NAMESPACE="http://ehca.com.au/eHCA.WebService/";
	
	/**
	 * Receiver of every progress and result callback. The synchronous methods accept null and then
	 * skip error reporting; the short Async overloads and the Rx-based Async methods throw when it
	 * is null.
	 */
	public IFensaLioEvents eventHandler;

	
	public WS_Enums.SoapProtocolVersion soapVersion;

	
	
	/**
	 * Leaves url empty and eventHandler null, so url must be set before any request and the Async
	 * methods stay unusable until a handler is assigned.
	 */
	public Service1(){
		
		
	}
	
	/**
	 * Keeps the empty url and the 60000 ms default timeout; setUrl is still needed before a
	 * request.
	 */
	public Service1(IFensaLioEvents eventHandler)
	{
		
		
		this.eventHandler = eventHandler;
	}


	/**
	 * The timeout stays at the 60000 ms default.
	 */
	public Service1(IFensaLioEvents eventHandler, String url) {
		
		
		this.eventHandler = eventHandler;
		this.url = url;
	}

	/**
	 * The timeout goes through setTimeOut, so passing 30 stores 30000 ms.
	 */
	public Service1(IFensaLioEvents eventHandler, String url, int timeOutSeconds) {
		
		this.eventHandler = eventHandler;
		this.url = url;
		setTimeOut(timeOutSeconds);
	}
	
	/**
	 * Converts seconds to the milliseconds the transport takes: 45 gives 45000, and 0 gives 0. The
	 * product is an int, so inputs above 2147483 seconds wrap: 3000000 yields -1294967296.
	 */
	public void setTimeOut(int timeOutSeconds){
		timeOut = timeOutSeconds * 1000;
	}
	
	/**
	 * Only transports built after this call use the new value; an AsyncTask already queued reads
	 * url when its worker thread gets to it.
	 */
	public void setUrl(String url){
		this.url = url;
	}
	
	/**
	 * Rejects a missing handler before anything is scheduled; the headered overload it calls makes
	 * no such check of its own.
	 */
	public void RemoveActiveMobileSessionAsync(final String authenticationToken, final String userEmail, final String deviceID) throws Exception{
		if (eventHandler!=null)
		{
			// Null headers makes the synchronous method use the transport call that adds no extra
			// HTTP headers.
			RemoveActiveMobileSessionAsync(authenticationToken, userEmail, deviceID, null);
		}else{
			// Thrown before FensaLioStartedRequest, so a caller that catches it has no started
			// request to balance.
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	/**
	 * Call this on the main thread, as AsyncTask requires: onPreExecute runs on the calling thread
	 * before the work is queued. eventHandler must be non-null, because every callback here
	 * dereferences it unchecked. The callback order is: FensaLioStartedRequest; then, only on a
	 * fault or exception, FensaLioFinishedWithException on the worker thread; then
	 * FensaLioEndedRequest and, for a non-null result, FensaLioFinished on the main thread.
	 */
	public void RemoveActiveMobileSessionAsync(final String authenticationToken, final String userEmail, final String deviceID , final List<HeaderProperty> headers) throws Exception{
		// Declared inside the method so its callbacks can read the final parameters directly;
		// eventHandler is read from the enclosing instance each time a callback runs, not captured
		// when the task is created.
		class RemoveActiveMobileSessionAsyncClass extends AsyncTask<Void, Void, RemoveActiveSession>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected RemoveActiveSession doInBackground(Void... params)
			{
				// Runs on a worker thread of AsyncTask's default serial executor, so this request
				// waits behind any other AsyncTask in the process started with execute.
				return RemoveActiveMobileSession(authenticationToken, userEmail, deviceID, headers );
			}
			
			@Override
			protected void onPostExecute(RemoveActiveSession res)
			{
				// Fires on every outcome, including faults and empty responses. Whatever was
				// started in FensaLioStartedRequest can always be closed here.
				eventHandler.FensaLioEndedRequest();
				// A null result covers a fault, an exception and an empty body alike. The first
				// two have already been reported through FensaLioFinishedWithException. An empty
				// body gets no result or error callback at all.
				if (res!=null) eventHandler.FensaLioFinished("RemoveActiveMobileSession", res );
			}
		}
		// An AsyncTask instance can be executed only once, so every request creates a new one;
		// execute also runs onPreExecute before returning.
		new RemoveActiveMobileSessionAsyncClass().execute();
	}
	
	/**
	 * Same request with no extra HTTP headers; it returns null under the same conditions as the
	 * headered form.
	 */
	public RemoveActiveSession RemoveActiveMobileSession (final String authenticationToken, final String userEmail, final String deviceID )
	{
		return RemoveActiveMobileSession(authenticationToken, userEmail, deviceID, null);
	}

	/**
	 * Blocks on network I/O. On the main thread Android throws NetworkOnMainThreadException; it is
	 * a RuntimeException, so the catch below reports it like any other failure and null is
	 * returned.
	 */
	public RemoveActiveSession RemoveActiveMobileSession (final String authenticationToken, final String userEmail, final String deviceID , final List<HeaderProperty> headers)
	{
		// Also names the SOAP body element; the labels passed to the handler in this method use
		// the same text.
		String METHOD_NAME = "RemoveActiveMobileSession";
		// The action is the namespace directly followed by the method name; SERVICE_NAMESPACE
		// already ends with a slash, so none is added here.
		String SOAP_ACTION=SERVICE_NAMESPACE+"RemoveActiveMobileSession";
		// SOAP 1.1 envelope, matching the SOAPAction header above, which SOAP 1.1 uses to name the
		// operation.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// Leaves xsi:type attributes off the properties written into the request.
		envelope.implicitTypes = true;
		// Switches ksoap2 to the encoding .NET services expect, including writing parameter
		// elements qualified with the request namespace.
		envelope.dotNet = true;

		// Body element named after the operation in the service namespace; properties are written
		// as its children in the order they are added.
		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		// Property names must match the service's parameter names exactly, including case; a null
		// argument is still added as a property.
		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("UserEmail", userEmail);
		Request.addProperty("DeviceID", deviceID);

		// Must come before call, which serializes whatever object is set here.
		envelope.setOutputSoapObject(Request);

		// A fresh transport per call picks up url and timeOut as they are at this moment.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			// Any non-null list, even an empty one, takes the overload that adds those HTTP
			// headers to the request; the response header list that call returns is discarded.
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			// After call, bodyIn holds the parsed body: a SoapFault when the service answered with
			// a fault, otherwise the response element.
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				// Only faultstring is kept; the fault code and detail are dropped.
				Exception ex = new Exception(fault.faultstring);    		
				// When reached from the Async method this runs on the worker thread. With no
				// handler the fault is silent, and execution falls through to return null.
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "RemoveActiveMobileSession");
			}
			else
			{  
				// A bodyIn that is neither a fault nor a SoapObject makes this cast throw, and the
				// catch reports it. A null bodyIn passes the cast and fails on getPropertyCount
				// instead.
				SoapObject result=(SoapObject)retObj;
				// Zero children means no result: no exception, no callback, and the final return
				// null.
				if (result.getPropertyCount() > 0)
				{
					// Only the first child is read and any others are ignored; a primitive first
					// child fails this cast and is reported through the catch.
					SoapObject j =(SoapObject) result.getProperty(0);
					// The result type reads its own fields from the element handed to it.
					RemoveActiveSession resultVariable = new RemoveActiveSession(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			// Catches transport, timeout, parsing and cast failures alike, so this method never
			// throws to its caller.
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "RemoveActiveMobileSession");
			// Prints the trace to standard error, which Android routes to logcat, in addition to
			// any handler report.
			e.printStackTrace();
		}
		// Shared exit for faults, empty bodies and caught exceptions; callers can tell them apart
		// only through FensaLioFinishedWithException.
		return null;
	}

	
	
	
	/**
	 * Throws when no handler is set, before any callback or network work; otherwise headers
	 * default to null.
	 */
	public void GetAlertsAsync(final String authenticationToken) throws Exception{
		if (eventHandler!=null)
		{
			GetAlertsAsync(authenticationToken, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetAlertsAsync(final String authenticationToken, final List<HeaderProperty> headers) throws Exception{
		// Carries an AlertsResponse from doInBackground to onPostExecute on the main thread.
		class GetAlertsAsyncClass extends AsyncTask<Void, Void, AlertsResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected AlertsResponse doInBackground(Void... params)
			{
				// The synchronous GetAlerts reports its own failures and returns null for them, so
				// nothing here handles errors.
				return GetAlerts(authenticationToken, headers );
			}
			
			@Override
			protected void onPostExecute(AlertsResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// The label is the SOAP method name; a handler dispatching on GetAlerts receives
				// an AlertsResponse.
				if (res!=null) eventHandler.FensaLioFinished("GetAlerts", res );
			}
		}
		// Queued behind earlier AsyncTasks on the shared serial executor.
		new GetAlertsAsyncClass().execute();
	}
	
	public AlertsResponse GetAlerts (final String authenticationToken )
	{
		// Null headers selects the transport's plain call.
		return GetAlerts(authenticationToken, null);
	}

	/**
	 * Sends only the token. With no handler set, a fault leaves no trace at all and an exception
	 * leaves only a printed stack trace, while the caller sees null in both cases.
	 */
	public AlertsResponse GetAlerts (final String authenticationToken , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetAlerts";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetAlerts";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		// Sent as given; a null token still produces an AuthenticationToken property.
		Request.addProperty("AuthenticationToken", authenticationToken);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetAlerts");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					// Built from the first child of the response element; any later children are
					// ignored.
					AlertsResponse resultVariable = new AlertsResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetAlerts");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same handler guard as the other short Async overloads; nothing is queued when it throws.
	 */
	public void ValidateBSBRequestAsync(final String authenticationToken, final String bSB) throws Exception{
		if (eventHandler!=null)
		{
			ValidateBSBRequestAsync(authenticationToken, bSB, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void ValidateBSBRequestAsync(final String authenticationToken, final String bSB , final List<HeaderProperty> headers) throws Exception{
		// Hands a ValidateBSBRequestResponse to onPostExecute; FensaLioFinished receives it under
		// the label ValidateBSBRequest.
		class ValidateBSBRequestAsyncClass extends AsyncTask<Void, Void, ValidateBSBRequestResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected ValidateBSBRequestResponse doInBackground(Void... params)
			{
				// Any failure is reported from this worker thread, before onPostExecute runs on
				// the main thread.
				return ValidateBSBRequest(authenticationToken, bSB, headers );
			}
			
			@Override
			protected void onPostExecute(ValidateBSBRequestResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				if (res!=null) eventHandler.FensaLioFinished("ValidateBSBRequest", res );
			}
		}
		new ValidateBSBRequestAsyncClass().execute();
	}
	
	/**
	 * Uses no extra HTTP headers.
	 */
	public ValidateBSBRequestResponse ValidateBSBRequest (final String authenticationToken, final String bSB )
	{
		return ValidateBSBRequest(authenticationToken, bSB, null);
	}

	/**
	 * Sends the token and the BSB text unchanged; no format check or trimming happens here, so any
	 * validation is the service's.
	 */
	public ValidateBSBRequestResponse ValidateBSBRequest (final String authenticationToken, final String bSB , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "ValidateBSBRequest";
		String SOAP_ACTION=SERVICE_NAMESPACE+"ValidateBSBRequest";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		
		new MarshalFloat().register(envelope); 
		Request.addProperty("AuthenticationToken", authenticationToken);
		// The element is named BSB in upper case while the Java parameter is bSB.
		Request.addProperty("BSB", bSB);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "ValidateBSBRequest");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					// Created only when the response element has at least one child.
					ValidateBSBRequestResponse resultVariable = new ValidateBSBRequestResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "ValidateBSBRequest");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws without a handler; with one, forwards to the headered overload with null headers.
	 */
	public void PersonalDetailsRequestAsync(final String authenticationToken) throws Exception{
		if (eventHandler!=null)
		{
			PersonalDetailsRequestAsync(authenticationToken, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void PersonalDetailsRequestAsync(final String authenticationToken, final List<HeaderProperty> headers) throws Exception{
		// The local class name follows the Java method, while the request and labels below use
		// GetPersonalDetails.
		class PersonalDetailsRequestAsyncClass extends AsyncTask<Void, Void, PersonalDetailsRequestResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected PersonalDetailsRequestResponse doInBackground(Void... params)
			{
				// Calls the headered PersonalDetailsRequest, which sends the GetPersonalDetails
				// operation.
				return PersonalDetailsRequest(authenticationToken, headers );
			}
			
			@Override
			protected void onPostExecute(PersonalDetailsRequestResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// The label is GetPersonalDetails, the SOAP method name, not the Java method name;
				// handlers must match on that text.
				if (res!=null) eventHandler.FensaLioFinished("GetPersonalDetails", res );
			}
		}
		new PersonalDetailsRequestAsyncClass().execute();
	}
	
	public PersonalDetailsRequestResponse PersonalDetailsRequest (final String authenticationToken )
	{
		// Null headers gives a plain call.
		return PersonalDetailsRequest(authenticationToken, null);
	}

	/**
	 * The Java name differs from the operation sent: METHOD_NAME and SOAP_ACTION below target
	 * GetPersonalDetails.
	 */
	public PersonalDetailsRequestResponse PersonalDetailsRequest (final String authenticationToken , final List<HeaderProperty> headers)
	{
		// Drives the body element, the SOAPAction and, through the literals below, both handler
		// labels.
		String METHOD_NAME = "GetPersonalDetails";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetPersonalDetails";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetPersonalDetails");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					PersonalDetailsRequestResponse resultVariable = new PersonalDetailsRequestResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			// The failure label matches the success label in PersonalDetailsRequestAsync, so one
			// handler case can cover both outcomes.
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetPersonalDetails");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Passes null for headers in the fourteenth position, ahead of aboriginalOrTSI, to match the
	 * headered overload's parameter order.
	 */
	public void UpdatePersonalDetailsRequestAsync(final String authenticationToken, final String firstName, final String lastName, final String preferredName, final String mobilePhone, final String homePhone, final String bSB, final String account, final String accountName, final String street, final String city, final String state, final String postCode, final String aboriginalOrTSI) throws Exception{
		if (eventHandler!=null)
		{
			UpdatePersonalDetailsRequestAsync(authenticationToken, firstName, lastName, preferredName, mobilePhone, homePhone, bSB, account, accountName, street, city, state, postCode, null, aboriginalOrTSI);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	/**
	 * headers sits between postCode and aboriginalOrTSI rather than last; swapping those two will
	 * not compile, but swapping any two of the String fields compiles silently.
	 */
	public void UpdatePersonalDetailsRequestAsync(final String authenticationToken, final String firstName, final String lastName, final String preferredName, final String mobilePhone, final String homePhone, final String bSB, final String account, final String accountName, final String street, final String city, final String state, final String postCode , final List<HeaderProperty> headers, final String aboriginalOrTSI) throws Exception{
		class UpdatePersonalDetailsRequestAsyncClass extends AsyncTask<Void, Void, UpdatePersonalDetailsRequestResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected UpdatePersonalDetailsRequestResponse doInBackground(Void... params)
			{
				// Argument order matches the synchronous overload, including headers before
				// aboriginalOrTSI.
				return UpdatePersonalDetailsRequest(authenticationToken, firstName, lastName, preferredName, mobilePhone, homePhone, bSB, account, accountName, street, city, state, postCode, headers, aboriginalOrTSI );
			}
			
			@Override
			protected void onPostExecute(UpdatePersonalDetailsRequestResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// The label equals the SOAP method name UpdatePersonalDetailsRequest.
				if (res!=null) eventHandler.FensaLioFinished("UpdatePersonalDetailsRequest", res );
			}
		}
		new UpdatePersonalDetailsRequestAsyncClass().execute();
	}
	
	/**
	 * Fourteen Strings in a row, mapped to elements purely by position, so a transposed pair is
	 * sent under the wrong names without any error.
	 */
	public UpdatePersonalDetailsRequestResponse UpdatePersonalDetailsRequest (final String authenticationToken, final String firstName, final String lastName, final String preferredName, final String mobilePhone, final String homePhone, final String bSB, final String account, final String accountName, final String street, final String city, final String state, final String postCode, final String aboriginalOrTSI )
	{
		// Null goes into the headers position, between postCode and aboriginalOrTSI.
		return UpdatePersonalDetailsRequest(authenticationToken, firstName, lastName, preferredName, mobilePhone, homePhone, bSB, account, accountName, street, city, state, postCode, null, aboriginalOrTSI);
	}

	/**
	 * Every field is sent on every call; this method has no partial update, so a null argument is
	 * sent as a null property rather than skipped.
	 */
	public UpdatePersonalDetailsRequestResponse UpdatePersonalDetailsRequest (final String authenticationToken, final String firstName, final String lastName, final String preferredName, final String mobilePhone, final String homePhone, final String bSB, final String account, final String accountName, final String street, final String city, final String state, final String postCode , final List<HeaderProperty> headers, final String aboriginalOrTSI)
	{
		String METHOD_NAME = "UpdatePersonalDetailsRequest";
		String SOAP_ACTION=SERVICE_NAMESPACE+"UpdatePersonalDetailsRequest";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		
		new MarshalFloat().register(envelope); 
		Request.addProperty("AuthenticationToken", authenticationToken);
		// All personal fields are Strings, so phone numbers, BSB and account number keep leading
		// zeros exactly as typed.
		Request.addProperty("FirstName", firstName);
		Request.addProperty("LastName", lastName);
		Request.addProperty("PreferredName", preferredName);
		Request.addProperty("MobilePhone", mobilePhone);
		Request.addProperty("HomePhone", homePhone);
		Request.addProperty("BSB", bSB);
		// The account parameter is sent under the element name AccountNumber.
		Request.addProperty("AccountNumber", account);
		Request.addProperty("AccountName", accountName);
		Request.addProperty("Street", street);
		Request.addProperty("City", city);
		Request.addProperty("State", state);
		Request.addProperty("PostCode", postCode);
		// Unlike the other elements in this request, this name starts with a lower-case letter,
		// and the service must bind exactly this spelling.
		Request.addProperty("aboriginalOrTSI", aboriginalOrTSI);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "UpdatePersonalDetailsRequest");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					UpdatePersonalDetailsRequestResponse resultVariable = new UpdatePersonalDetailsRequestResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "UpdatePersonalDetailsRequest");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Handler guard, then a plain call with null headers.
	 */
	public void GetAvailableShiftsAsync(final String authenticationToken) throws Exception{
		if (eventHandler!=null)
		{
			GetAvailableShiftsAsync(authenticationToken, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetAvailableShiftsAsync(final String authenticationToken, final List<HeaderProperty> headers) throws Exception{
		// Delivers an AvailableShifts result to the main thread.
		class GetAvailableShiftsAsyncClass extends AsyncTask<Void, Void, AvailableShifts>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected AvailableShifts doInBackground(Void... params)
			{
				// Reports failure itself through the handler on this worker thread.
				return GetAvailableShifts(authenticationToken, headers );
			}
			
			@Override
			protected void onPostExecute(AvailableShifts res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetAvailableShifts, the same text as the SOAP method.
				if (res!=null) eventHandler.FensaLioFinished("GetAvailableShifts", res );
			}
		}
		new GetAvailableShiftsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public AvailableShifts GetAvailableShifts (final String authenticationToken )
	{
		return GetAvailableShifts(authenticationToken, null);
	}

	/**
	 * Needs only the token; the request carries no date range or filter.
	 */
	public AvailableShifts GetAvailableShifts (final String authenticationToken , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetAvailableShifts";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetAvailableShifts";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetAvailableShifts");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					// Built from the first child of the response element, which must itself be a
					// structured element.
					AvailableShifts resultVariable = new AvailableShifts(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetAvailableShifts");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws when no handler is set; otherwise sends with null headers.
	 */
	public void GetUnableToFillsAsync(final String authenticationToken) throws Exception{
		if (eventHandler!=null)
		{
			GetUnableToFillsAsync(authenticationToken, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetUnableToFillsAsync(final String authenticationToken, final List<HeaderProperty> headers) throws Exception{
		// The task result type UnableToFills is passed on unchanged to FensaLioFinished.
		class GetUnableToFillsAsyncClass extends AsyncTask<Void, Void, UnableToFills>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected UnableToFills doInBackground(Void... params)
			{
				return GetUnableToFills(authenticationToken, headers );
			}
			
			@Override
			protected void onPostExecute(UnableToFills res)
			{
				eventHandler.FensaLioEndedRequest();
				// The label is GetUnableToFills.
				if (res!=null) eventHandler.FensaLioFinished("GetUnableToFills", res );
			}
		}
		new GetUnableToFillsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public UnableToFills GetUnableToFills (final String authenticationToken )
	{
		return GetUnableToFills(authenticationToken, null);
	}

	/**
	 * Token-only request; null is returned for a fault, an empty body or any failure.
	 */
	public UnableToFills GetUnableToFills (final String authenticationToken , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetUnableToFills";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetUnableToFills";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetUnableToFills");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					// Only the first child is read.
					UnableToFills resultVariable = new UnableToFills(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetUnableToFills");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws without a handler; the date strings are forwarded untouched.
	 */
	public void GetUnfilledShiftsAsync(final String authenticationToken, final String startDate, final String endDate) throws Exception{
		if (eventHandler!=null)
		{
			GetUnfilledShiftsAsync(authenticationToken, startDate, endDate, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetUnfilledShiftsAsync(final String authenticationToken, final String startDate, final String endDate , final List<HeaderProperty> headers) throws Exception{
		// Carries UnfilledShifts back to the main thread.
		class GetUnfilledShiftsAsyncClass extends AsyncTask<Void, Void, UnfilledShifts>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected UnfilledShifts doInBackground(Void... params)
			{
				// Blocks this worker until the transport returns or times out after timeOut
				// milliseconds.
				return GetUnfilledShifts(authenticationToken, startDate, endDate, headers );
			}
			
			@Override
			protected void onPostExecute(UnfilledShifts res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetUnfilledShifts.
				if (res!=null) eventHandler.FensaLioFinished("GetUnfilledShifts", res );
			}
		}
		new GetUnfilledShiftsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public UnfilledShifts GetUnfilledShifts (final String authenticationToken, final String startDate, final String endDate )
	{
		return GetUnfilledShifts(authenticationToken, startDate, endDate, null);
	}

	/**
	 * Dates travel as caller-formatted strings; nothing here parses or orders them, so a start
	 * after the end reaches the service unchanged.
	 */
	public UnfilledShifts GetUnfilledShifts (final String authenticationToken, final String startDate, final String endDate , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetUnfilledShifts";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetUnfilledShifts";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		// Element order follows addition order: AuthenticationToken, then StartDate, then EndDate.
		Request.addProperty("StartDate", startDate);
		Request.addProperty("EndDate", endDate);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetUnfilledShifts");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					UnfilledShifts resultVariable = new UnfilledShifts(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetUnfilledShifts");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same guard and null-headers forwarding as the other short Async overloads.
	 */
	public void GetCareWorkerRemarksSettingsAsync(final String authenticationToken) throws Exception{
		if (eventHandler!=null)
		{
			GetCareWorkerRemarksSettingsAsync(authenticationToken, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetCareWorkerRemarksSettingsAsync(final String authenticationToken, final List<HeaderProperty> headers) throws Exception{
		// Carries a CareWorkerRemarksSettingResponse; the type name differs from the label
		// GetCareWorkerRemarksSettings.
		class GetCareWorkerRemarksSettingsAsyncClass extends AsyncTask<Void, Void, CareWorkerRemarksSettingResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected CareWorkerRemarksSettingResponse doInBackground(Void... params)
			{
				return GetCareWorkerRemarksSettings(authenticationToken, headers );
			}
			
			@Override
			protected void onPostExecute(CareWorkerRemarksSettingResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Handlers receive the response under the SOAP method name.
				if (res!=null) eventHandler.FensaLioFinished("GetCareWorkerRemarksSettings", res );
			}
		}
		new GetCareWorkerRemarksSettingsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public CareWorkerRemarksSettingResponse GetCareWorkerRemarksSettings (final String authenticationToken )
	{
		return GetCareWorkerRemarksSettings(authenticationToken, null);
	}

	/**
	 * Token-only request for remarks settings; failures are reported, and the caller receives
	 * null.
	 */
	public CareWorkerRemarksSettingResponse GetCareWorkerRemarksSettings (final String authenticationToken , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetCareWorkerRemarksSettings";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetCareWorkerRemarksSettings";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetCareWorkerRemarksSettings");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					// The constructor reads the first child element.
					CareWorkerRemarksSettingResponse resultVariable = new CareWorkerRemarksSettingResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetCareWorkerRemarksSettings");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws before scheduling when eventHandler is null.
	 */
	public void GetRecordOfCareAsync(final String authenticationToken, final String daysheetsReference) throws Exception{
		if (eventHandler!=null)
		{
			GetRecordOfCareAsync(authenticationToken, daysheetsReference, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetRecordOfCareAsync(final String authenticationToken, final String daysheetsReference , final List<HeaderProperty> headers) throws Exception{
		// Carries a RecordOfCareResponse to onPostExecute.
		class GetRecordOfCareAsyncClass extends AsyncTask<Void, Void, RecordOfCareResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected RecordOfCareResponse doInBackground(Void... params)
			{
				// Captures daysheetsReference as a final parameter of the enclosing method.
				return GetRecordOfCare(authenticationToken, daysheetsReference, headers );
			}
			
			@Override
			protected void onPostExecute(RecordOfCareResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetRecordOfCare.
				if (res!=null) eventHandler.FensaLioFinished("GetRecordOfCare", res );
			}
		}
		new GetRecordOfCareAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public RecordOfCareResponse GetRecordOfCare (final String authenticationToken, final String daysheetsReference )
	{
		return GetRecordOfCare(authenticationToken, daysheetsReference, null);
	}

	/**
	 * Sends the token and the daysheets reference as plain strings.
	 */
	public RecordOfCareResponse GetRecordOfCare (final String authenticationToken, final String daysheetsReference , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetRecordOfCare";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetRecordOfCare";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		// The element name DaysheetsReference is shared with several other operations in this
		// class.
		Request.addProperty("DaysheetsReference", daysheetsReference);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetRecordOfCare");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					RecordOfCareResponse resultVariable = new RecordOfCareResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetRecordOfCare");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Twelve arguments are forwarded, followed by null headers.
	 */
	public void UpdateCareRecordAsync(final String authenticationToken, final int recordOfCareID, final String daysheetsReferenceEncrypted, final int noteID, final int careWorkerResponseID, final String careWorkerRemarks, final int careRecordAttachmentCount, final VectorCareRecordAttachment careRecordAttachments, final int ratingTypeID, final VectorRatingQuestionAnswer ratingQuestionAnswers, final double latitude, final double longitude) throws Exception{
		if (eventHandler!=null)
		{
			UpdateCareRecordAsync(authenticationToken, recordOfCareID, daysheetsReferenceEncrypted, noteID, careWorkerResponseID, careWorkerRemarks, careRecordAttachmentCount, careRecordAttachments, ratingTypeID, ratingQuestionAnswers, latitude, longitude, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void UpdateCareRecordAsync(final String authenticationToken, final int recordOfCareID, final String daysheetsReferenceEncrypted, final int noteID, final int careWorkerResponseID, final String careWorkerRemarks, final int careRecordAttachmentCount, final VectorCareRecordAttachment careRecordAttachments, final int ratingTypeID, final VectorRatingQuestionAnswer ratingQuestionAnswers, final double latitude, final double longitude , final List<HeaderProperty> headers) throws Exception{
		// Hands an UpdateCareRecordResponse to the main thread.
		class UpdateCareRecordAsyncClass extends AsyncTask<Void, Void, UpdateCareRecordResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected UpdateCareRecordResponse doInBackground(Void... params)
			{
				// Parameters are passed in declaration order; headers comes last here, unlike in
				// some other operations.
				return UpdateCareRecord(authenticationToken, recordOfCareID, daysheetsReferenceEncrypted, noteID, careWorkerResponseID, careWorkerRemarks, careRecordAttachmentCount, careRecordAttachments, ratingTypeID, ratingQuestionAnswers, latitude, longitude, headers );
			}
			
			@Override
			protected void onPostExecute(UpdateCareRecordResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled UpdateCareRecord.
				if (res!=null) eventHandler.FensaLioFinished("UpdateCareRecord", res );
			}
		}
		new UpdateCareRecordAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public UpdateCareRecordResponse UpdateCareRecord (final String authenticationToken, final int recordOfCareID, final String daysheetsReferenceEncrypted, final int noteID, final int careWorkerResponseID, final String careWorkerRemarks, final int careRecordAttachmentCount, final VectorCareRecordAttachment careRecordAttachments, final int ratingTypeID, final VectorRatingQuestionAnswer ratingQuestionAnswers, final double latitude, final double longitude )
	{
		return UpdateCareRecord(authenticationToken, recordOfCareID, daysheetsReferenceEncrypted, noteID, careWorkerResponseID, careWorkerRemarks, careRecordAttachmentCount, careRecordAttachments, ratingTypeID, ratingQuestionAnswers, latitude, longitude, null);
	}

	/**
	 * Takes the attachment count and the attachment vector as separate arguments, and sends the
	 * count as passed rather than deriving it from the vector, unlike
	 * UploadTimesheetSelfAuthorise.
	 */
	public UpdateCareRecordResponse UpdateCareRecord (final String authenticationToken, final int recordOfCareID, final String daysheetsReferenceEncrypted, final int noteID, final int careWorkerResponseID, final String careWorkerRemarks, final int careRecordAttachmentCount, final VectorCareRecordAttachment careRecordAttachments, final int ratingTypeID, final VectorRatingQuestionAnswer ratingQuestionAnswers, final double latitude, final double longitude , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "UpdateCareRecord";
		String SOAP_ACTION=SERVICE_NAMESPACE+"UpdateCareRecord";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		
		// Needed for the Latitude and Longitude doubles: ksoap2's default marshalling has no
		// serializer for Double, and MarshalFloat supplies one. It must be registered before call
		// serializes the body.
		new MarshalFloat().register(envelope); 
		Request.addProperty("AuthenticationToken", authenticationToken);
		// The int IDs are boxed and written as decimal text; 0 is sent as 0, not omitted.
		Request.addProperty("RecordOfCareID", recordOfCareID);
		// This operation names its reference DaysheetsReferenceEncrypted, unlike the plain
		// DaysheetsReference used elsewhere.
		Request.addProperty("DaysheetsReferenceEncrypted", daysheetsReferenceEncrypted);
		Request.addProperty("NoteID", noteID);
		Request.addProperty("CareWorkerResponseID", careWorkerResponseID);
		Request.addProperty("CareWorkerRemarks", careWorkerRemarks);
		// Whatever careRecordAttachmentCount holds is sent, whatever careRecordAttachments
		// contains; nothing here reconciles the two.
		Request.addProperty("CareRecordAttachmentCount", careRecordAttachmentCount);
		// Added as one property; its inner content is written by the vector type's own
		// serialization.
		Request.addProperty("CareRecordAttachments", careRecordAttachments);
		Request.addProperty("RatingTypeID", ratingTypeID);
		// Also a single property whose children come from the vector type itself.
		Request.addProperty("RatingQuestionAnswers", ratingQuestionAnswers);
		// A value such as -27.5 is written as decimal text through the MarshalFloat registered
		// above.
		Request.addProperty("Latitude", latitude);
		Request.addProperty("Longitude", longitude);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "UpdateCareRecord");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					UpdateCareRecordResponse resultVariable = new UpdateCareRecordResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "UpdateCareRecord");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws without a handler; the four int identifiers pass through unchanged.
	 */
	public void GetCareRecordAttachmentAsync(final String authenticationToken, final int recordOfCareID, final String daysheetsReferenceEncrypted, final int noteID, final int attachmentID, final int attachmentType) throws Exception{
		if (eventHandler!=null)
		{
			GetCareRecordAttachmentAsync(authenticationToken, recordOfCareID, daysheetsReferenceEncrypted, noteID, attachmentID, attachmentType, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetCareRecordAttachmentAsync(final String authenticationToken, final int recordOfCareID, final String daysheetsReferenceEncrypted, final int noteID, final int attachmentID, final int attachmentType , final List<HeaderProperty> headers) throws Exception{
		// Carries a CareRecordAttachmentResponse to the main thread.
		class GetCareRecordAttachmentAsyncClass extends AsyncTask<Void, Void, CareRecordAttachmentResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected CareRecordAttachmentResponse doInBackground(Void... params)
			{
				// Runs the blocking request on the AsyncTask worker.
				return GetCareRecordAttachment(authenticationToken, recordOfCareID, daysheetsReferenceEncrypted, noteID, attachmentID, attachmentType, headers );
			}
			
			@Override
			protected void onPostExecute(CareRecordAttachmentResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetCareRecordAttachment.
				if (res!=null) eventHandler.FensaLioFinished("GetCareRecordAttachment", res );
			}
		}
		new GetCareRecordAttachmentAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public CareRecordAttachmentResponse GetCareRecordAttachment (final String authenticationToken, final int recordOfCareID, final String daysheetsReferenceEncrypted, final int noteID, final int attachmentID, final int attachmentType )
	{
		return GetCareRecordAttachment(authenticationToken, recordOfCareID, daysheetsReferenceEncrypted, noteID, attachmentID, attachmentType, null);
	}

	/**
	 * Sends only ints and strings, so no MarshalFloat registration is made here.
	 */
	public CareRecordAttachmentResponse GetCareRecordAttachment (final String authenticationToken, final int recordOfCareID, final String daysheetsReferenceEncrypted, final int noteID, final int attachmentID, final int attachmentType , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetCareRecordAttachment";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetCareRecordAttachment";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		// Each int is boxed and written as text; for example attachmentID 7 becomes the element
		// text 7.
		Request.addProperty("RecordOfCareID", recordOfCareID);
		Request.addProperty("DaysheetsReferenceEncrypted", daysheetsReferenceEncrypted);
		Request.addProperty("NoteID", noteID);
		Request.addProperty("AttachmentID", attachmentID);
		// AttachmentType is sent as the bare int the caller supplies; no mapping is applied here.
		Request.addProperty("AttachmentType", attachmentType);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetCareRecordAttachment");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					CareRecordAttachmentResponse resultVariable = new CareRecordAttachmentResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetCareRecordAttachment");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same handler guard; the attestation string is forwarded with null headers.
	 */
	public void VerifyAndroidDeviceAsync(final String signedAttestationStatement) throws Exception{
		if (eventHandler!=null)
		{
			VerifyAndroidDeviceAsync(signedAttestationStatement, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void VerifyAndroidDeviceAsync(final String signedAttestationStatement , final List<HeaderProperty> headers) throws Exception{
		// Carries a DeviceVerificationResponse to onPostExecute.
		class VerifyAndroidDeviceAsyncClass extends AsyncTask<Void, Void, DeviceVerificationResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected DeviceVerificationResponse doInBackground(Void... params)
			{
				// The blocking verification call runs on the worker thread.
				return VerifyAndroidDevice(signedAttestationStatement, headers );
			}
			
			@Override
			protected void onPostExecute(DeviceVerificationResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled VerifyAndroidDevice.
				if (res!=null) eventHandler.FensaLioFinished("VerifyAndroidDevice", res );
			}
		}
		new VerifyAndroidDeviceAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public DeviceVerificationResponse VerifyAndroidDevice (final String signedAttestationStatement )
	{
		return VerifyAndroidDevice(signedAttestationStatement, null);
	}

	/**
	 * Sends no AuthenticationToken; the attestation statement string is the only parameter.
	 */
	public DeviceVerificationResponse VerifyAndroidDevice (final String signedAttestationStatement , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "VerifyAndroidDevice";
		String SOAP_ACTION=SERVICE_NAMESPACE+"VerifyAndroidDevice";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		// The element name starts with a lower-case letter, matching the parameter, unlike most
		// elements in this class.
		Request.addProperty("signedAttestationStatement", signedAttestationStatement);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "VerifyAndroidDevice");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					DeviceVerificationResponse resultVariable = new DeviceVerificationResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "VerifyAndroidDevice");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Fifteen arguments are forwarded with null headers appended last.
	 */
	public void UploadTimesheetExternalAsync(final String externalSystemAuthenticationToken, final String imageType, final String imageData, final String authoriserName, final String authoriserEmail, final boolean emailAuthorisationNotification, final boolean isSelfAuthorised, final int externalLocationID, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean quickpayFlag, final String otherInformation, final double latitude, final double longitude) throws Exception{
		if (eventHandler!=null)
		{
			UploadTimesheetExternalAsync(externalSystemAuthenticationToken, imageType, imageData, authoriserName, authoriserEmail, emailAuthorisationNotification, isSelfAuthorised, externalLocationID, shiftStartTime, shiftFinishTime, mealBreak, quickpayFlag, otherInformation, latitude, longitude, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void UploadTimesheetExternalAsync(final String externalSystemAuthenticationToken, final String imageType, final String imageData, final String authoriserName, final String authoriserEmail, final boolean emailAuthorisationNotification, final boolean isSelfAuthorised, final int externalLocationID, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean quickpayFlag, final String otherInformation, final double latitude, final double longitude , final List<HeaderProperty> headers) throws Exception{
		// Carries a TimesheetExternalResponse; its label is UploadTimesheetExternal.
		class UploadTimesheetExternalAsyncClass extends AsyncTask<Void, Void, TimesheetExternalResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected TimesheetExternalResponse doInBackground(Void... params)
			{
				// Argument order matches the synchronous method exactly.
				return UploadTimesheetExternal(externalSystemAuthenticationToken, imageType, imageData, authoriserName, authoriserEmail, emailAuthorisationNotification, isSelfAuthorised, externalLocationID, shiftStartTime, shiftFinishTime, mealBreak, quickpayFlag, otherInformation, latitude, longitude, headers );
			}
			
			@Override
			protected void onPostExecute(TimesheetExternalResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Handlers receive the result under UploadTimesheetExternal.
				if (res!=null) eventHandler.FensaLioFinished("UploadTimesheetExternal", res );
			}
		}
		new UploadTimesheetExternalAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public TimesheetExternalResponse UploadTimesheetExternal (final String externalSystemAuthenticationToken, final String imageType, final String imageData, final String authoriserName, final String authoriserEmail, final boolean emailAuthorisationNotification, final boolean isSelfAuthorised, final int externalLocationID, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean quickpayFlag, final String otherInformation, final double latitude, final double longitude )
	{
		return UploadTimesheetExternal(externalSystemAuthenticationToken, imageType, imageData, authoriserName, authoriserEmail, emailAuthorisationNotification, isSelfAuthorised, externalLocationID, shiftStartTime, shiftFinishTime, mealBreak, quickpayFlag, otherInformation, latitude, longitude, null);
	}

	/**
	 * Uploads a timesheet with image, authoriser and shift details in one request, using an
	 * external-system token instead of the usual one.
	 */
	public TimesheetExternalResponse UploadTimesheetExternal (final String externalSystemAuthenticationToken, final String imageType, final String imageData, final String authoriserName, final String authoriserEmail, final boolean emailAuthorisationNotification, final boolean isSelfAuthorised, final int externalLocationID, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean quickpayFlag, final String otherInformation, final double latitude, final double longitude , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "UploadTimesheetExternal";
		String SOAP_ACTION=SERVICE_NAMESPACE+"UploadTimesheetExternal";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		
		// Required for the Latitude and Longitude doubles below, and must precede call.
		new MarshalFloat().register(envelope); 
		// The caller's token is sent under ExternalSystemAuthenticationToken, not
		// AuthenticationToken.
		Request.addProperty("ExternalSystemAuthenticationToken", externalSystemAuthenticationToken);
		Request.addProperty("ImageType", imageType);
		// Image content travels as a String inside the XML body; whatever encoding the caller
		// applied is sent unchanged, and the envelope grows with it.
		Request.addProperty("ImageData", imageData);
		Request.addProperty("AuthoriserName", authoriserName);
		Request.addProperty("AuthoriserEmail", authoriserEmail);
		// Booleans are boxed and written as the text true or false.
		Request.addProperty("EmailAuthorisationNotification", emailAuthorisationNotification);
		Request.addProperty("IsSelfAuthorised", isSelfAuthorised);
		Request.addProperty("ExternalLocationID", externalLocationID);
		Request.addProperty("ShiftStartTime", shiftStartTime);
		Request.addProperty("ShiftFinishTime", shiftFinishTime);
		// MealBreak is sent as the caller's int without unit conversion.
		Request.addProperty("MealBreak", mealBreak);
		Request.addProperty("QuickpayFlag", quickpayFlag);
		Request.addProperty("OtherInformation", otherInformation);
		Request.addProperty("Latitude", latitude);
		Request.addProperty("Longitude", longitude);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "UploadTimesheetExternal");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					TimesheetExternalResponse resultVariable = new TimesheetExternalResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "UploadTimesheetExternal");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws when no handler is set.
	 */
	public void GetAuthoriserDetailsAsync(final String authenticationToken, final String customerNumber) throws Exception{
		if (eventHandler!=null)
		{
			GetAuthoriserDetailsAsync(authenticationToken, customerNumber, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetAuthoriserDetailsAsync(final String authenticationToken, final String customerNumber , final List<HeaderProperty> headers) throws Exception{
		// Carries AuthoriserDetails to the main thread.
		class GetAuthoriserDetailsAsyncClass extends AsyncTask<Void, Void, AuthoriserDetails>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected AuthoriserDetails doInBackground(Void... params)
			{
				// Both strings are captured from the enclosing method's final parameters.
				return GetAuthoriserDetails(authenticationToken, customerNumber, headers );
			}
			
			@Override
			protected void onPostExecute(AuthoriserDetails res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetAuthoriserDetails.
				if (res!=null) eventHandler.FensaLioFinished("GetAuthoriserDetails", res );
			}
		}
		new GetAuthoriserDetailsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public AuthoriserDetails GetAuthoriserDetails (final String authenticationToken, final String customerNumber )
	{
		return GetAuthoriserDetails(authenticationToken, customerNumber, null);
	}

	/**
	 * Looks up authorisers by customer number, sending the token and the number as strings.
	 */
	public AuthoriserDetails GetAuthoriserDetails (final String authenticationToken, final String customerNumber , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetAuthoriserDetails";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetAuthoriserDetails";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		// CustomerNumber is a String, so leading zeros survive as typed.
		Request.addProperty("CustomerNumber", customerNumber);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetAuthoriserDetails");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					AuthoriserDetails resultVariable = new AuthoriserDetails(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetAuthoriserDetails");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Handler guard, then forwarding with null headers appended after archiveAuthoriser.
	 */
	public void UpdateAuthoriserDetailsAsync(final String authenticationToken, final String customerNumber, final String authoriserName, final String authoriserEmail, final boolean emailAuthorisationNotification, final int authoriserID, final boolean archiveAuthoriser) throws Exception{
		if (eventHandler!=null)
		{
			UpdateAuthoriserDetailsAsync(authenticationToken, customerNumber, authoriserName, authoriserEmail, emailAuthorisationNotification, authoriserID, archiveAuthoriser, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void UpdateAuthoriserDetailsAsync(final String authenticationToken, final String customerNumber, final String authoriserName, final String authoriserEmail, final boolean emailAuthorisationNotification, final int authoriserID, final boolean archiveAuthoriser , final List<HeaderProperty> headers) throws Exception{
		// The result type is UpdAuthoriserDetails, while the label is UpdateAuthoriserDetails.
		class UpdateAuthoriserDetailsAsyncClass extends AsyncTask<Void, Void, UpdAuthoriserDetails>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected UpdAuthoriserDetails doInBackground(Void... params)
			{
				// Runs the update on the worker; failures are reported there.
				return UpdateAuthoriserDetails(authenticationToken, customerNumber, authoriserName, authoriserEmail, emailAuthorisationNotification, authoriserID, archiveAuthoriser, headers );
			}
			
			@Override
			protected void onPostExecute(UpdAuthoriserDetails res)
			{
				eventHandler.FensaLioEndedRequest();
				// Handlers match on UpdateAuthoriserDetails but receive an UpdAuthoriserDetails
				// instance.
				if (res!=null) eventHandler.FensaLioFinished("UpdateAuthoriserDetails", res );
			}
		}
		new UpdateAuthoriserDetailsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public UpdAuthoriserDetails UpdateAuthoriserDetails (final String authenticationToken, final String customerNumber, final String authoriserName, final String authoriserEmail, final boolean emailAuthorisationNotification, final int authoriserID, final boolean archiveAuthoriser )
	{
		return UpdateAuthoriserDetails(authenticationToken, customerNumber, authoriserName, authoriserEmail, emailAuthorisationNotification, authoriserID, archiveAuthoriser, null);
	}

	/**
	 * One operation covers changing and archiving an authoriser; the archiveAuthoriser flag is
	 * sent alongside the other fields in the same request.
	 */
	public UpdAuthoriserDetails UpdateAuthoriserDetails (final String authenticationToken, final String customerNumber, final String authoriserName, final String authoriserEmail, final boolean emailAuthorisationNotification, final int authoriserID, final boolean archiveAuthoriser , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "UpdateAuthoriserDetails";
		String SOAP_ACTION=SERVICE_NAMESPACE+"UpdateAuthoriserDetails";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("CustomerNumber", customerNumber);
		Request.addProperty("AuthoriserName", authoriserName);
		Request.addProperty("AuthoriserEmail", authoriserEmail);
		Request.addProperty("EmailAuthorisationNotification", emailAuthorisationNotification);
		// The int ID is written as decimal text.
		Request.addProperty("AuthoriserID", authoriserID);
		// Written as true or false; the other fields are still sent with it.
		Request.addProperty("ArchiveAuthoriser", archiveAuthoriser);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "UpdateAuthoriserDetails");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					UpdAuthoriserDetails resultVariable = new UpdAuthoriserDetails(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "UpdateAuthoriserDetails");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same guard; forwards the token and customer number with null headers.
	 */
	public void GetLocationsAsync(final String authenticationToken, final String customerNumber) throws Exception{
		if (eventHandler!=null)
		{
			GetLocationsAsync(authenticationToken, customerNumber, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetLocationsAsync(final String authenticationToken, final String customerNumber , final List<HeaderProperty> headers) throws Exception{
		// Carries a LocationsResponse to onPostExecute.
		class GetLocationsAsyncClass extends AsyncTask<Void, Void, LocationsResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected LocationsResponse doInBackground(Void... params)
			{
				// Blocking call on the worker thread.
				return GetLocations(authenticationToken, customerNumber, headers );
			}
			
			@Override
			protected void onPostExecute(LocationsResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetLocations.
				if (res!=null) eventHandler.FensaLioFinished("GetLocations", res );
			}
		}
		new GetLocationsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public LocationsResponse GetLocations (final String authenticationToken, final String customerNumber )
	{
		return GetLocations(authenticationToken, customerNumber, null);
	}

	/**
	 * Sends the token and customer number; the response is read only from its first child element.
	 */
	public LocationsResponse GetLocations (final String authenticationToken, final String customerNumber , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetLocations";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetLocations";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("CustomerNumber", customerNumber);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetLocations");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					// Constructed only when that child exists.
					LocationsResponse resultVariable = new LocationsResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetLocations");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws without a handler; the eight identifying values are forwarded with null headers.
	 */
	public void GetInvoiceAttachmentAsync(final String alternateKey, final String userType, final String userPlatform, final String user, final int businessID, final String customerNumber, final int invoiceNumber, final String attachmentFilename) throws Exception{
		if (eventHandler!=null)
		{
			GetInvoiceAttachmentAsync(alternateKey, userType, userPlatform, user, businessID, customerNumber, invoiceNumber, attachmentFilename, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetInvoiceAttachmentAsync(final String alternateKey, final String userType, final String userPlatform, final String user, final int businessID, final String customerNumber, final int invoiceNumber, final String attachmentFilename , final List<HeaderProperty> headers) throws Exception{
		// Carries an InvoiceAttachment to the main thread.
		class GetInvoiceAttachmentAsyncClass extends AsyncTask<Void, Void, InvoiceAttachment>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected InvoiceAttachment doInBackground(Void... params)
			{
				// Argument order matches the synchronous method.
				return GetInvoiceAttachment(alternateKey, userType, userPlatform, user, businessID, customerNumber, invoiceNumber, attachmentFilename, headers );
			}
			
			@Override
			protected void onPostExecute(InvoiceAttachment res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetInvoiceAttachment.
				if (res!=null) eventHandler.FensaLioFinished("GetInvoiceAttachment", res );
			}
		}
		new GetInvoiceAttachmentAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public InvoiceAttachment GetInvoiceAttachment (final String alternateKey, final String userType, final String userPlatform, final String user, final int businessID, final String customerNumber, final int invoiceNumber, final String attachmentFilename )
	{
		return GetInvoiceAttachment(alternateKey, userType, userPlatform, user, businessID, customerNumber, invoiceNumber, attachmentFilename, null);
	}

	/**
	 * Identifies the caller through an alternate key and user fields rather than an authentication
	 * token.
	 */
	public InvoiceAttachment GetInvoiceAttachment (final String alternateKey, final String userType, final String userPlatform, final String user, final int businessID, final String customerNumber, final int invoiceNumber, final String attachmentFilename , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetInvoiceAttachment";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetInvoiceAttachment";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		// AlternateKey, UserType, UserPlatform and User together stand in for the
		// AuthenticationToken used by most operations.
		Request.addProperty("AlternateKey", alternateKey);
		Request.addProperty("UserType", userType);
		Request.addProperty("UserPlatform", userPlatform);
		Request.addProperty("User", user);
		// The int is boxed and written as decimal text.
		Request.addProperty("BusinessID", businessID);
		Request.addProperty("CustomerNumber", customerNumber);
		// invoiceNumber is an int here, so leading zeros cannot be represented.
		Request.addProperty("InvoiceNumber", invoiceNumber);
		Request.addProperty("AttachmentFilename", attachmentFilename);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetInvoiceAttachment");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					InvoiceAttachment resultVariable = new InvoiceAttachment(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetInvoiceAttachment");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws when eventHandler is null.
	 */
	public void ChangePasswordRequestAsync(final String authenticationToken, final String password) throws Exception{
		if (eventHandler!=null)
		{
			ChangePasswordRequestAsync(authenticationToken, password, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void ChangePasswordRequestAsync(final String authenticationToken, final String password , final List<HeaderProperty> headers) throws Exception{
		// Carries a ChangePasswordResponse back to the main thread.
		class ChangePasswordRequestAsyncClass extends AsyncTask<Void, Void, ChangePasswordResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected ChangePasswordResponse doInBackground(Void... params)
			{
				// Runs the change on the worker; failures go to FensaLioFinishedWithException.
				return ChangePasswordRequest(authenticationToken, password, headers );
			}
			
			@Override
			protected void onPostExecute(ChangePasswordResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled ChangePasswordRequest.
				if (res!=null) eventHandler.FensaLioFinished("ChangePasswordRequest", res );
			}
		}
		new ChangePasswordRequestAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public ChangePasswordResponse ChangePasswordRequest (final String authenticationToken, final String password )
	{
		return ChangePasswordRequest(authenticationToken, password, null);
	}

	/**
	 * Sends the token with the new password; no length or content rules are applied in this
	 * method.
	 */
	public ChangePasswordResponse ChangePasswordRequest (final String authenticationToken, final String password , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "ChangePasswordRequest";
		String SOAP_ACTION=SERVICE_NAMESPACE+"ChangePasswordRequest";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		// The password string is sent exactly as passed.
		Request.addProperty("Password", password);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "ChangePasswordRequest");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					ChangePasswordResponse resultVariable = new ChangePasswordResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "ChangePasswordRequest");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same handler guard as the other short Async overloads.
	 */
	public void LockBookingRequestAsync(final String authenticationToken, final String daysheetsReference) throws Exception{
		if (eventHandler!=null)
		{
			LockBookingRequestAsync(authenticationToken, daysheetsReference, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void LockBookingRequestAsync(final String authenticationToken, final String daysheetsReference , final List<HeaderProperty> headers) throws Exception{
		// Carries a LockBookingResponse to onPostExecute.
		class LockBookingRequestAsyncClass extends AsyncTask<Void, Void, LockBookingResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected LockBookingResponse doInBackground(Void... params)
			{
				// Blocking call on the worker thread.
				return LockBookingRequest(authenticationToken, daysheetsReference, headers );
			}
			
			@Override
			protected void onPostExecute(LockBookingResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled LockBookingRequest.
				if (res!=null) eventHandler.FensaLioFinished("LockBookingRequest", res );
			}
		}
		new LockBookingRequestAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public LockBookingResponse LockBookingRequest (final String authenticationToken, final String daysheetsReference )
	{
		return LockBookingRequest(authenticationToken, daysheetsReference, null);
	}

	/**
	 * Sends the token and the daysheets reference; each call sends a new request, so repeated
	 * calls are not merged here.
	 */
	public LockBookingResponse LockBookingRequest (final String authenticationToken, final String daysheetsReference , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "LockBookingRequest";
		String SOAP_ACTION=SERVICE_NAMESPACE+"LockBookingRequest";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("DaysheetsReference", daysheetsReference);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "LockBookingRequest");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					LockBookingResponse resultVariable = new LockBookingResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "LockBookingRequest");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws without a handler; forwards the three user fields with null headers.
	 */
	public void PasswordResetRequestAsync(final String userType, final String userPlatform, final String userEmail) throws Exception{
		if (eventHandler!=null)
		{
			PasswordResetRequestAsync(userType, userPlatform, userEmail, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void PasswordResetRequestAsync(final String userType, final String userPlatform, final String userEmail , final List<HeaderProperty> headers) throws Exception{
		// Carries a PasswordResetResponse to the main thread.
		class PasswordResetRequestAsyncClass extends AsyncTask<Void, Void, PasswordResetResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected PasswordResetResponse doInBackground(Void... params)
			{
				// Runs the reset request on the worker.
				return PasswordResetRequest(userType, userPlatform, userEmail, headers );
			}
			
			@Override
			protected void onPostExecute(PasswordResetResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled PasswordResetRequest.
				if (res!=null) eventHandler.FensaLioFinished("PasswordResetRequest", res );
			}
		}
		new PasswordResetRequestAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public PasswordResetResponse PasswordResetRequest (final String userType, final String userPlatform, final String userEmail )
	{
		return PasswordResetRequest(userType, userPlatform, userEmail, null);
	}

	/**
	 * Needs no token, only the user type, platform and email.
	 */
	public PasswordResetResponse PasswordResetRequest (final String userType, final String userPlatform, final String userEmail , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "PasswordResetRequest";
		String SOAP_ACTION=SERVICE_NAMESPACE+"PasswordResetRequest";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		// UserType and UserPlatform are free strings; no allowed values are enforced here.
		Request.addProperty("UserType", userType);
		Request.addProperty("UserPlatform", userPlatform);
		Request.addProperty("UserEmail", userEmail);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "PasswordResetRequest");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					PasswordResetResponse resultVariable = new PasswordResetResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "PasswordResetRequest");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws when no handler is set.
	 */
	public void RegisterRequestAsync(final String userType, final String userPlatform, final String userEmail, final String userFirstName, final String userLastName, final String password) throws Exception{
		if (eventHandler!=null)
		{
			RegisterRequestAsync(userType, userPlatform, userEmail, userFirstName, userLastName, password, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void RegisterRequestAsync(final String userType, final String userPlatform, final String userEmail, final String userFirstName, final String userLastName, final String password , final List<HeaderProperty> headers) throws Exception{
		// Carries a RegisterResponse to onPostExecute.
		class RegisterRequestAsyncClass extends AsyncTask<Void, Void, RegisterResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected RegisterResponse doInBackground(Void... params)
			{
				// Runs the registration request on the worker thread.
				return RegisterRequest(userType, userPlatform, userEmail, userFirstName, userLastName, password, headers );
			}
			
			@Override
			protected void onPostExecute(RegisterResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled RegisterRequest.
				if (res!=null) eventHandler.FensaLioFinished("RegisterRequest", res );
			}
		}
		new RegisterRequestAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public RegisterResponse RegisterRequest (final String userType, final String userPlatform, final String userEmail, final String userFirstName, final String userLastName, final String password )
	{
		return RegisterRequest(userType, userPlatform, userEmail, userFirstName, userLastName, password, null);
	}

	/**
	 * Creates an account from six strings without a token; none is checked here.
	 */
	public RegisterResponse RegisterRequest (final String userType, final String userPlatform, final String userEmail, final String userFirstName, final String userLastName, final String password , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "RegisterRequest";
		String SOAP_ACTION=SERVICE_NAMESPACE+"RegisterRequest";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		// Elements follow parameter order: type, platform, email, first name, last name, password.
		Request.addProperty("UserType", userType);
		Request.addProperty("UserPlatform", userPlatform);
		Request.addProperty("UserEmail", userEmail);
		Request.addProperty("UserFirstName", userFirstName);
		Request.addProperty("UserLastName", userLastName);
		Request.addProperty("Password", password);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "RegisterRequest");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					RegisterResponse resultVariable = new RegisterResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "RegisterRequest");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same guard; eight login fields are forwarded with null headers.
	 */
	public void LoginRequestAsync(final String userType, final String userPlatform, final String deviceUniqueId, final String deviceOsVersion, final String deviceModel, final String userEmail, final String password, final String iPAddress) throws Exception{
		if (eventHandler!=null)
		{
			LoginRequestAsync(userType, userPlatform, deviceUniqueId, deviceOsVersion, deviceModel, userEmail, password, iPAddress, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void LoginRequestAsync(final String userType, final String userPlatform, final String deviceUniqueId, final String deviceOsVersion, final String deviceModel, final String userEmail, final String password, final String iPAddress , final List<HeaderProperty> headers) throws Exception{
		// Carries a LoginResponse to the main thread.
		class LoginRequestAsyncClass extends AsyncTask<Void, Void, LoginResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected LoginResponse doInBackground(Void... params)
			{
				// Blocking login call on the worker thread.
				return LoginRequest(userType, userPlatform, deviceUniqueId, deviceOsVersion, deviceModel, userEmail, password, iPAddress, headers );
			}
			
			@Override
			protected void onPostExecute(LoginResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled LoginRequest.
				if (res!=null) eventHandler.FensaLioFinished("LoginRequest", res );
			}
		}
		new LoginRequestAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public LoginResponse LoginRequest (final String userType, final String userPlatform, final String deviceUniqueId, final String deviceOsVersion, final String deviceModel, final String userEmail, final String password, final String iPAddress )
	{
		return LoginRequest(userType, userPlatform, deviceUniqueId, deviceOsVersion, deviceModel, userEmail, password, iPAddress, null);
	}

	/**
	 * Sends device details together with the credentials; no token is needed here.
	 */
	public LoginResponse LoginRequest (final String userType, final String userPlatform, final String deviceUniqueId, final String deviceOsVersion, final String deviceModel, final String userEmail, final String password, final String iPAddress , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "LoginRequest";
		String SOAP_ACTION=SERVICE_NAMESPACE+"LoginRequest";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		// The device fields are sent as given; nothing here reads them from the device.
		Request.addProperty("UserType", userType);
		Request.addProperty("UserPlatform", userPlatform);
		Request.addProperty("DeviceUniqueId", deviceUniqueId);
		Request.addProperty("DeviceOsVersion", deviceOsVersion);
		Request.addProperty("DeviceModel", deviceModel);
		Request.addProperty("UserEmail", userEmail);
		Request.addProperty("Password", password);
		// The parameter iPAddress is sent under the element name IPAddress.
		Request.addProperty("IPAddress", iPAddress);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "LoginRequest");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					LoginResponse resultVariable = new LoginResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "LoginRequest");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws when eventHandler is null.
	 */
	public void GetTimesheetsAsync(final String authenticationToken, final String timesheetStatus) throws Exception{
		if (eventHandler!=null)
		{
			GetTimesheetsAsync(authenticationToken, timesheetStatus, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetTimesheetsAsync(final String authenticationToken, final String timesheetStatus , final List<HeaderProperty> headers) throws Exception{
		// Carries a TimesheetResponse to onPostExecute.
		class GetTimesheetsAsyncClass extends AsyncTask<Void, Void, TimesheetResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected TimesheetResponse doInBackground(Void... params)
			{
				// Blocking call on the worker thread.
				return GetTimesheets(authenticationToken, timesheetStatus, headers );
			}
			
			@Override
			protected void onPostExecute(TimesheetResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetTimesheets, plural, which keeps it apart from GetTimesheet.
				if (res!=null) eventHandler.FensaLioFinished("GetTimesheets", res );
			}
		}
		new GetTimesheetsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public TimesheetResponse GetTimesheets (final String authenticationToken, final String timesheetStatus )
	{
		return GetTimesheets(authenticationToken, timesheetStatus, null);
	}

	/**
	 * Filters by a status string that is passed through without checking.
	 */
	public TimesheetResponse GetTimesheets (final String authenticationToken, final String timesheetStatus , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetTimesheets";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetTimesheets";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		// TimesheetStatus is sent as the caller's raw string.
		Request.addProperty("TimesheetStatus", timesheetStatus);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetTimesheets");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					TimesheetResponse resultVariable = new TimesheetResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetTimesheets");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same guard as the other short Async overloads.
	 */
	public void GetTimesheetAsync(final String authenticationToken, final String daysheetsReference) throws Exception{
		if (eventHandler!=null)
		{
			GetTimesheetAsync(authenticationToken, daysheetsReference, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetTimesheetAsync(final String authenticationToken, final String daysheetsReference , final List<HeaderProperty> headers) throws Exception{
		// Carries a SingleTimesheetResponse; note the label GetTimesheet, singular.
		class GetTimesheetAsyncClass extends AsyncTask<Void, Void, SingleTimesheetResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected SingleTimesheetResponse doInBackground(Void... params)
			{
				// Blocking call on the worker thread.
				return GetTimesheet(authenticationToken, daysheetsReference, headers );
			}
			
			@Override
			protected void onPostExecute(SingleTimesheetResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Handlers must tell GetTimesheet from GetTimesheets by exact text.
				if (res!=null) eventHandler.FensaLioFinished("GetTimesheet", res );
			}
		}
		new GetTimesheetAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public SingleTimesheetResponse GetTimesheet (final String authenticationToken, final String daysheetsReference )
	{
		return GetTimesheet(authenticationToken, daysheetsReference, null);
	}

	/**
	 * Fetches one timesheet by daysheets reference.
	 */
	public SingleTimesheetResponse GetTimesheet (final String authenticationToken, final String daysheetsReference , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetTimesheet";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetTimesheet";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("DaysheetsReference", daysheetsReference);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetTimesheet");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					// Built from the first child element only.
					SingleTimesheetResponse resultVariable = new SingleTimesheetResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetTimesheet");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws without a handler; the boolean flag is forwarded unchanged.
	 */
	public void UpdatePayOnDetailsAsync(final String authenticationToken, final String daysheetsReference, final String payOnDate, final boolean quickpayFlag) throws Exception{
		if (eventHandler!=null)
		{
			UpdatePayOnDetailsAsync(authenticationToken, daysheetsReference, payOnDate, quickpayFlag, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void UpdatePayOnDetailsAsync(final String authenticationToken, final String daysheetsReference, final String payOnDate, final boolean quickpayFlag , final List<HeaderProperty> headers) throws Exception{
		// The result type UpdatePayOn differs from the label UpdatePayOnDetails.
		class UpdatePayOnDetailsAsyncClass extends AsyncTask<Void, Void, UpdatePayOn>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected UpdatePayOn doInBackground(Void... params)
			{
				// Blocking update on the worker thread.
				return UpdatePayOnDetails(authenticationToken, daysheetsReference, payOnDate, quickpayFlag, headers );
			}
			
			@Override
			protected void onPostExecute(UpdatePayOn res)
			{
				eventHandler.FensaLioEndedRequest();
				// Handlers receive an UpdatePayOn under the label UpdatePayOnDetails.
				if (res!=null) eventHandler.FensaLioFinished("UpdatePayOnDetails", res );
			}
		}
		new UpdatePayOnDetailsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public UpdatePayOn UpdatePayOnDetails (final String authenticationToken, final String daysheetsReference, final String payOnDate, final boolean quickpayFlag )
	{
		return UpdatePayOnDetails(authenticationToken, daysheetsReference, payOnDate, quickpayFlag, null);
	}

	/**
	 * Sends the pay-on date as a caller-formatted string together with the quickpay flag.
	 */
	public UpdatePayOn UpdatePayOnDetails (final String authenticationToken, final String daysheetsReference, final String payOnDate, final boolean quickpayFlag , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "UpdatePayOnDetails";
		String SOAP_ACTION=SERVICE_NAMESPACE+"UpdatePayOnDetails";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("DaysheetsReference", daysheetsReference);
		// No date parsing happens here; the string is sent as typed.
		Request.addProperty("PayOnDate", payOnDate);
		// Sent as true or false text.
		Request.addProperty("QuickpayFlag", quickpayFlag);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "UpdatePayOnDetails");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					UpdatePayOn resultVariable = new UpdatePayOn(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "UpdatePayOnDetails");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same guard; eight fields are forwarded with null headers.
	 */
	public void UploadTimesheetImageAsync(final String authenticationToken, final String daysheetsReference, final String timesheetNumber, final String imageType, final String imageData, final String imageURL, final boolean quickpayFlag, final String payOnDate) throws Exception{
		if (eventHandler!=null)
		{
			UploadTimesheetImageAsync(authenticationToken, daysheetsReference, timesheetNumber, imageType, imageData, imageURL, quickpayFlag, payOnDate, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void UploadTimesheetImageAsync(final String authenticationToken, final String daysheetsReference, final String timesheetNumber, final String imageType, final String imageData, final String imageURL, final boolean quickpayFlag, final String payOnDate , final List<HeaderProperty> headers) throws Exception{
		// Carries an UploadTimesheetFile to the main thread.
		class UploadTimesheetImageAsyncClass extends AsyncTask<Void, Void, UploadTimesheetFile>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected UploadTimesheetFile doInBackground(Void... params)
			{
				// Runs the upload on the worker; large image data lengthens this blocking call.
				return UploadTimesheetImage(authenticationToken, daysheetsReference, timesheetNumber, imageType, imageData, imageURL, quickpayFlag, payOnDate, headers );
			}
			
			@Override
			protected void onPostExecute(UploadTimesheetFile res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled UploadTimesheetImage.
				if (res!=null) eventHandler.FensaLioFinished("UploadTimesheetImage", res );
			}
		}
		new UploadTimesheetImageAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public UploadTimesheetFile UploadTimesheetImage (final String authenticationToken, final String daysheetsReference, final String timesheetNumber, final String imageType, final String imageData, final String imageURL, final boolean quickpayFlag, final String payOnDate )
	{
		return UploadTimesheetImage(authenticationToken, daysheetsReference, timesheetNumber, imageType, imageData, imageURL, quickpayFlag, payOnDate, null);
	}

	/**
	 * Sends image data, an image URL or both as strings; nothing here requires either one.
	 */
	public UploadTimesheetFile UploadTimesheetImage (final String authenticationToken, final String daysheetsReference, final String timesheetNumber, final String imageType, final String imageData, final String imageURL, final boolean quickpayFlag, final String payOnDate , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "UploadTimesheetImage";
		String SOAP_ACTION=SERVICE_NAMESPACE+"UploadTimesheetImage";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("DaysheetsReference", daysheetsReference);
		// TimesheetNumber is a String here, not an int.
		Request.addProperty("TimesheetNumber", timesheetNumber);
		Request.addProperty("ImageType", imageType);
		// Embedded as element text, so the envelope size grows with the image string.
		Request.addProperty("ImageData", imageData);
		Request.addProperty("ImageURL", imageURL);
		// Written as true or false text; this method has no double properties and registers no
		// MarshalFloat.
		Request.addProperty("QuickpayFlag", quickpayFlag);
		Request.addProperty("PayOnDate", payOnDate);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "UploadTimesheetImage");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					UploadTimesheetFile resultVariable = new UploadTimesheetFile(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "UploadTimesheetImage");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws without a handler; twenty-three arguments are forwarded with null headers last.
	 */
	public void UploadTimesheetPINAsync(final String authenticationToken, final String daysheetsReference, final String pINNumber, final String password, final String clientUserName, final String clientUserEmail, final boolean emailAuthorisationNotification, final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean sleepover, final VectorSleepComponent sleepComponents, final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo, final boolean quickpayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInfoItems, final String otherInformation, final double latitude, final double longitude, final String payOnDate) throws Exception{
		if (eventHandler!=null)
		{
			UploadTimesheetPINAsync(authenticationToken, daysheetsReference, pINNumber, password, clientUserName, clientUserEmail, emailAuthorisationNotification, locationCode, shiftStartTime, shiftFinishTime, mealBreak, sleepover, sleepComponents, inChargeFlag, inChargeFrom, inChargeTo, quickpayFlag, additionalInformationFlag, additionalInfoItems, otherInformation, latitude, longitude, payOnDate, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void UploadTimesheetPINAsync(final String authenticationToken, final String daysheetsReference, final String pINNumber, final String password, final String clientUserName, final String clientUserEmail, final boolean emailAuthorisationNotification, final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean sleepover, final VectorSleepComponent sleepComponents, final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo, final boolean quickpayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInfoItems, final String otherInformation, final double latitude, final double longitude, final String payOnDate , final List<HeaderProperty> headers) throws Exception{
		// Carries an UploadTimesheetPINPassword to the main thread.
		class UploadTimesheetPINAsyncClass extends AsyncTask<Void, Void, UploadTimesheetPINPassword>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected UploadTimesheetPINPassword doInBackground(Void... params)
			{
				// Argument order matches the synchronous method exactly.
				return UploadTimesheetPIN(authenticationToken, daysheetsReference, pINNumber, password, clientUserName, clientUserEmail, emailAuthorisationNotification, locationCode, shiftStartTime, shiftFinishTime, mealBreak, sleepover, sleepComponents, inChargeFlag, inChargeFrom, inChargeTo, quickpayFlag, additionalInformationFlag, additionalInfoItems, otherInformation, latitude, longitude, payOnDate, headers );
			}
			
			@Override
			protected void onPostExecute(UploadTimesheetPINPassword res)
			{
				eventHandler.FensaLioEndedRequest();
				// The label is UploadTimesheetPIN, while the result type is
				// UploadTimesheetPINPassword.
				if (res!=null) eventHandler.FensaLioFinished("UploadTimesheetPIN", res );
			}
		}
		new UploadTimesheetPINAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public UploadTimesheetPINPassword UploadTimesheetPIN (final String authenticationToken, final String daysheetsReference, final String pINNumber, final String password, final String clientUserName, final String clientUserEmail, final boolean emailAuthorisationNotification, final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean sleepover, final VectorSleepComponent sleepComponents, final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo, final boolean quickpayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInfoItems, final String otherInformation, final double latitude, final double longitude, final String payOnDate )
	{
		return UploadTimesheetPIN(authenticationToken, daysheetsReference, pINNumber, password, clientUserName, clientUserEmail, emailAuthorisationNotification, locationCode, shiftStartTime, shiftFinishTime, mealBreak, sleepover, sleepComponents, inChargeFlag, inChargeFrom, inChargeTo, quickpayFlag, additionalInformationFlag, additionalInfoItems, otherInformation, latitude, longitude, payOnDate, null);
	}

	/**
	 * Submits a timesheet authorised by PIN and password together with full shift details in one
	 * request.
	 */
	public UploadTimesheetPINPassword UploadTimesheetPIN (final String authenticationToken, final String daysheetsReference, final String pINNumber, final String password, final String clientUserName, final String clientUserEmail, final boolean emailAuthorisationNotification, final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean sleepover, final VectorSleepComponent sleepComponents, final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo, final boolean quickpayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInfoItems, final String otherInformation, final double latitude, final double longitude, final String payOnDate , final List<HeaderProperty> headers)
	{
		// Names the body element, the action and the labels used in this method.
		String METHOD_NAME = "UploadTimesheetPIN";
		String SOAP_ACTION=SERVICE_NAMESPACE+"UploadTimesheetPIN";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		
		// Required for the Latitude and Longitude doubles added below.
		new MarshalFloat().register(envelope); 
		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("DaysheetsReference", daysheetsReference);
		// The parameter pINNumber is sent under the element name PINNumber.
		Request.addProperty("PINNumber", pINNumber);
		Request.addProperty("Password", password);
		Request.addProperty("ClientUserName", clientUserName);
		Request.addProperty("ClientUserEmail", clientUserEmail);
		Request.addProperty("EmailAuthorisationNotification", emailAuthorisationNotification);
		Request.addProperty("LocationCode", locationCode);
		Request.addProperty("ShiftStartTime", shiftStartTime);
		Request.addProperty("ShiftFinishTime", shiftFinishTime);
		Request.addProperty("MealBreak", mealBreak);
		Request.addProperty("Sleepover", sleepover);
		// One property whose children come from the vector type's own serialization.
		Request.addProperty("SleepComponents", sleepComponents);
		Request.addProperty("InChargeFlag", inChargeFlag);
		Request.addProperty("InChargeFrom", inChargeFrom);
		Request.addProperty("InChargeTo", inChargeTo);
		Request.addProperty("QuickpayFlag", quickpayFlag);
		Request.addProperty("AdditionalInformationFlag", additionalInformationFlag);
		// Added as one property regardless of AdditionalInformationFlag; the flag and the items
		// are sent independently.
		Request.addProperty("AdditionalInfoItems", additionalInfoItems);
		Request.addProperty("OtherInformation", otherInformation);
		// Serialized through MarshalFloat as decimal text.
		Request.addProperty("Latitude", latitude);
		Request.addProperty("Longitude", longitude);
		Request.addProperty("PayOnDate", payOnDate);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "UploadTimesheetPIN");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					UploadTimesheetPINPassword resultVariable = new UploadTimesheetPINPassword(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "UploadTimesheetPIN");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same guard; twenty-three arguments plus null headers.
	 */
	public void UploadTimesheetSignatureAsync(final String authenticationToken, final String daysheetsReference, final String imageType, final String imageData, final String authoriserName, final String authoriserEmail, final boolean emailAuthorisationNotification, final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean sleepover, final VectorSleepComponent sleepComponents, final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo, final boolean quickpayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInfoItems, final String otherInformation, final double latitude, final double longitude, final String payOnDate) throws Exception{
		if (eventHandler!=null)
		{
			UploadTimesheetSignatureAsync(authenticationToken, daysheetsReference, imageType, imageData, authoriserName, authoriserEmail, emailAuthorisationNotification, locationCode, shiftStartTime, shiftFinishTime, mealBreak, sleepover, sleepComponents, inChargeFlag, inChargeFrom, inChargeTo, quickpayFlag, additionalInformationFlag, additionalInfoItems, otherInformation, latitude, longitude, payOnDate, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void UploadTimesheetSignatureAsync(final String authenticationToken, final String daysheetsReference, final String imageType, final String imageData, final String authoriserName, final String authoriserEmail, final boolean emailAuthorisationNotification, final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean sleepover, final VectorSleepComponent sleepComponents, final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo, final boolean quickpayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInfoItems, final String otherInformation, final double latitude, final double longitude, final String payOnDate , final List<HeaderProperty> headers) throws Exception{
		// The result type UploadTimesheetSig differs from the label UploadTimesheetSignature.
		class UploadTimesheetSignatureAsyncClass extends AsyncTask<Void, Void, UploadTimesheetSig>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected UploadTimesheetSig doInBackground(Void... params)
			{
				// Blocking upload on the worker thread.
				return UploadTimesheetSignature(authenticationToken, daysheetsReference, imageType, imageData, authoriserName, authoriserEmail, emailAuthorisationNotification, locationCode, shiftStartTime, shiftFinishTime, mealBreak, sleepover, sleepComponents, inChargeFlag, inChargeFrom, inChargeTo, quickpayFlag, additionalInformationFlag, additionalInfoItems, otherInformation, latitude, longitude, payOnDate, headers );
			}
			
			@Override
			protected void onPostExecute(UploadTimesheetSig res)
			{
				eventHandler.FensaLioEndedRequest();
				// Handlers receive an UploadTimesheetSig under the label UploadTimesheetSignature.
				if (res!=null) eventHandler.FensaLioFinished("UploadTimesheetSignature", res );
			}
		}
		new UploadTimesheetSignatureAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public UploadTimesheetSig UploadTimesheetSignature (final String authenticationToken, final String daysheetsReference, final String imageType, final String imageData, final String authoriserName, final String authoriserEmail, final boolean emailAuthorisationNotification, final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean sleepover, final VectorSleepComponent sleepComponents, final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo, final boolean quickpayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInfoItems, final String otherInformation, final double latitude, final double longitude, final String payOnDate )
	{
		return UploadTimesheetSignature(authenticationToken, daysheetsReference, imageType, imageData, authoriserName, authoriserEmail, emailAuthorisationNotification, locationCode, shiftStartTime, shiftFinishTime, mealBreak, sleepover, sleepComponents, inChargeFlag, inChargeFrom, inChargeTo, quickpayFlag, additionalInformationFlag, additionalInfoItems, otherInformation, latitude, longitude, payOnDate, null);
	}

	/**
	 * Same shift fields as UploadTimesheetPIN, but authorised by a signature image and an
	 * authoriser name and email instead of a PIN.
	 */
	public UploadTimesheetSig UploadTimesheetSignature (final String authenticationToken, final String daysheetsReference, final String imageType, final String imageData, final String authoriserName, final String authoriserEmail, final boolean emailAuthorisationNotification, final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean sleepover, final VectorSleepComponent sleepComponents, final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo, final boolean quickpayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInfoItems, final String otherInformation, final double latitude, final double longitude, final String payOnDate , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "UploadTimesheetSignature";
		String SOAP_ACTION=SERVICE_NAMESPACE+"UploadTimesheetSignature";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		
		// Required for the two double coordinates.
		new MarshalFloat().register(envelope); 
		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("DaysheetsReference", daysheetsReference);
		// ImageType and ImageData describe the signature image as strings.
		Request.addProperty("ImageType", imageType);
		Request.addProperty("ImageData", imageData);
		Request.addProperty("AuthoriserName", authoriserName);
		Request.addProperty("AuthoriserEmail", authoriserEmail);
		Request.addProperty("EmailAuthorisationNotification", emailAuthorisationNotification);
		Request.addProperty("LocationCode", locationCode);
		Request.addProperty("ShiftStartTime", shiftStartTime);
		Request.addProperty("ShiftFinishTime", shiftFinishTime);
		Request.addProperty("MealBreak", mealBreak);
		Request.addProperty("Sleepover", sleepover);
		// The vector is written by its own serialization as a single property.
		Request.addProperty("SleepComponents", sleepComponents);
		Request.addProperty("InChargeFlag", inChargeFlag);
		Request.addProperty("InChargeFrom", inChargeFrom);
		Request.addProperty("InChargeTo", inChargeTo);
		Request.addProperty("QuickpayFlag", quickpayFlag);
		Request.addProperty("AdditionalInformationFlag", additionalInformationFlag);
		Request.addProperty("AdditionalInfoItems", additionalInfoItems);
		Request.addProperty("OtherInformation", otherInformation);
		Request.addProperty("Latitude", latitude);
		Request.addProperty("Longitude", longitude);
		Request.addProperty("PayOnDate", payOnDate);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "UploadTimesheetSignature");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					UploadTimesheetSig resultVariable = new UploadTimesheetSig(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "UploadTimesheetSignature");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Twenty arguments; null headers is inserted before allowances and timesheetAttachments to
	 * match the headered overload.
	 */
	public void UploadTimesheetSelfAuthoriseAsync(final String authenticationToken, final String daysheetsReference, final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean sleepover, final VectorSleepComponent sleepComponents, final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo, final boolean quickpayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInfoItems, final String otherInformation, final double latitude, final double longitude, final String payOnDate, final VectorAllowance allowances, final VectorTimesheetAttachment timesheetAttachments) throws Exception{
		if (eventHandler!=null)
		{
			// headers takes the nineteenth position, after payOnDate and before the allowance and
			// attachment vectors.
			UploadTimesheetSelfAuthoriseAsync(authenticationToken, daysheetsReference, locationCode, shiftStartTime, shiftFinishTime, mealBreak, sleepover, sleepComponents, inChargeFlag, inChargeFrom, inChargeTo, quickpayFlag, additionalInformationFlag, additionalInfoItems, otherInformation, latitude, longitude, payOnDate, null, allowances, timesheetAttachments);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	/**
	 * headers is not last here; allowances and timesheetAttachments follow it.
	 */
	public void UploadTimesheetSelfAuthoriseAsync(final String authenticationToken, final String daysheetsReference, final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean sleepover, final VectorSleepComponent sleepComponents, final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo, final boolean quickpayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInfoItems, final String otherInformation, final double latitude, final double longitude, final String payOnDate , final List<HeaderProperty> headers, final VectorAllowance allowances, final VectorTimesheetAttachment timesheetAttachments) throws Exception{
		class UploadTimesheetSelfAuthoriseAsyncClass extends AsyncTask<Void, Void, UploadTimesheetSelfAuth>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected UploadTimesheetSelfAuth doInBackground(Void... params)
			{
				// Argument order, including headers in the middle, matches the synchronous method.
				return UploadTimesheetSelfAuthorise(authenticationToken, daysheetsReference, locationCode, shiftStartTime, shiftFinishTime, mealBreak, sleepover, sleepComponents, inChargeFlag, inChargeFrom, inChargeTo, quickpayFlag, additionalInformationFlag, additionalInfoItems, otherInformation, latitude, longitude, payOnDate, headers, allowances, timesheetAttachments );
			}
			
			@Override
			protected void onPostExecute(UploadTimesheetSelfAuth res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled UploadTimesheetSelfAuthorise, while the result type is
				// UploadTimesheetSelfAuth.
				if (res!=null) eventHandler.FensaLioFinished("UploadTimesheetSelfAuthorise", res );
			}
		}
		new UploadTimesheetSelfAuthoriseAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers, forwarding null into the middle headers slot.
	 */
	public UploadTimesheetSelfAuth UploadTimesheetSelfAuthorise (final String authenticationToken, final String daysheetsReference, final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean sleepover, final VectorSleepComponent sleepComponents, final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo, final boolean quickpayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInfoItems, final String otherInformation, final double latitude, final double longitude, final String payOnDate, final VectorAllowance allowances, final VectorTimesheetAttachment timesheetAttachments )
	{
		// Null goes into the headers position, before allowances.
		return UploadTimesheetSelfAuthorise(authenticationToken, daysheetsReference, locationCode, shiftStartTime, shiftFinishTime, mealBreak, sleepover, sleepComponents, inChargeFlag, inChargeFrom, inChargeTo, quickpayFlag, additionalInformationFlag, additionalInfoItems, otherInformation, latitude, longitude, payOnDate, null, allowances, timesheetAttachments);
	}

	/**
	 * Self-authorised timesheet upload with allowances and attachments; it derives the attachment
	 * count from the vector instead of taking it from the caller.
	 */
	public UploadTimesheetSelfAuth UploadTimesheetSelfAuthorise (final String authenticationToken, final String daysheetsReference, final String locationCode, final String shiftStartTime, final String shiftFinishTime, final int mealBreak, final boolean sleepover, final VectorSleepComponent sleepComponents, final boolean inChargeFlag, final String inChargeFrom, final String inChargeTo, final boolean quickpayFlag, final boolean additionalInformationFlag, final VectorAdditionalInfoItem additionalInfoItems, final String otherInformation, final double latitude, final double longitude, final String payOnDate , final List<HeaderProperty> headers, final VectorAllowance allowances, final VectorTimesheetAttachment timesheetAttachments)
	{
		String METHOD_NAME = "UploadTimesheetSelfAuthorise";
		String SOAP_ACTION=SERVICE_NAMESPACE+"UploadTimesheetSelfAuthorise";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		
		// Required for the Latitude and Longitude doubles.
		new MarshalFloat().register(envelope); 
		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("DaysheetsReference", daysheetsReference);
		Request.addProperty("LocationCode", locationCode);
		Request.addProperty("ShiftStartTime", shiftStartTime);
		Request.addProperty("ShiftFinishTime", shiftFinishTime);
		Request.addProperty("MealBreak", mealBreak);
		Request.addProperty("Sleepover", sleepover);
		Request.addProperty("SleepComponents", sleepComponents);
		Request.addProperty("InChargeFlag", inChargeFlag);
		Request.addProperty("InChargeFrom", inChargeFrom);
		Request.addProperty("InChargeTo", inChargeTo);
		Request.addProperty("QuickpayFlag", quickpayFlag);
		Request.addProperty("AdditionalInformationFlag", additionalInformationFlag);
		Request.addProperty("AdditionalInfoItems", additionalInfoItems);
		Request.addProperty("OtherInformation", otherInformation);
		Request.addProperty("Latitude", latitude);
		Request.addProperty("Longitude", longitude);
		Request.addProperty("PayOnDate", payOnDate);
		// Added as one property; the vector type writes its own children.
		Request.addProperty("Allowances", allowances);

		// The count comes from the vector's property count, and a null vector counts as 0. Three
		// attachment entries send TimesheetAttachmentCount 3.
		int timesheetAttachmentCountVectorLength=timesheetAttachments!=null?timesheetAttachments.getPropertyCount():0;
		// Always written, even when it is 0.
		Request.addProperty("TimesheetAttachmentCount", timesheetAttachmentCountVectorLength);
		// Follows the count element in the request body because properties are written in addition
		// order.
		Request.addProperty("TimesheetAttachments", timesheetAttachments);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "UploadTimesheetSelfAuthorise");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					UploadTimesheetSelfAuth resultVariable = new UploadTimesheetSelfAuth(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "UploadTimesheetSelfAuthorise");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws when no handler is set.
	 */
	public void GetTimesheetImageAsync(final String authenticationToken, final String daysheetsReference) throws Exception{
		if (eventHandler!=null)
		{
			GetTimesheetImageAsync(authenticationToken, daysheetsReference, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetTimesheetImageAsync(final String authenticationToken, final String daysheetsReference , final List<HeaderProperty> headers) throws Exception{
		// Carries a TimesheetImageResponse to onPostExecute.
		class GetTimesheetImageAsyncClass extends AsyncTask<Void, Void, TimesheetImageResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected TimesheetImageResponse doInBackground(Void... params)
			{
				// Blocking call on the worker thread.
				return GetTimesheetImage(authenticationToken, daysheetsReference, headers );
			}
			
			@Override
			protected void onPostExecute(TimesheetImageResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetTimesheetImage.
				if (res!=null) eventHandler.FensaLioFinished("GetTimesheetImage", res );
			}
		}
		new GetTimesheetImageAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public TimesheetImageResponse GetTimesheetImage (final String authenticationToken, final String daysheetsReference )
	{
		return GetTimesheetImage(authenticationToken, daysheetsReference, null);
	}

	/**
	 * Fetches a timesheet image by daysheets reference; the image data, if any, arrives inside the
	 * parsed response element.
	 */
	public TimesheetImageResponse GetTimesheetImage (final String authenticationToken, final String daysheetsReference , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetTimesheetImage";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetTimesheetImage";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("DaysheetsReference", daysheetsReference);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetTimesheetImage");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					TimesheetImageResponse resultVariable = new TimesheetImageResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetTimesheetImage");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same guard as the other short Async overloads.
	 */
	public void GetDisclaimersAsync(final String authenticationToken) throws Exception{
		if (eventHandler!=null)
		{
			GetDisclaimersAsync(authenticationToken, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetDisclaimersAsync(final String authenticationToken, final List<HeaderProperty> headers) throws Exception{
		// Carries a DisclaimersResponse to the main thread.
		class GetDisclaimersAsyncClass extends AsyncTask<Void, Void, DisclaimersResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected DisclaimersResponse doInBackground(Void... params)
			{
				// Blocking call on the worker thread.
				return GetDisclaimers(authenticationToken, headers );
			}
			
			@Override
			protected void onPostExecute(DisclaimersResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetDisclaimers.
				if (res!=null) eventHandler.FensaLioFinished("GetDisclaimers", res );
			}
		}
		new GetDisclaimersAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public DisclaimersResponse GetDisclaimers (final String authenticationToken )
	{
		return GetDisclaimers(authenticationToken, null);
	}

	/**
	 * Token-only request.
	 */
	public DisclaimersResponse GetDisclaimers (final String authenticationToken , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetDisclaimers";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetDisclaimers";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetDisclaimers");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					DisclaimersResponse resultVariable = new DisclaimersResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetDisclaimers");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws when no handler is set.
	 */
	public void GetTermsAndConditionsAsync(final String authenticationToken) throws Exception{
		if (eventHandler!=null)
		{
			GetTermsAndConditionsAsync(authenticationToken, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetTermsAndConditionsAsync(final String authenticationToken, final List<HeaderProperty> headers) throws Exception{
		// Carries TermsAndConditions to onPostExecute.
		class GetTermsAndConditionsAsyncClass extends AsyncTask<Void, Void, TermsAndConditions>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected TermsAndConditions doInBackground(Void... params)
			{
				return GetTermsAndConditions(authenticationToken, headers );
			}
			
			@Override
			protected void onPostExecute(TermsAndConditions res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetTermsAndConditions.
				if (res!=null) eventHandler.FensaLioFinished("GetTermsAndConditions", res );
			}
		}
		new GetTermsAndConditionsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public TermsAndConditions GetTermsAndConditions (final String authenticationToken )
	{
		return GetTermsAndConditions(authenticationToken, null);
	}

	/**
	 * Token-only request; pair it with AcknowledgeTermsAndConditions to record acceptance of a
	 * version.
	 */
	public TermsAndConditions GetTermsAndConditions (final String authenticationToken , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetTermsAndConditions";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetTermsAndConditions";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetTermsAndConditions");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					TermsAndConditions resultVariable = new TermsAndConditions(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetTermsAndConditions");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same guard; forwards the version string with null headers.
	 */
	public void GetAppVersionAsync(final String authenticationToken, final String appVersionNo) throws Exception{
		if (eventHandler!=null)
		{
			GetAppVersionAsync(authenticationToken, appVersionNo, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetAppVersionAsync(final String authenticationToken, final String appVersionNo , final List<HeaderProperty> headers) throws Exception{
		// Carries AppVersion to the main thread.
		class GetAppVersionAsyncClass extends AsyncTask<Void, Void, AppVersion>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected AppVersion doInBackground(Void... params)
			{
				// Blocking call on the worker thread.
				return GetAppVersion(authenticationToken, appVersionNo, headers );
			}
			
			@Override
			protected void onPostExecute(AppVersion res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetAppVersion.
				if (res!=null) eventHandler.FensaLioFinished("GetAppVersion", res );
			}
		}
		new GetAppVersionAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public AppVersion GetAppVersion (final String authenticationToken, final String appVersionNo )
	{
		return GetAppVersion(authenticationToken, appVersionNo, null);
	}

	/**
	 * Sends the caller's version string; no version comparison happens here.
	 */
	public AppVersion GetAppVersion (final String authenticationToken, final String appVersionNo , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetAppVersion";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetAppVersion";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		// AppVersionNo is sent exactly as passed, with no normalising.
		Request.addProperty("AppVersionNo", appVersionNo);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetAppVersion");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					AppVersion resultVariable = new AppVersion(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetAppVersion");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws when eventHandler is null.
	 */
	public void AcknowledgeTermsAndConditionsAsync(final String authenticationToken, final String termsAndConditionsVersionNo) throws Exception{
		if (eventHandler!=null)
		{
			AcknowledgeTermsAndConditionsAsync(authenticationToken, termsAndConditionsVersionNo, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void AcknowledgeTermsAndConditionsAsync(final String authenticationToken, final String termsAndConditionsVersionNo , final List<HeaderProperty> headers) throws Exception{
		// The result type AckTermsAndConditions differs from the label
		// AcknowledgeTermsAndConditions.
		class AcknowledgeTermsAndConditionsAsyncClass extends AsyncTask<Void, Void, AckTermsAndConditions>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected AckTermsAndConditions doInBackground(Void... params)
			{
				return AcknowledgeTermsAndConditions(authenticationToken, termsAndConditionsVersionNo, headers );
			}
			
			@Override
			protected void onPostExecute(AckTermsAndConditions res)
			{
				eventHandler.FensaLioEndedRequest();
				// Handlers receive an AckTermsAndConditions under the label
				// AcknowledgeTermsAndConditions.
				if (res!=null) eventHandler.FensaLioFinished("AcknowledgeTermsAndConditions", res );
			}
		}
		new AcknowledgeTermsAndConditionsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public AckTermsAndConditions AcknowledgeTermsAndConditions (final String authenticationToken, final String termsAndConditionsVersionNo )
	{
		return AcknowledgeTermsAndConditions(authenticationToken, termsAndConditionsVersionNo, null);
	}

	/**
	 * Records acceptance of one terms version, identified by its version string.
	 */
	public AckTermsAndConditions AcknowledgeTermsAndConditions (final String authenticationToken, final String termsAndConditionsVersionNo , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "AcknowledgeTermsAndConditions";
		String SOAP_ACTION=SERVICE_NAMESPACE+"AcknowledgeTermsAndConditions";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		// Sent as the caller's string.
		Request.addProperty("TermsAndConditionsVersionNo", termsAndConditionsVersionNo);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "AcknowledgeTermsAndConditions");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					AckTermsAndConditions resultVariable = new AckTermsAndConditions(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "AcknowledgeTermsAndConditions");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same guard as the other short Async overloads.
	 */
	public void GetActiveMobileSessionsAsync(final String authenticationToken, final String userEmail) throws Exception{
		if (eventHandler!=null)
		{
			GetActiveMobileSessionsAsync(authenticationToken, userEmail, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetActiveMobileSessionsAsync(final String authenticationToken, final String userEmail , final List<HeaderProperty> headers) throws Exception{
		// Carries an ActiveSessionList to the main thread.
		class GetActiveMobileSessionsAsyncClass extends AsyncTask<Void, Void, ActiveSessionList>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected ActiveSessionList doInBackground(Void... params)
			{
				return GetActiveMobileSessions(authenticationToken, userEmail, headers );
			}
			
			@Override
			protected void onPostExecute(ActiveSessionList res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetActiveMobileSessions.
				if (res!=null) eventHandler.FensaLioFinished("GetActiveMobileSessions", res );
			}
		}
		new GetActiveMobileSessionsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public ActiveSessionList GetActiveMobileSessions (final String authenticationToken, final String userEmail )
	{
		return GetActiveMobileSessions(authenticationToken, userEmail, null);
	}

	/**
	 * Lists sessions for an email; RemoveActiveMobileSession takes the same token and email plus a
	 * device ID.
	 */
	public ActiveSessionList GetActiveMobileSessions (final String authenticationToken, final String userEmail , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetActiveMobileSessions";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetActiveMobileSessions";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		// UserEmail is sent as given, with no case folding.
		Request.addProperty("UserEmail", userEmail);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetActiveMobileSessions");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					ActiveSessionList resultVariable = new ActiveSessionList(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetActiveMobileSessions");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * The only Async method here that takes no request arguments; it still requires a handler.
	 */
	public void CheckOnlineBusinessesAsync() throws Exception{
		if (eventHandler!=null)
		{
			// Passes null headers for a plain call.
			CheckOnlineBusinessesAsync(null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	/**
	 * Carries an OnlineBusinessesResponse to onPostExecute.
	 */
	public void CheckOnlineBusinessesAsync(final List<HeaderProperty> headers) throws Exception{
		class CheckOnlineBusinessesAsyncClass extends AsyncTask<Void, Void, OnlineBusinessesResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected OnlineBusinessesResponse doInBackground(Void... params)
			{
				// Blocking call on the worker thread.
				return CheckOnlineBusinesses(headers );
			}
			
			@Override
			protected void onPostExecute(OnlineBusinessesResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled CheckOnlineBusinesses.
				if (res!=null) eventHandler.FensaLioFinished("CheckOnlineBusinesses", res );
			}
		}
		new CheckOnlineBusinessesAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public OnlineBusinessesResponse CheckOnlineBusinesses ()
	{
		return CheckOnlineBusinesses(null);
	}

	/**
	 * Sends a request with no parameters and no token.
	 */
	public OnlineBusinessesResponse CheckOnlineBusinesses (final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "CheckOnlineBusinesses";
		String SOAP_ACTION=SERVICE_NAMESPACE+"CheckOnlineBusinesses";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		// The body element is empty: no properties are added before it is set on the envelope.
		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		
		// Serializes just the empty operation element.
		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "CheckOnlineBusinesses");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					OnlineBusinessesResponse resultVariable = new OnlineBusinessesResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "CheckOnlineBusinesses");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Throws when no handler is set.
	 */
	public void GetBusinessSettingsAsync(final String authenticationToken) throws Exception{
		if (eventHandler!=null)
		{
			GetBusinessSettingsAsync(authenticationToken, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetBusinessSettingsAsync(final String authenticationToken, final List<HeaderProperty> headers) throws Exception{
		// Carries a BusinessSettingsResponse to the main thread.
		class GetBusinessSettingsAsyncClass extends AsyncTask<Void, Void, BusinessSettingsResponse>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected BusinessSettingsResponse doInBackground(Void... params)
			{
				return GetBusinessSettings(authenticationToken, headers );
			}
			
			@Override
			protected void onPostExecute(BusinessSettingsResponse res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetBusinessSettings.
				if (res!=null) eventHandler.FensaLioFinished("GetBusinessSettings", res );
			}
		}
		new GetBusinessSettingsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public BusinessSettingsResponse GetBusinessSettings (final String authenticationToken )
	{
		return GetBusinessSettings(authenticationToken, null);
	}

	/**
	 * Token-only request.
	 */
	public BusinessSettingsResponse GetBusinessSettings (final String authenticationToken , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetBusinessSettings";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetBusinessSettings";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetBusinessSettings");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					BusinessSettingsResponse resultVariable = new BusinessSettingsResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetBusinessSettings");
			e.printStackTrace();
		}
		return null;
	}

	
	
	
	/**
	 * Same guard; forwards the token and customer number with null headers.
	 */
	public void GetClientUserDetailsAsync(final String authenticationToken, final String customerNumber) throws Exception{
		if (eventHandler!=null)
		{
			GetClientUserDetailsAsync(authenticationToken, customerNumber, null);
		}else{
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

	public void GetClientUserDetailsAsync(final String authenticationToken, final String customerNumber , final List<HeaderProperty> headers) throws Exception{
		// Carries ClientUserDetails to onPostExecute.
		class GetClientUserDetailsAsyncClass extends AsyncTask<Void, Void, ClientUserDetails>
		{
			@Override
			protected void onPreExecute()
			{
				eventHandler.FensaLioStartedRequest();
			}
			
			@Override
			protected ClientUserDetails doInBackground(Void... params)
			{
				return GetClientUserDetails(authenticationToken, customerNumber, headers );
			}
			
			@Override
			protected void onPostExecute(ClientUserDetails res)
			{
				eventHandler.FensaLioEndedRequest();
				// Labelled GetClientUserDetails.
				if (res!=null) eventHandler.FensaLioFinished("GetClientUserDetails", res );
			}
		}
		new GetClientUserDetailsAsyncClass().execute();
	}
	
	/**
	 * Plain call without extra HTTP headers.
	 */
	public ClientUserDetails GetClientUserDetails (final String authenticationToken, final String customerNumber )
	{
		return GetClientUserDetails(authenticationToken, customerNumber, null);
	}

	/**
	 * Same arguments as GetAuthoriserDetails, but a different operation and result type.
	 */
	public ClientUserDetails GetClientUserDetails (final String authenticationToken, final String customerNumber , final List<HeaderProperty> headers)
	{
		String METHOD_NAME = "GetClientUserDetails";
		String SOAP_ACTION=SERVICE_NAMESPACE+"GetClientUserDetails";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		

		Request.addProperty("AuthenticationToken", authenticationToken);
		// CustomerNumber is a String, so leading zeros are kept.
		Request.addProperty("CustomerNumber", customerNumber);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "GetClientUserDetails");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					ClientUserDetails resultVariable = new ClientUserDetails(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "GetClientUserDetails");
			e.printStackTrace();
		}
		return null;
	}

	

	/**
	 * The Java name ends in Request, while the operation sent and every label used in this method
	 * are CancelShift. headers may be null for a plain call.
	 */
	public CancelShiftResponse CancelShiftRequest (final String authenticationToken, final String daysheetsReference, final List<HeaderProperty> headers)
	{
		// Drives the body element and the action; the labels below repeat the same text as
		// literals.
		String METHOD_NAME = "CancelShift";
		String SOAP_ACTION=SERVICE_NAMESPACE+"CancelShift";
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		
		new MarshalFloat().register(envelope); 
		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("DaysheetsReference", daysheetsReference);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				// With no handler the fault is silent, and execution falls through to return null.
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "CancelShift");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					// Built from the first child element, as in the other operations.
					CancelShiftResponse resultVariable = new CancelShiftResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			// Reported on the Rx io thread when reached from CancelShiftAsync.
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "CancelShift");
			e.printStackTrace();
		}
		// A null result here still makes the Single below succeed, with an empty wrapper.
		return null;
	}

	/**
	 * Uses RxJava instead of AsyncTask and checks the handler itself. The Disposable from
	 * subscribe is not kept, so nothing here can dispose the chain once it starts.
	 */
	public void CancelShiftAsync(final String authenticationToken, final String daysheetsReference , final List<HeaderProperty> headers ) throws Exception{
		// Checked before FensaLioStartedRequest, so a throw leaves no started request to balance.
		if (eventHandler!=null){

			// Fires synchronously on the calling thread before the work is scheduled.
			eventHandler.FensaLioStartedRequest();
			// Single cannot emit null, so the (possibly null) result is wrapped
			Single.<NullablePointer<CancelShiftResponse>>create(emitter -> {
				// Runs on Schedulers.io, not the AsyncTask serial executor, so it can overlap
				// other requests. A failure reaches FensaLioFinishedWithException on that io
				// thread.
				CancelShiftResponse res = CancelShiftRequest(authenticationToken, daysheetsReference, headers);
				// The Single succeeds even when the request failed, because CancelShiftRequest
				// returns null instead of throwing.
				emitter.onSuccess(new NullablePointer<>(res));
			}).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe((pointer) -> {
						// Runs on the main thread through observeOn. FensaLioEndedRequest is
						// called only on this success path; the error consumer only logs.
						eventHandler.FensaLioEndedRequest();
						// getItem returns whatever was wrapped, including null.
						CancelShiftResponse res= pointer.getItem();
						// The label is CancelShift, not CancelShiftRequest.
						if (res!=null) eventHandler.FensaLioFinished("CancelShift", res);
					}, (e) -> Log.e("Service1", "error in CancelShiftAsync", e));
		}else{
			// Nothing is scheduled and no callback fires.
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}
	
	/**
	 * Shared by the body element name and the SOAPAction suffix, so the two cannot drift apart.
	 */
	private static final String SubmitShiftRatingEndpoint = "SubmitShiftRating";
	/**
	 * Sends the token, the daysheets reference and an answer vector; headers may be null for a
	 * plain call.
	 */
	public SubmitShiftRatingResponse SubmitShiftRating(final String authenticationToken, final String daysheetsReference, final VectorAnswer answers , final List<HeaderProperty> headers)
	{
		// The labels below are literals equal to this constant, so renaming the constant alone
		// would not change them.
		String METHOD_NAME = SubmitShiftRatingEndpoint;
		// The namespace directly followed by SubmitShiftRating, as in the other operations.
		String SOAP_ACTION=SERVICE_NAMESPACE+SubmitShiftRatingEndpoint;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.implicitTypes = true;
		envelope.dotNet = true;

		SoapObject Request = new SoapObject(SERVICE_NAMESPACE, METHOD_NAME);
		
		new MarshalFloat().register(envelope); 
		Request.addProperty("AuthenticationToken", authenticationToken);
		Request.addProperty("DaysheetsReference", daysheetsReference);
		// A single property; the vector type writes its own children.
		Request.addProperty("Answers", answers);

		envelope.setOutputSoapObject(Request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(this.url, this.timeOut);


		try
		{
			if (headers!=null)
			{
				androidHttpTransport.call(SOAP_ACTION, envelope, headers);
			}else{
				androidHttpTransport.call(SOAP_ACTION, envelope);
			}
			
			Object retObj = envelope.bodyIn;
			if (retObj instanceof SoapFault)
			{
				SoapFault fault =(SoapFault) retObj;
				Exception ex = new Exception(fault.faultstring);    		
				// Reported on the Rx io thread when reached from SubmitShiftRatingAsync.
				if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(ex, "SubmitShiftRating");
			}
			else
			{  
				SoapObject result=(SoapObject)retObj;
				if (result.getPropertyCount() > 0)
				{
					SoapObject j =(SoapObject) result.getProperty(0);
					SubmitShiftRatingResponse resultVariable = new SubmitShiftRatingResponse(j);
					return resultVariable;
				}
			}
		}
		catch (Exception e)
		{
			if(this.eventHandler != null) this.eventHandler.FensaLioFinishedWithException(e, "SubmitShiftRating");
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same RxJava pattern as CancelShiftAsync; the Disposable is discarded, so the request runs to
	 * completion once started.
	 */
	public void SubmitShiftRatingAsync(final String authenticationToken, final String daysheetsReference, final VectorAnswer answers , final List<HeaderProperty> headers ) throws Exception{
		if (eventHandler!=null){

			// Called on the calling thread before subscription.
			eventHandler.FensaLioStartedRequest();
			// Single cannot emit null, so the (possibly null) result is wrapped
			Single.<NullablePointer<SubmitShiftRatingResponse>>create(emitter -> {
				// Runs on an io thread, so it can run at the same time as AsyncTask requests and
				// other Rx requests.
				SubmitShiftRatingResponse res = SubmitShiftRating(authenticationToken, daysheetsReference, answers, headers);
				emitter.onSuccess(new NullablePointer<>(res));
			}).subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe((pointer) -> {
						// Main-thread success path only; a throwable reaching the error consumer
						// is logged, and FensaLioEndedRequest is not called for it.
						eventHandler.FensaLioEndedRequest();
						SubmitShiftRatingResponse res= pointer.getItem();
						// The label is SubmitShiftRating.
						if (res!=null) eventHandler.FensaLioFinished("SubmitShiftRating", res);
					}, (e) -> Log.e("Service1", "error in SubmitShiftRatingAsync", e));
		}else{
			// Thrown before any scheduling or callback.
			throw new Exception("Async Methods Requires IFensaLioEvents");
		}
	}

}
