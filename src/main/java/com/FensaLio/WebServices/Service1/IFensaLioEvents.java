package com.FensaLio.WebServices.Service1;

/**
 * Events interface for getting notifications from the generated proxy class.
 */
public interface IFensaLioEvents {
    /**
     * Fired when proxy starts async request.
     */
     void FensaLioStartedRequest();
    /**
     * Fired when proxy ends async request.
     */
     void FensaLioEndedRequest();
    /**
     * Fired when proxy successfully finished async request.
     * @param MethodName Name of finished method
     * @param Result Result of method
     */
     void FensaLioFinished(String MethodName, Object Result);
    /**
     * Fired when proxy finished async request with exception.
     * @param e Exception that was thrown 
     * @param MethodName Name of method that was invoked
     */
    void FensaLioFinishedWithException(Exception e, String MethodName);
}
