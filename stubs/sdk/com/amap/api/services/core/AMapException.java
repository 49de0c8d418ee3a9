// Stand-in for AMap's search SDK (com.amap.api.services; it needs the vendor's route server); own code.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public AMapException(String errorMessage) {
        super(errorMessage);
    }
}
