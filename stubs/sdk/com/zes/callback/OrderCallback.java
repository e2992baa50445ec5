package com.zes.callback;

/**
 * Stand-in for the operations SDK's order callback (outside code, not served anywhere).
 */
public interface OrderCallback {

    void execute(String orderID);
}
