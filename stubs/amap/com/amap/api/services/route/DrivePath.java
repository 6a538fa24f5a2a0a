// Stand-in for the AMap search SDK, which the build does not take: DrivePath (com.amap.api.services.route), a planned
// driving route; the app only holds it (RoutePlanResult.routeLines).
package com.amap.api.services.route;

public class DrivePath {
}
