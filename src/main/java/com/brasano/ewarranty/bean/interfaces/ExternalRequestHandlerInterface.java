/*
 * Receives a raw response string along with the name of its request.
 */
package com.brasano.ewarranty.bean.interfaces;

public interface ExternalRequestHandlerInterface {
    public void externalRequestHandler(String response, String requestName);
}
