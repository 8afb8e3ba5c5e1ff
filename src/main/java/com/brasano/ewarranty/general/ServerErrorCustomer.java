package com.brasano.ewarranty.general;

/**
 * this is container type where my server errors are handled
 * error codes<br/>
 * connectionError - no internet <br/>
 * urlIsNotExist - server does not exists <br/>
 */
public class ServerErrorCustomer {



    public WebServiceErrorType messageType;
    public String errorMessage ="";
    public int errorCode = 0;
    // what is the cause of this exception
    public String cause = "";

    /**
     * Fields are public and can be changed after construction; errorMessage and cause start as
     * empty strings only when not set here.
     */
    public ServerErrorCustomer(String errorMessage , int errorCode,String cause,WebServiceErrorType messageType)
    {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.cause = cause;
        this.messageType = messageType;
    }


    /**
     * error Types
     */
    public static enum WebServiceErrorType
    {
     /**
      * The type says which kind of failure occurred; errorCode carries the numeric detail.
      */
     ConnectionError,InternetConnetionError,URLDoesNotExist
    }
}
