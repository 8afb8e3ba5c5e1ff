/*
 * Callback given a shipment submit response together with a ServerErrorCustomer, so the
 * implementer can handle each resulting scenario.
 */
package com.brasano.ewarranty.bean.interfaces;

import com.brasano.ewarranty.bean.model.Shipment.Response.ShipmentSubmitResponse;
import com.brasano.ewarranty.general.ServerErrorCustomer;

public interface ShipmentInterface {
    public void handleShipmentScenarios(ShipmentSubmitResponse shipmentSubmitResponse, ServerErrorCustomer serverErrorCustomer);
}
