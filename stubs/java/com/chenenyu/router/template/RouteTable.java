// Stand-in for the chenenyu Router library's generated route table type (com.chenenyu.router:router, not served).
package com.chenenyu.router.template;

import java.util.Map;

public interface RouteTable {
    void handle(Map<String, Class<?>> routeTable);
}
