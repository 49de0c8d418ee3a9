// Stand-in for AMap's search SDK (com.amap.api.services; it needs the vendor's route server); own code.
package com.amap.api.services.route;

/** Only drive routes are computed here; this result type is never produced. */
public class RideRouteResult {
}
