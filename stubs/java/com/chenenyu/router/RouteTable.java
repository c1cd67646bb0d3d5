// Stand-in for the chenenyu Router library's route table type (com.chenenyu.router:router, not served).
package com.chenenyu.router;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> routeTable);
}
